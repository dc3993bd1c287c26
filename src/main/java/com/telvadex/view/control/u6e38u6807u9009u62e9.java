/*
 * A touch cursor control that paints a background and a red progress bar, either horizontal or
 * vertical, and marks the cursor pixel 游标 with two light-blue triangles. A touch moves 游标 to the
 * finger and reports that position on a 0 to 120 scale, inverted vertically so that the bottom is
 * 0. set游标 maps a 0 to 120 value back to pixels on a worker thread after a 400 ms delay.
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

import jalratia.example.com.gongjubao2.R;

/**
 * 触屏游标控件
 */

public class u6e38u6807u9009u62e9 extends View {
    Paint paint;
    public int 控件宽 = 0, 控件高 = 0;
    /**
     * These are instance constants with values 0 and 1, and 方向 starts as 纵向.
     */
    public final int 横向 = 0, 纵向 = 1;
    public int 方向 = 纵向;
    /**
     * 进度 and 最大进度值 share one unit, and only their ratio sets the bar length. 游标 is in pixels along
     * the active axis.
     */
    public double 最大进度值 = 500, 进度 = 100, 游标 = 200;
    public boolean 隐藏游标 = false;
    Context context;

    public u6e38u6807u9009u62e9(Context context) {
        this(context, null);
    }

    public u6e38u6807u9009u62e9(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public u6e38u6807u9009u62e9(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initview();
        事件();
    }

    private void 事件() {
        setClickable(true);
    }

    private void initview() {
        paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
        paint.setColor(Color.RED);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure is not called. The spec sizes are taken as they are and then set as the
        // measured dimensions.
        控件宽 = MeasureSpec.getSize(widthMeasureSpec);
        控件高 = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(控件宽, 控件高);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(0, 0, 控件宽, 控件高, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(context.getResources().getColor(R.color.淡蓝));
        canvas.drawRect(0, 0, 控件宽, 控件高, paint);
        // Switches the shared paint back to red for the bar, after the background fill.
        paint.setColor(Color.RED);
        // When hidden, only the background and outline are drawn.
        if (隐藏游标) {
            return;
        }

        if (方向 == 横向) {
            // The bar fills the middle third of the height from the left. For example, 进度 100 out
            // of 500 on a width of 600 gives a 120 px bar.
            canvas.drawRect(0, 控件高 / 3, (float) (进度 / 最大进度值 * 控件宽), 控件高 * 2 / 3, paint);

            paint.setColor(context.getResources().getColor(R.color.浅蓝));
            Path path = new Path();
            // 游标 is the left edge of each 20 px base, so both tips meet at mid-height 10 px to the
            // right of it.
            path.moveTo((float) 游标, 0);
            path.lineTo((float) 游标 + 20, 0);
            path.lineTo((float) 游标 + 10, 控件高 / 2f);
            path.close();
            canvas.drawPath(path, paint);

            Path path2 = new Path();
            path2.moveTo((float) 游标, 控件高);
            path2.lineTo((float) 游标 + 20, 控件高);
            path2.lineTo((float) 游标 + 10, 控件高 / 2f);
            path2.close();
            canvas.drawPath(path2, paint);
        } else {
            // The bar fills the middle third of the width and grows up from the bottom. For
            // example, 100 out of 500 on a height of 400 puts its top at 320.
            canvas.drawRect(控件宽 / 3f, (float) (控件高 - 进度 / 最大进度值 * 控件高), 控件宽 * 2 / 3f, 控件高, paint);

            paint.setColor(context.getResources().getColor(R.color.浅蓝));
            //箭头向右
            Path path3 = new Path();
            path3.moveTo(0, (float) 游标);
            path3.lineTo(0, (float) 游标 + 20);
            path3.lineTo(控件宽 / 2f, (float) (游标 + 10));
            path3.close();
            canvas.drawPath(path3, paint);
            //箭头向左
            Path path4 = new Path();
            path4.moveTo(控件宽, (float) 游标);
            path4.lineTo(控件宽, (float) 游标 + 20);
            path4.lineTo(控件宽 / 2f, (float) (游标 + 10));
            path4.close();
            canvas.drawPath(path4, paint);
        }


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stops the parent and its ancestors from intercepting the rest of this gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        if (方向 == 横向) {
            float x = event.getX();
            游标 = x;
            invalidate();
            if (on游标监听 != null) {
                // The raw coordinate is not clamped, so a drag outside the view reports values
                // beyond 0 to 120. For example, on a width of 600, x=150 reports 30.
                on游标监听.on位置(x * 120f / 控件宽);
            }
        } else {
            float y = event.getY();
            游标 = y;
            invalidate();
            if (on游标监听 != null) {
                // The value is inverted so that the bottom reports 0 and the top 120. For example,
                // on a height of 400, y=100 reports 90.
                on游标监听.on位置(120f - y * 120f / 控件高);
            }
        }
        // Because setClickable(true) was called, super consumes ACTION_DOWN, so MOVE events
        // follow.
        return super.onTouchEvent(event);
    }

    public void set游标(float 位置) {
        // Each call starts its own thread and applies its position 400 ms later.
        new CursorDelayThread(位置).start();
    }

    public void setMaxprogress(float 最大值) {
        // Nothing is redrawn here, so the change shows on the next draw.
        最大进度值 = 最大值;
    }

    public void setProgress(float 当前) {
        进度 = 当前;
        invalidate();
    }

    public void 隐藏游标f(boolean 隐藏游标) {
        this.隐藏游标 = 隐藏游标;
        invalidate();
    }

    public void setOn游标监听(Onu6e38u6807u76d1u542c on游标监听) {
        this.on游标监听 = on游标监听;
    }

    /**
     * 设置横向纵向
     */
    public void 设置横竖(int 方向) {
        this.方向 = 方向;
        invalidate();
    }

    /**
     * 延迟设置游标位置
     */
    class CursorDelayThread extends Thread {
        float 位置;

        CursorDelayThread(float 位置) {
            this.位置 = 位置;
        }

        @Override
        public void run() {
            try {
                sleep(400);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Reverses the onTouchEvent mapping. Horizontally, 30 on a width of 600 gives 150;
            // vertically, 90 on a height of 400 gives 100. Because this runs on the worker thread,
            // it redraws through postInvalidate.
            if (方向 == 横向) {
                游标 = 控件宽 * 位置 / 120f;
            } else {
                游标 = 控件高 - 控件高 * 位置 / 120f;
            }

            postInvalidate();
        }
    }

    Onu6e38u6807u76d1u542c on游标监听;

    /**
     * Receives the cursor position on the 0 to 120 scale.
     */
    public interface Onu6e38u6807u76d1u542c {
        void on位置(float 位置);
    }
}
