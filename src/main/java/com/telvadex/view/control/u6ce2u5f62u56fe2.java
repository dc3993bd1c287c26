/*
 * A composite plot view that passes its measurement, touch input, scale settings and data to two
 * helpers: 坐标轴 for the axes and 波形 for the trace. The two helpers are kept in step by giving them
 * the same origin, the same sizes and the same pan events, and by copying 波形's x offset into 坐标轴.
 * Sample input can come from 设置数据(short[], int), which copies under the view's lock and redraws
 * with postInvalidate. onDraw holds that same lock while the trace draws, so a half-copied buffer
 * is never drawn.
 */
package com.telvadex.view.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.工具.绘图.绘制坐标刻度;
import com.工具.绘图.绘制折线;

public class u6ce2u5f62u56fe2 extends View {
    /**
     * This buffer must be allocated by 设置数据大小 before 设置数据(short[], int) writes into it by index.
     */
    int[] 数据1;

    public byte[] 数据;
    /**
     * Drawn at (100,100) on every frame. It is volatile so that writes from other threads are
     * seen.
     */
    volatile String 绘制文本 = "";
    Paint paint = new Paint();
    int 正数最大 = 0, 负数最小 = 0;
    volatile int 起点 = 0, 记录点 = 0;
    boolean 起点开始 = true;
    public 绘制坐标刻度 坐标轴;
    public 绘制折线 波形;
    public int 屏幕宽一半;
    public int x单位值 = 100, y单位值 = 100, x像素间隔 = 28, y像素间隔 = 26;

    public u6ce2u5f62u56fe2(Context context) {
        this(context, null);
    }


    public u6ce2u5f62u56fe2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public u6ce2u5f62u56fe2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        坐标轴 = new 绘制坐标刻度(context, 500, 500);
        波形 = new 绘制折线(context, 500, 500);

