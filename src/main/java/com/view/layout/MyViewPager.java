/*
 * Horizontal pager that lays out each child one full width to the right of the previous one and
 * shows a page by setting scrollX. onInterceptTouchEvent takes over gestures that are mostly
 * horizontal and pass a small dp threshold. onTouchEvent makes scrollX follow the finger, and on
 * release it picks the next or previous page when the travel exceeds a fraction of the width.
 * 切换界面滑动 clamps the target, stores currentPosition and creates a PageScroller, which computeScroll
 * steps on every redraw until the 200 ms settle ends and the listeners are told the page.
 * unswitchedIndex is the page that drag offsets are measured from.
 */
package com.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.app.utils.ScreenUtils;

public class MyViewPager extends ViewGroup {
    private float startX, endX, startY;
    public int width;
    private int currentPosition;
    private float slideDistance;
    private PageScroller scroller;
    int tempIndex;
    /**
     * unswitchedIndex is updated when a settle finishes or when the position is set directly.
     */
    private int unswitchedIndex = 0;
    private OnPageChangeListener onPageChangeListener;
    private OnPagonerChangListenter onPagonerChangListenter;

    boolean isIntercepting = false;
    int heightSize;

    //防止误触点后向左或向右滑动小段距离的设置
    public float 左滑动临界点 = 0.3f;
    /**
     * Both thresholds are fractions of the page width. Example: with width 1080 and 0.3, a release
     * needs more than 324 px of travel to change page.
     */
    public float 右滑动临界点 = 0.3f;
    private Context context;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MyViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = false;

        float currX = ev.getX();
        float currY = ev.getY();

