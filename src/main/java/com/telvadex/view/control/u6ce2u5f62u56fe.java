/*
 * A scrollable waveform view that draws either the static int array or a supplied byte array as a
 * filled polygon above a bottom progress strip. onMeasure fixes the width, the height and a
 * baseline 15 px above the bottom. Horizontal drags change the shared offset 移动x轴, and onDraw
 * reads it to place the samples and the progress thumb. Within onDraw, hz draws first, then the
 * polygon, a scale sample, a red marker line and the progress strip, each painted over the one
 * before.
 */
package com.telvadex.view.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.app.utils.ScreenUtils;
import com.工具.绘图.绘制坐标刻度;

@Deprecated
public class u6ce2u5f62u56fe extends View {
    /**
     * 宽 and 高 come from onMeasure. 绘制数据x间隔 is the pixel step between samples (10dp). 折线图位置y is the
     * baseline that sample values are subtracted from.
     */
    int 原点x, 原点y, 宽, 数据开始坐标 = 0, 进度条高 = 15,绘制数据x间隔,折线图位置y;
    Context context;
    float 开始滑动x, 移动x轴初始, 滑动距离x;
    float 开始滑动y;
    /**
     * 移动x轴 is the horizontal scroll offset in pixels and stays at or below 0 once a drag has
     * clamped it. 折线图进度 is recomputed as the thumb x on every draw.
     */
    int 移动x轴, 折线图进度, 折线图位置x = 0;//移动x轴
    int 进度条宽;
    Paint paint = new Paint();

    int 高;
    /**
     * This array is only read while 数据类型 equals byte数据, and it stays null until 设置波形图数据 runs.
     */
    byte[] 波形图数据b;
    /**
     * The default of 1 equals int数据, so the static sample array is drawn until byte data is
     * supplied.
     */
    public int 数据类型 = 1;
    public int 横刻度区间;
    public int 纵合刻度区间;
    public int 横缩放倍速 = 0;
    public int 纵缩放倍速 = 0;
    static 绘制坐标刻度 hz;


    public u6ce2u5f62u56fe(Context context) {
        this(context, null);
    }

    /**
     * hz is static, so each construction through this constructor replaces it for every instance.
     * onDraw relies on it being set here; the three-argument constructor sets it as well.
     */
    public u6ce2u5f62u56fe(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        hz = new 绘制坐标刻度(context, 1000, 1000);
    }

    public static final int byte数据 = 0;
    public static final int int数据 = 1;
    /**
     * The static samples are shared by every instance and drawn in int mode. A larger value is
     * drawn higher, because each value is subtracted from the baseline.
     */
    public static int[] 波形图数据 = {10, 20, 115, 200, 146, 120, 150
            , 12, 99, 88, 33, 55, 445, 55, 2, 20, 115, 200, 146, 120, 150
            , 12, 99, 88, 33, 55, 445, 55, 2, 20, 115, 200, 146, 120, 150
            , 12, 99, 88, 33, 55, 445, 55, 2, 20, 115, 200, 146, 120, 150
            , 12, 99, 88, 33, 55, 445, 55, 2, 20, 115, 200, 146, 120, 150
            , 12, 99, 88, 33, 55, 445, 55, 2, 20, 115, 200, 146, 120, 150
            , 12, 99, 88, 33, 55, 445, 55, 2, 20, 115, 200, 146, 120, 150
            , 12, 99, 88, 33, 55, 445, 55, 2, 20, 115, 200, 146, 120, 150
            , 12, 99, 88, 33, 55, 445, 55, 2, 20, 115, 200, 146, 120, 150
            , 12, 99, 88, 33, 55, 445, 55, 2, 20, 115, 200, 146, 120, 150
            , 12, 99, 88, 33, 55, 445, 55, 2, 20, 115, 200, 146, 120, 150
            , 12, 99, 88, 33, 55, 445, 55, 2, 20, 115, 200, 146, 120, 150
            , 12, 99, 88, 33, 55, 445, 55, 2, 20, 115, 200, 146, 120, 150
            , 12, 99, 88, 33, 55, 445, 55, 2,};


    /**
     * Draws a full-height red line at x=100, with the fixed label 10 px to its right at y=120
     * (15*8).
     */
    private void 绘制波形指示线(Canvas canvas) {
        paint.setColor(Color.RED);
        canvas.drawLine(100,0,100,高,paint);
        paint.setTextSize(ScreenUtils.dp2px(context, 10));
        canvas.drawText("00:10:50",100+10,15*8,paint);
    }

    /**
     * Fills a red box 50 px wide and 10 px tall, placed 30 to 80 px in from the right edge, with
     * its label drawn at y=50.
     */
    private void 绘制刻度示意图(Canvas canvas) {
        paint.setColor(Color.RED);
        Path path = new Path();
        path.moveTo(宽-80,20);
        path.lineTo(宽-80,30);
        path.lineTo(宽-30,30);
        path.lineTo(宽-30,20);
        path.close();
        canvas.drawPath(path, paint);


        paint.setTextSize(ScreenUtils.dp2px(context, 5));
        canvas.drawText("50刻度",宽-80,20+30,paint);
    }