        paint.setColor(Color.RED);
        paint.setTextSize(25);
    }

    public void 设置数据大小(int i) {
        数据1 = new int[i];
    }

    /**
     * Copies shorts[1..length-1] into 数据1, so index 0 is never copied. While copying, it scans for
     * peaks among positive samples. A rise records 正数最大, and the first non-rise after a rise sets
     * 记录点 to the peak index minus 起点. For example, with 0,5,9,7 and 起点=0: at i=2, 9 is recorded as
     * 正数最大, and at i=3, 记录点 becomes 2.
     */
    public void 设置数据(short[] shorts, int length) {
        synchronized (this) {
        for (int i = 1; i < length; i++) {
            数据1[i] = shorts[i];
            if (shorts[i - 1] > 0) {
                if (shorts[i] - shorts[i - 1] > 0) {//执行正负判断指示点
                    正数最大 = shorts[i];
                    起点开始 = true;
                } else {
                    if (起点开始) {
                        记录点 = i - 1 - 起点;
                    }
                    起点开始 = false;
                }

            }
        }


        // Each sample gets 波形.x轴向数据单位密度 pixels of x, so for example 1000 samples at 0.5 give a
        // total of 500.
        波形.数据类型 = 2;
        波形.设置绘制数据(数据1);
        波形.x轴向总像素 = (int) (数据1.length * 波形.x轴向数据单位密度);
        }
        // Called outside the lock. postInvalidate may be called from a non-UI thread.
        postInvalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (this) {
            波形.绘制普通波形图(canvas);
        }
        坐标轴.绘制坐标(canvas);
        坐标轴.绘制横竖指示线(canvas);
        canvas.drawText(绘制文本, 100, 100, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps super's measured size. Both helpers get an origin 80 px in from the left and 80 px
        // up from the bottom. 屏幕宽一半 is used by 设置进度条.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int 屏幕宽 = MeasureSpec.getSize(widthMeasureSpec);
        int 屏幕高 = MeasureSpec.getSize(heightMeasureSpec);
        坐标轴.屏幕宽 = 屏幕宽;
        波形.屏幕宽 = 屏幕宽;
        坐标轴.屏幕高 = 屏幕高;
        波形.屏幕高 = 屏幕高;
        坐标轴.原点位置x = 80;
        波形.原点x = 80;
        波形.原点y = 坐标轴.原点位置y = 坐标轴.屏幕高 - 80;
        屏幕宽一半 = (int) (波形.屏幕宽 / 2d);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int 事件 = event.getAction();
        // Both helpers receive the same event so the axes and the trace pan together. The method
        // returns true to keep the gesture.
        波形.坐标轴平移_参数控制(event, 事件);
        坐标轴.坐标轴平移_参数控制(event, 事件);
        invalidate();
        return true;
    }

    /**
     * @param x_single_value     单位值
     * @param y_single_value
     * @param x_single_pixel     单位值对应像素
     * @param y_single_pixel
     */
    public void 设置像素单位(int x_single_value, int y_single_value, int x_single_pixel, int y_single_pixel) {
        坐标轴.设置x轴像素单位值(x_single_value, x_single_pixel);
        坐标轴.设置y轴像素单位值(y_single_value, y_single_pixel);
        坐标轴.x轴文字间隔 = 20;


        波形.设置x轴像素单位间隔(x_single_value, x_single_pixel);
        波形.设置y轴像素单位间隔(y_single_value, y_single_pixel);
    }

    /**
     * Works like 设置像素单位, except that the axis label spacing is 50 instead of 20. x轴方向因数 is not
     * read.
     */
    public void 设置时间类的像素单位(int x_single_value, int y_single_value, int x_single_pixel, int y_single_pixel
            , int x轴方向因数) {
        坐标轴.设置x轴像素单位值(x_single_value, x_single_pixel);
        坐标轴.设置y轴像素单位值(y_single_value, y_single_pixel);
        坐标轴.x轴文字间隔 = 50;


        波形.设置x轴像素单位间隔(x_single_value, x_single_pixel);
        波形.设置y轴像素单位间隔(y_single_value, y_single_pixel);
    }


    /**
     * Unlike the 设置数据 overloads, this leaves 数据类型 and x轴向总像素 unchanged.
     */
    public void 设置波形图数据(byte[] 数据) {
        波形.设置字节数据(数据);
        invalidate();
    }

    /**
     * Once the progress point passes half the width, both helpers shift so that the point sits at
     * mid-screen. Before that, only the indicator moves. For example, with a half width of 500 and
     * a total of 4000 px, 0.25 gives 1000, so the offset becomes -500, while 0.1 gives 400, so the
     * indicator moves to 400. No redraw is requested here.
     */
    public void 设置进度条(double 进度百分之) {
        double 坐标轴移动距离 = 波形.x轴向总像素 * 进度百分之;
        if (坐标轴移动距离 > 屏幕宽一半) {
            波形.x轴平移 = 坐标轴.x轴平移参数 = (int) (屏幕宽一半 - (坐标轴移动距离));
        } else {//起到修正作用 百分之超出本身长度一半后 修改进度指示条
            坐标轴.指示线进度 = (float) (坐标轴移动距离);
        }
    }

    public void 设置进度(int 当前索引) {
        double x轴向总像素 = 波形.x轴向总像素;
        int length = 波形.数据.length;
        // After 波形 computes its offset, that offset is copied to the axes so that both stay
        // aligned.
        波形.设置进度(当前索引, 波形.数据.length, 波形.x轴向总像素);
        坐标轴.x轴平移参数 = 波形.x轴平移;
        invalidate();
    }

    /**
     * Unlike the short[] overload, this runs without the lock and calls invalidate, so it belongs
     * on the UI thread.
     */
    public void 设置数据(int[] 数据1) {
        波形.数据类型 = 2;
        波形.设置绘制数据(数据1);
        波形.x轴向总像素 = (int) (数据1.length * 波形.x轴向数据单位密度);
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

}
