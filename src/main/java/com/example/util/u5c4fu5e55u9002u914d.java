/*
 * Screen-scaling helpers that convert design units to pixels. The constructor must run before
 * set设置大小 or set设置比例, because it fills the static pixel counts those methods multiply by; until
 * then both methods return 0.
 */
package com.example.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

/*用来做屏幕适配的实体类
* */
public class u5c4fu5e55u9002u914d {
    DisplayMetrics 屏幕信息 = new DisplayMetrics();
    public u5c4fu5e55u9002u914d(Activity activity) {
        activity.getWindowManager().getDefaultDisplay().getMetrics(屏幕信息);
        原宽像素数目 = 屏幕信息.widthPixels;
        原高像素数目 = 屏幕信息.heightPixels;
    }
    private static float 大小比例 = (float) 1 / 360,比例宽= (float) 1 / 360,比例高= (float) 1 / 567;
    private static int 原宽像素数目,原高像素数目;
    public static int set设置大小(int 设置的大小){
        // The design width is 360 units. On a 1080-pixel-wide screen, a size of 20 becomes
        // (int)(1080 × 20 × 1/360) = 60 pixels.
        return (int)(原宽像素数目 * 设置的大小 * 大小比例);
    }
    public static int[] set设置比例(int 左右间距, int 上下间距){
        // Horizontal values scale against 360 units of width and vertical values against 567 units
        // of height. For example, 100 vertical on 1920 pixels gives (int)(100 × 1/567 × 1920) =
        // 338.
        int 比例显示值[]={
                (int)( 左右间距 * 比例宽 *原宽像素数目),
                (int)( 上下间距 * 比例高 *原高像素数目)
        };
        return 比例显示值;
    }

    public static Application Mcontext;
    public  static void 初始化(Application 应用程序) {
        Mcontext = 应用程序;
    }
    public static View getView(int id) {
        // Mcontext is set only by 初始化, so that method must be called before any view is inflated
        // here.
        return View.inflate(Mcontext,id, null);
    }

    // dp 转 px：乘以屏幕密度（DisplayMetrics 的 density）后四舍五入
        public static  int dp2px(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue * scale+0.5f);
    }
    public static DisplayMetrics displayMetrics;
    public static int 屏幕密度;
    public static DisplayMetrics 获取屏幕大小(Activity activity){
        // Only the first call measures the display. Later calls return the cached metrics, even
        // when a different activity is passed in.
        if (displayMetrics==null) {
            displayMetrics=new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int 宽屏幕像素数目 = displayMetrics.widthPixels;
            int 高屏幕像素数目 = displayMetrics.heightPixels;
            int 屏幕像素密度 = displayMetrics.densityDpi;
            屏幕密度=屏幕像素密度;
        }
        return displayMetrics;
    }
}