        float deltaX;
        float deltaY;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On down, the return value follows isIntercepting, and the start point is
                // recorded for the move test.
                result = isIntercepting;
                startX = currX;
                startY = currY;
                break;
            case MotionEvent.ACTION_MOVE:
                deltaX = currX - startX;
                deltaY = startY - currY;
                if (deltaX < 0)
                    deltaX = -deltaX;
                if (deltaY < 0)
                    deltaY = -deltaY;
                // The gesture is taken only when horizontal travel beats vertical travel and
                // exceeds ScreenUtils.dp2px(context, 2).
                if (deltaX > deltaY && deltaX > ScreenUtils.dp2px(context, 2)) {
                    result = true;
                }else {
                    result =false;
                }
                break;
            default:
                result = isIntercepting;
                break;
        }

        return result;

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // startX is also set in onInterceptTouchEvent, so a drag taken over mid-gesture still
        // measures from the original touch point.
        super.onTouchEvent(ev);
        float currX = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = currX;
                break;
            case MotionEvent.ACTION_MOVE:
                // Travel is positive when the finger moves left. Example: page 1, width 1080 and
                // 100 px of travel to the left give scrollTo(1180), so the content tracks the
                // finger.
                float len = (startX - currX);
                scrollTo((int) (len) + unswitchedIndex * width, 0);

                break;
            case MotionEvent.ACTION_UP:
                endX = currX;

                // The settle starts from the current page, and drag offsets are measured from it
                // from now on.
                tempIndex = currentPosition;
                unswitchedIndex = tempIndex;
                //向左滑动
                float deltaX = startX - endX;
                slideDistance = deltaX;
                // Moving to the next page needs a page beyond the current one and travel over
                // width times 左滑动临界点; otherwise tempIndex stays and the page snaps back.
                if (deltaX > 0) {
                    if (tempIndex < getChildCount() - 1
                            && slideDistance > width * 左滑动临界点) {

                        tempIndex++;
                    }

                }
                //向右滑动
                else if (deltaX < 0) {
                    slideDistance = -deltaX;
                    if (tempIndex > 0 && slideDistance > width * 右滑动临界点) {

                        tempIndex--;
                    }

                }
                // The same call settles both page changes and snap-backs.
                sctollToPager(tempIndex);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture settles back to the current page.
                sctollToPager(currentPosition);
                break;
            default:
                break;

        }
        // Always consuming keeps the move and up events coming to this view.
        return true;
    }

    /**
     * Out-of-range targets are clamped, and with no children the target becomes 0. A new
     * PageScroller replaces any running one and starts from the current scrollX; invalidate
     * triggers computeScroll, which drives it.
     */
    public void 切换界面滑动(int currentPosition) {
        unswitchedIndex = this.currentPosition;
        if (currentPosition < 0)
            currentPosition = 0;
        else if (currentPosition > getChildCount() - 1)
            currentPosition = Math.max(getChildCount() - 1, 0);

        this.currentPosition = currentPosition;

        // 执行动画
        scroller = new PageScroller();
        invalidate();
    }


    /**
     * Jumps without animation and without calling any listener.
     */
    public void 设置显示位置不滑动(int currentPosition) {


        this.currentPosition = currentPosition;
        this.unswitchedIndex = currentPosition;
        scrollTo(this.currentPosition * width, 0);
        requestLayout();
        invalidate();
    }


    @Deprecated
    public void 切换位置(int currentPosition) {
        设置显示位置不滑动(currentPosition);
    }

    @Deprecated
    public void sctollToPager(int currentPosition) {
        切换界面滑动(currentPosition);
    }


    /**
     * Each frame scrolls to the scroller's next position and asks for another frame until the
     * scroller reports it has finished.
     */
    @Override
    public void computeScroll() {
        //判断scroller是否执行完毕
        if (scroller != null && scroller.is正在滑动) {
            //通知View重绘
            scrollTo(scroller.computeScrollPosition(), getScrollY());
            invalidate();
        }
    }

    @Override
    public void removeView(View view) {
        super.removeView(view);

        // If the removed child was the last page, the position steps back one, and the pager then
        // settles to it.
        if (currentPosition >= getChildCount()) {
            if (currentPosition > 0)
                currentPosition--;

        }

        sctollToPager(currentPosition);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Child i covers the x range from i times width to (i+1) times width, with the height kept
        // from onMeasure.
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            childAt.layout(i * getWidth(), 0, (i + 1) * getWidth()
                    , heightSize);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Each child is measured with the pager's own specs, and heightSize ends as the last
        // child's measured height; with no children it stays at the spec size.
        heightSize = MeasureSpec.getSize(heightMeasureSpec);

        width = widthSize;


        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            childAt.measure(widthMeasureSpec, heightMeasureSpec);
            heightSize = childAt.getMeasuredHeight();
        }
        setMeasuredDimension(widthSize, heightSize);


    }

    @Override
    public void addView(View child) {
        super.addView(child);
        // getChildCount() is one past the last index, and 切换界面滑动 clamps it to the new child, so
        // adding a view animates to it.
        sctollToPager(getChildCount());

    }


    /**
     * Adds a child and jumps straight to it without animation.
     */
    public void 添加控件不滑动(View child) {
        super.addView(child);
        设置显示位置不滑动(getChildCount() - 1);
    }

    /**
     * Sets the page without clamping and without telling any listener.
     */
    public void setCurrentItem(int i) {
        currentPosition = i;
        unswitchedIndex = currentPosition;
        scrollTo(currentPosition * width, 0);
    }

    /**
     * Linear settle over 滑动时间 ms from the scroll position at creation to currentPosition times
     * width. Example: 1180 to 1080 gives a speed of -0.5 px per ms, so after 100 ms the position
     * is 1130.
     */
    class PageScroller {
        /**
         * 开始滑动时间
         */
        long 开始时间;
        /**
         * 滑动时间
         */
        long 滑动时间 = 200;
        /**
         * 平均速度
         */
        float 平均速度;
        /**
         * 滑动位置x
         */
        float 滑动位置x;
        /**
         * 目标位置x
         */
        float 目标位置x;

        long 过去时间;
        public boolean is正在滑动 = true;

        public PageScroller() {
            开始时间 = System.currentTimeMillis();
            滑动位置x = getScrollX();
            目标位置x = currentPosition * width;
            平均速度 = (目标位置x - 滑动位置x) / 滑动时间;
        }

        public int computeScrollPosition() {
            // Once the elapsed time passes 滑动时间, the listeners are called with the final page,
            // is正在滑动 is cleared so computeScroll stops, and the exact target is returned.
            if (过去时间 <= 滑动时间) {
                is正在滑动 = true;
                过去时间 = System.currentTimeMillis() - 开始时间;
                return (int) (滑动位置x + 过去时间 * 平均速度);
            } else {
                if (onPagonerChangListenter != null) {
                    onPagonerChangListenter.ScrollToPager(currentPosition);
                }
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(currentPosition);
                }
                unswitchedIndex = currentPosition;
                is正在滑动 = false;
            }
            return (int) 目标位置x;
        }

    }

    /**
     * Keeps a single listener, and a new one replaces the old one.
     */
    public void addOnPageChangeListener(
            OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    /**
     * Only onPageSelected is called from the shown code.
     */
    public interface OnPageChangeListener {
        void onPageScrollStateChanged(int arg0);

        void onPageScrolled(int arg0, float arg1, int arg2);

        void onPageSelected(int arg0);

    }

    public interface OnPagonerChangListenter {
        boolean ScrollToPager(int currentPage);
    }

}
