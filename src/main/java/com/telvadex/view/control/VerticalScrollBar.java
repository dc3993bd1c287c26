/*
 * Draws a vertical track with a thumb whose top sits at the fraction 滚动进度/滚动最大值 of the travel
 * range. A touch moves the thumb. After every touch event the thumb position is converted back
 * into 滚动进度 and reported to hd. 测量 sizes the thumb from the inherited 控件高 and sets the travel
 * range.
 */
package com.telvadex.view.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.view.ControlView;

@Deprecated
public class VerticalScrollBar extends ControlView {
    int 滚动条长度 = 30;
    public double 滚动进度 = 30;
    public double 滚动最大值 = 100;

    int 背景颜色 = Color.GRAY;
    int 滚动条条颜色 = Color.YELLOW;
    Paint paint = new Paint();
    int 宽,高;

    /**
     * The default listener does nothing, so a caller replaces this public field to receive values.
     */
    public ScrollListener hd = new ScrollListener() {
        @Override
        public void 滚动值(double value) {

        }
    };
    double 当前滚动像素,
            滚动最大像素,
            滚动百分比;
    private double 当前移动像素;



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(背景颜色);
        canvas.drawRect(0,0,控件宽,控件高,paint);

        // Recomputed from 滚动进度 on every draw, so setting 滚动进度 from outside moves the thumb at the
        // next redraw.
        滚动百分比 = 滚动进度 / 滚动最大值;
        当前滚动像素 = (滚动最大像素) * (滚动百分比);

        paint.setColor(滚动条条颜色);
        canvas.drawRect(0,(float)当前滚动像素,控件宽,(float)(当前滚动像素+滚动条长度),paint);
    }

    public VerticalScrollBar(Context context) {
        super(context);
    }

    public VerticalScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    float 点x,点y,
            滑动x,滑动y;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if(action == MotionEvent.ACTION_DOWN){
            点x = event.getX();
            点y = event.getY();

            // A press jumps the thumb top to the touch point; the unclamped y is kept in 当前移动像素 as
            // the base for the drag that follows.
            当前移动像素 = 当前滚动像素 = 点y;
            if(当前滚动像素 < 0)当前滚动像素=0;
            else if(当前滚动像素 > 滚动最大像素)当前滚动像素 = 滚动最大像素;
        }else if (action == MotionEvent.ACTION_MOVE){
            float deltaY = event.getY() - 点y;
            滑动y = deltaY;

            // The position is the drag base plus the total movement since the press, then clamped
            // to 0..滚动最大像素.
            当前滚动像素 = 当前移动像素+deltaY;

            if(当前滚动像素 < 0)当前滚动像素=0;
            else if(当前滚动像素 > 滚动最大像素)当前滚动像素 = 滚动最大像素;

        }

        // Runs for every action, including ACTION_UP. Example: 滚动最大像素 880 and the thumb at 440
        // give 0.5, so 滚动进度 becomes 50 when 滚动最大值 is 100.
        滚动百分比 = 当前滚动像素 / 滚动最大像素;
        滚动进度 = 滚动百分比 * 滚动最大值;

        hd.滚动值(滚动进度);
        invalidate();

        return true;
    }

    @Override
    public void 测量(int width, int height) {
        super.测量(width, height);

        // Integer division: a height of 900 gives a 20-pixel thumb and leaves 880 pixels of
        // travel.
        滚动条长度 = 控件高/45;
        滚动最大像素 = 控件高 - 滚动条长度;
    }

    public interface ScrollListener{
        void 滚动值(double value);
    }
}