    /**
     * Each sample i lands at x = 绘制数据x间隔*i + 移动x轴. Points with negative x are skipped, and the
     * loop stops right after the first point past 宽, so the path runs one point beyond the edge.
     * For example, with a spacing of 30 and an offset of -65, i=0..2 give -65, -35 and -5 and are
     * skipped, so the first point drawn is i=3 at x=25.
     */
    private void 绘制数据(Canvas canvas) {
        数据开始坐标 = 移动x轴;
        Path path = new Path();

        if (折线图进度 < 0) {//移动刻度设置 折线图进度<0为移动情况
            折线图进度 = -折线图进度;
        }
        path.moveTo(数据开始坐标, 折线图位置y);

        if (数据类型 == int数据) {
            for (int i = 0; i < 波形图数据.length; i++) {
                数据开始坐标 = 绘制数据x间隔 * i + 移动x轴;
                if (数据开始坐标>=0) {
                    path.lineTo(数据开始坐标, 折线图位置y - 波形图数据[i]);
                    if (数据开始坐标 > 宽) {
                        break;
                    }
                }
            }
            path.lineTo(绘制数据x间隔 * 波形图数据.length, 折线图位置y);
        } else if (数据类型 == byte数据) {
            for (int i = 0; i < 波形图数据b.length; i++) {
                数据开始坐标 = 绘制数据x间隔 * i + 移动x轴;
                if (数据开始坐标>=0){
                path.lineTo(数据开始坐标, 折线图位置y - 波形图数据b[i]);
                    if (数据开始坐标 > 宽) {
                    break;
                }}
            }
            path.lineTo(绘制数据x间隔 * 波形图数据b.length, 折线图位置y);
        }
        path.lineTo(0, 折线图位置y);
        path.close();
        paint.setColor(0xFF0029F8);
        canvas.drawPath(path, paint);
    }

    /**
     * The strip is 进度条高 px tall and sits at the bottom. The thumb is an 8 px gray stroke 15dp
     * long, drawn 6 px above the bottom, and a red dot stays fixed at x=7dp.
     */
    private void 底部进度条(Canvas canvas) {
        paint.setColor(0xFF18B4ED);

        //进度背景
        Path path = new Path();
        path.moveTo(0, 高 - 进度条高);
        path.lineTo(宽, 高 - 进度条高);
        path.lineTo(宽, 高);
        path.lineTo(0, 高);
        path.close();
        canvas.drawPath(path, paint);
        //进度按钮
        paint.setStrokeWidth(8);
        paint.setColor(Color.LTGRAY);
        //进度%
        折线图进度 = (int) (((double) (移动x轴 * 宽)) / (绘制数据x间隔 * (数据类型 == byte数据 ? 波形图数据b.length : 波形图数据.length) - 宽));
        if (折线图进度 < 0) {
            折线图进度 = -折线图进度;
        }
        canvas.drawLine(折线图进度, 高 - 6,
                折线图进度 + ScreenUtils.dp2px(context, 15), 高 - 6, paint);
        paint.setColor(0xFFDC143C);
        canvas.drawCircle(ScreenUtils.dp2px(context, 7), 高 - 6, 4, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are used whatever the mode is.
        宽 = MeasureSpec.getSize(widthMeasureSpec);
        高 = MeasureSpec.getSize(heightMeasureSpec);
        // The baseline sits 15 px up, the same height as the progress strip, so the waveform rests
        // on top of the strip.
        折线图位置y = 高 - 15;
        setMeasuredDimension(宽, 高);
    }

    public u6ce2u5f62u56fe(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        paint.setAntiAlias(true);//抗锯齿
        paint.setColor(Color.RED);
        // Sets the 10dp sample spacing that the drawing, the drag clamp and the thumb all use.
        绘制数据x间隔 = ScreenUtils.dp2px(context, 10);
        hz = new 绘制坐标刻度(context, 1000, 1000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        hz.绘制坐标(canvas);

        绘制横坐标轴及刻度(canvas);
        绘制数据(canvas);
        绘制刻度示意图(canvas);
        绘制波形指示线(canvas);
        底部进度条(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The view always returns true, so it claims the whole gesture from ACTION_DOWN onward and
        // receives every MOVE.
        onTouchEvent(event);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stores the finger x and the starting offset, so each MOVE is measured from the
                // start of the drag rather than adding up deltas.
                开始滑动x = event.getX();
                移动x轴初始 = 移动x轴;
                break;
            case MotionEvent.ACTION_MOVE:
                滑动距离x = event.getX() - 开始滑动x;
                移动x轴 = (int) (移动x轴初始 + 滑动距离x);
                // Keeps the first sample from moving right of the left edge.
                if (移动x轴 > 0) {//如果像素有剩余，不去满屏的话
                    移动x轴 = 0;
                }

                // The total length is the x of the last sample. When that is narrower than the
                // view, the method returns without invalidating.
                int 图形总长度 = 绘制数据x间隔 * ((数据类型 == byte数据 ? 波形图数据b.length : 波形图数据.length) - 1);
                if (图形总长度 < 宽) {
                    return super.onTouchEvent(event);
                }
                // Stops the last sample from moving left of the right edge. With 宽=1000 and a
                // total length of 5970, the offset cannot go below -4970.
                if (移动x轴 + 图形总长度 <= 宽) {
                    移动x轴 = (int) (宽 - 图形总长度);
                }
                break;
        }
        invalidate();

        return super.onTouchEvent(event);
    }

    public void 设置波形图数据(byte[] shorts, int size) {
        数据类型 = byte数据;
        // Stores the caller's array reference. The size argument is not read.
        波形图数据b = shorts;
        invalidate();
    }

    private void 绘制横坐标轴及刻度(Canvas canvas) {
    }

}
