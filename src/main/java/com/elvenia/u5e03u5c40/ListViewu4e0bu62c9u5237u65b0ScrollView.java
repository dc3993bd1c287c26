package com.elvenia.u5e03u5c40;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * Adds an elastic pull to this ScrollView's first child. onInterceptTouchEvent records the down
 * point, picks up child 0, and takes over the gesture once the finger has moved more than 10 px,
 * mostly vertically. onTouchEvent then shifts the child by the finger's vertical offset, but only
 * while isNeedMove reports the scroll at its top or bottom. On release it animates the child back
 * over one second. Start positions are captured on ACTION_DOWN in onInterceptTouchEvent. Apart
 * from while the return animation runs, events still go on to ScrollView's own scrolling.
 */
public class ListViewu4e0bu62c9u5237u65b0ScrollView extends ScrollView {



    public ListViewu4e0bu62c9u5237u65b0ScrollView(Context context) {
        super(context);
    }

    public ListViewu4e0bu62c9u5237u65b0ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewu4e0bu62c9u5237u65b0ScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Finger y that deltaY is measured from; it is reset whenever a new drag baseline is taken.
     */
    float 上个y;
    View childBiew;
    float childBiewstartY;
    private float downX;
    private float lastX;
    private float downY;
    private float last2Y;
    float deltaY,startChildY;
    int 子视图测量高;
    int 测量高;
    /**
     * Largest scroll offset, the child height minus this view's height; isNeedMove recomputes it
     * on every call.
     */
    int 能滑动y值;
    int scleY;
    float 滑动距离=0;
    /**
     * Sum of drag offsets that were cut short when the scroll left an edge mid-gesture. It is
     * added into 滑动距离 on release and zeroed afterwards.
     */
    float accumulatedDy=0;
    /**
     * true while no drag offset is pending; false once the child has moved since 上个y and
     * startChildY were last captured.
     */
    boolean isReset=true;
    boolean 执行动画 = false;
    boolean 是否执行动画 = false;
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While the return animation runs, touches are refused, so a new drag can't move the child
        // before onAnimationEnd restores its y.
        if (执行动画) {
            return false;
        }
        float y = ev.getY();
        if (childBiew!=null){
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    上个y=y;
                    startChildY = childBiew.getY();
                    isReset=true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (isNeedMove()) {
                        deltaY = y - 上个y;
                        // These two checks run one after the other and test the same edge
                        // condition, so they agree on 是否执行动画 and the child position.
                        if ((scleY==0&&deltaY<0) || (scleY==能滑动y值&&deltaY>0)){
                            是否执行动画 = false;
                        }else {
                            if (isReset) {
                                isReset=false;
                            }
                            childBiew.setY(startChildY + deltaY);
                            是否执行动画 = true;
                        }
                        if ((scleY==0&&deltaY<0) || (scleY==能滑动y值&&deltaY>0)){
                            是否执行动画 = false;
                        }else {
                            if (isReset) {
                                isReset=false;
                            }
                            childBiew.setY(startChildY + deltaY);
                            是否执行动画 = true;
                        }
                    }else {
                        // The scroll has left an edge. Any pending drag offset is banked in
                        // accumulatedDy, and a new baseline is taken from the child's current y
                        // and this finger y, so a later edge drag starts from here instead of
                        // jumping.
                        if (isReset==false) {
                            accumulatedDy += deltaY;
                        }
                        startChildY = childBiew.getY();
                        上个y = y;
                        isReset=true;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Example: at the top with scrollY 0, a 40 px downward drag sets the child y
                    // to startChildY+40 and isReset to false, so 滑动距离 = 0+40 = 40.
                    if (isReset==true) {
                        滑动距离=accumulatedDy;
                    }else {
                        滑动距离=accumulatedDy+deltaY;
                    }
                    accumulatedDy=0;
                    // TranslateAnimation only moves the drawing, from the dragged place up by
                    // 滑动距离, so onAnimationEnd must then set the real y.
                    Animation animation = new TranslateAnimation(0, 0, 0, -滑动距离);
                    animation.setDuration(1000);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            执行动画=true;
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            childBiew.clearAnimation();

                            // Subtracting 滑动距离 from the dragged y puts the child back where it
                            // began, e.g. startChildY+40-40.
                            childBiew.setY(childBiew.getY()-滑动距离);
                            执行动画=false;
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // When 是否执行动画 is false the animation is not started, so 滑动距离 is never applied
                    // to the child.
                    if (是否执行动画) {
                        childBiew.startAnimation(animation);
                    }
                    isReset=true;
                    是否执行动画=false;
                    break;
            }
        }

        return super.onTouchEvent(ev);
    }

    /**
     * true 表示拦截子控件的事件.
     */
    boolean 拦截滑动 = false;
    /**
     *  控制 子控件action_move 事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                lastX = x;
                downY = y;
                last2Y = y;
                上个y=y;
                拦截滑动 = false;
                // childBiew is normally set in onFinishInflate. This covers the case where no
                // child existed at that point.
                if (childBiew == null && getChildCount() > 0) {
                    childBiew = getChildAt(0);
                }
                if (childBiew != null) {
                    startChildY = childBiew.getY();
                }
                isReset=true;
                break;

            case MotionEvent.ACTION_MOVE:
                float dx = x - downX;
                float dy = y - downY;
                if (dx < 0) {
                    dx = -dx;
                }
                if (dy < 0) {
                    dy = -dy;
                }
                //竖向滑动.
                if (dy > dx) {
                    // Intercept once the move from the down point is mostly vertical and over 10
                    // px. ACTION_DOWN sets 拦截滑动 back to false.
                    if (dy > 10) {
                        拦截滑动 = true;

                    }
                }
                last2Y = y;
                break;
            default:
                break;
        }
        // Returning true hands the rest of the gesture to onTouchEvent, and Android sends the
        // child a cancel event.
        return 拦截滑动;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            childBiew = getChildAt(0);
        }
    }
    /**
     * Updates 能滑动y值 and scleY, which the edge tests in onTouchEvent read right after. It
     * dereferences childBiew, so call it only once that field is set.
     */
    public boolean isNeedMove(){
        子视图测量高 = childBiew.getMeasuredHeight();
        测量高 =this.getMeasuredHeight();
        //能滑动距离
        能滑动y值 = 子视图测量高 - 测量高;
        this.scleY = getScrollY();
        //滑到顶部或底部时才移动子视图
        return (this.scleY <= 0 || this.scleY >= 能滑动y值);
    }
}
