/*
 * Keeps a horizontal scroller in control of its own gestures. On each ACTION_DOWN it asks its
 * ancestors not to intercept the touch stream and records the x position. It then passes every
 * event to HorizontalScrollView and reports it as consumed.
 */
package com.brinolin.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * 横向滚动视图
 * 手指按下时请求父组件不拦截触摸事件
 */
public class AntiMisTouchHorizontalScrollView extends HorizontalScrollView {
    public AntiMisTouchHorizontalScrollView(Context context) {
        this(context, null);
    }

    public AntiMisTouchHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AntiMisTouchHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    float downX;
    float downY;
    float slideDistance;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Without this, a parent that scrolls or pages could take the drag away from this
                // view partway through a sideways swipe.
                requestDisallowInterceptTouchEvent(true);
                /* 记录手指按下的x坐标 */
                downX = ev.getX();
                break;
            }
        }
        super.dispatchTouchEvent(ev);
        // The event is always reported as consumed, whatever super returned, so this view keeps
        // receiving the later MOVE and UP events of the gesture.
        return true;
    }
}
