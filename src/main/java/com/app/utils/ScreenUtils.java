/*
 * Converts sizes between dp, px and centimeters and scales layout sizes to the screen. Scaling
 * uses static width and height that the constructor fills from an Activity's display. 获取屏幕大小
 * measures and caches its own copy once, and both write 屏幕密度. Brightness is read and written as a
 * system setting.
 */
package com.app.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;

//安卓手机屏幕尺寸的转换，基于像素，密度的多种方法计算不同值
public class ScreenUtils {

    private static int    originalWidthPixels;//屏幕的原始尺寸
    private static int    originalHeightPixels;
    /**
     * A design space 360 units wide and 567 units high maps onto the real screen width and height.
     */
    private static float  widthRatio  = 1 / 360.0f;  //横宽比
    private static float  heightRatio = 1 / 567.0f;

    private static float  sizeRatio   = widthRatio;  //横宽比尺寸比例

    public static DisplayMetrics displayMetrics;
    public static Application    Mcontext;
    public static int            屏幕宽;
    public static int            屏幕高;
    public static int            屏幕密度;

    DisplayMetrics screenInfo;

    public static int 设置大小(int originalSize){
        // Example: on a 1080-px-wide screen, size 20 becomes about 1080 * 20 / 360 = 60 px,
        // truncated by the cast; before any ScreenUtils is constructed the width is 0 and every
        // result is 0.
        return (int) (originalWidthPixels * originalSize * sizeRatio);
    }

    public static int[] 设置比例(int originalWidthRatio,int originalHeightRatio){
        // Width and height scale separately: on 1080 × 2268 px, 180 × 189 becomes about 540 × 756.
        return new int[]{(int) (originalWidthPixels*(originalWidthRatio*widthRatio)),(int) (originalHeightPixels*(originalHeightRatio*heightRatio))} ;
    }

    public ScreenUtils(Activity activity){
        screenInfo = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(screenInfo);   //屏幕宽高
        originalWidthPixels = screenInfo.widthPixels;   //屏幕的原始尺寸
        originalHeightPixels = screenInfo.heightPixels;
        屏幕密度 = screenInfo.densityDpi;
    }

    public static void 初始化(Application c){
        Mcontext = c;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The cast truncates: density 2.75 and 10 dp give 27 px.
        return (int) (dp * scale);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dp(Context context, int px) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale);
    }

    public static DisplayMetrics 获取屏幕大小(Activity context){
        // Only the first call measures the display; later calls return the cached metrics even if
        // the screen size has changed.
        if(displayMetrics == null){
            displayMetrics = new DisplayMetrics();
            context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);  //穿出屏幕相关信息
            屏幕宽 = displayMetrics.widthPixels;
            屏幕高 = displayMetrics.heightPixels;
            屏幕密度 = displayMetrics.densityDpi;
        }
        return displayMetrics;
    }

    public double 英寸转换厘米(double inch){
        return inch * 2.54;
    }

    public double 当前手机像素转厘米(double px){
        // Pixels divided by dots per inch give inches: 420 px at 420 dpi is 1 inch, or 2.54 cm.
        // 屏幕密度 must first be set by the constructor or by 获取屏幕大小, otherwise the division is by 0.
        return 英寸转换厘米(px / 屏幕密度);
    }

    //屏幕亮度
    public int 获取屏幕亮度(Context context) {
        try {
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            // A missing brightness setting is rethrown unchecked.
            throw new RuntimeException(e);

        }
    }
    public void 设置屏幕亮度(Context context, int progress) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, progress);
    }
}
