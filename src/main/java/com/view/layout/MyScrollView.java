/*
 * A ScrollView whose first child can be dragged past the top or bottom of the scroll range and
 * then eases back. onFinishInflate captures that child. onInterceptTouchEvent claims gestures that
 * are mostly vertical and more than 10 px long, and it resets the drag baseline on down. While
 * isNeedMove reports the view at an edge, onTouchEvent moves the child with setY by the distance
 * the finger has travelled and adds up the offset. On release, a one-second TranslateAnimation
 * carries the child back by that offset. New touches are ignored until the animation ends.
 */
package com.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    private float lastX;
    private float lastY;
    private float last2Y;
    private float downX;
    private float downY;
    private float slideDistance = 0;
    private float totalDelta = 0;
    private boolean notMoved = true;
    private boolean isAnimating = false;
    private boolean shouldAnimate = false;
    private float moveDeltaY;
    private float childStartY;
    private float childBiewstartY;

    View childBiew;
    int childBiewdHeight;
    int measuredHeight;
    int scleY;
    int scrollRange;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        super.onLayout(changed, l, t, r, b);


    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while the return animation runs means the rest of the gesture is not
        // delivered here.
        if (isAnimating)
            return false;
        float currY = ev.getY();

        // With no child this behaves as a plain ScrollView.
        if (childBiew == null)
            return super.onTouchEvent(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = currY;
                // The child's Y at touch-down is the baseline that each move offsets from.
                childStartY = childBiew.getY();
                notMoved = true;
                break;

            case MotionEvent.ACTION_MOVE:
                // 滚动到顶部或底部时才移动子控件
                if (isNeedMove()) {
                    // moveDeltaY is the total finger travel since lastY, not a per-event step, so
                    // setY places the child at baseline plus the whole travel.
                    moveDeltaY = currY - lastY;

                    // At the top with the finger moving up, or at the bottom with the finger
                    // moving down, the ScrollView scrolls on its own and the child is not
                    // displaced.
                    if ((scleY == 0 && moveDeltaY < 0) || (scleY == scrollRange && moveDeltaY > 0)) {
                        shouldAnimate = false;
                    } else {
                        if (notMoved)
                            notMoved = false;

                        childBiew.setY(childStartY + moveDeltaY);
                        shouldAnimate = true;
                    }




                    if ((scleY == 0 && moveDeltaY < 0) || (scleY == scrollRange && moveDeltaY > 0)) {
                        shouldAnimate = false;
                    } else {
                        if (notMoved)
                            notMoved = false;

                        childBiew.setY(childStartY + moveDeltaY);
                        shouldAnimate = true;
                    }
                } else {
                    // When the scroll leaves the edge, the offset dragged so far is added to
                    // totalDelta, and both baselines move to the current child Y and finger
                    // position.
                    if (!notMoved)
                        totalDelta += moveDeltaY;
                    childStartY = childBiew.getY();
                    lastY = currY;
                    notMoved = true;
                }



                break;
            case MotionEvent.ACTION_UP:
                // 累计子控件被拖动的距离
                if (notMoved) {
                    // notMoved means no displacement since the last baseline, so only the offset
                    // already added up counts; otherwise the current drag is added too. Example:
                    // 40 px of pull gives an animation from 0 to -40 px.
                    slideDistance = totalDelta;
                } else {
                    slideDistance = totalDelta + moveDeltaY;
                }

                totalDelta = 0;

                // TranslateAnimation moves only what is drawn; onAnimationEnd clears it and
                // applies the same shift to the real Y, so the child ends where the animation left
                // it.
                Animation tAnim = new TranslateAnimation(0, 0,0, -slideDistance);
                tAnim.setDuration(1000);
                tAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        isAnimating = true;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        childBiew.clearAnimation();
                        childBiew.setY(childBiew.getY() - slideDistance);
                        isAnimating = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                // The animation runs only if the last move displaced the child.
                if (shouldAnimate) {
                    childBiew.startAnimation(tAnim);
                }

                notMoved = true;
                shouldAnimate = false;
                break;
            default:
                break;
        }
        // Every event still reaches ScrollView, so normal scrolling continues alongside the child
        // dragging.
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean res = false;
        float currX = ev.getX();
        float currY = ev.getY();

        float deltaX;
        float deltaY;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:

                downX = currX;
                lastX = currX;
                downY = currY;
                last2Y = currY;
                lastY = currY;
                if (childBiew != null)
                    childStartY = childBiew.getY();
                notMoved = true;
                break;
            case MotionEvent.ACTION_MOVE:
                deltaX = currX - downX;
                deltaY = currY - downY;

                // Absolute distances from the down point decide whether the gesture counts as
                // vertical.
                if (deltaX < 0)
                    deltaX = -deltaX;
                if (deltaY < 0)
                    deltaY = -deltaY;

                // 纵向滑动标记
                if (deltaY > deltaX && deltaY > 10)
                    res = true;

                last2Y = currY;
                break;
            default:
                break;
        }
        return res;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child is ever dragged; with no children childBiew stays null and touch
        // handling falls through to ScrollView.
        if (getChildCount() > 0)
            childBiew = getChildAt(0);
    }

    /**
     * Scroll range is child height minus own height. Example: child 1500 and view 1000 give a
     * range of 500, so scrollY 0 or at least 500 counts as an edge. A child shorter than the view
     * gives a range of 0 or less, and then every position counts. This needs childBiew to be
     * non-null.
     */
    public boolean isNeedMove() {
        childBiewdHeight = childBiew.getMeasuredHeight();
        measuredHeight = getMeasuredHeight();
        scrollRange = childBiewdHeight - measuredHeight;
        scleY = getScrollY();
        if (scleY <= 0 || scleY >= scrollRange)
            return true;
        else
            return false;
    }


}
