/*
 * Slides a menu (child 1) over content (child 0) from the left edge. computeScroll lays the menu
 * out with its right edge at 移动 on each redraw. 打开(int) and 关闭(int) animate 移动 on a ThreadPool
 * thread for 时间 ms. While the menu is open, onTouchEvent forwards touches to it, and a leftward
 * drag moves it and snaps it on release. A listener on the content closes the menu whenever the
 * content is touched.
 */
package com.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import common.thread.ThreadPool;

public class LeftDrawerMenu extends ViewGroup {

    float 开始x,滑动x;
    int 菜单窗口宽,宽,高,menuHeight;
    int menuHalfWidth;
    float 拦截x,拦截距离;
    View menuView;
    public View 隐藏视图;
    public View 显示视图;
    /**
     * Right edge of the menu: 0 when closed, 菜单窗口宽 when open.
     */
    volatile int 移动 = 0;
    int 移动偏移量 = 0;
    long 时间 = 260;//动画时间
    TouchInterceptor touchInterceptor = new TouchInterceptor();
    public LeftDrawerMenu(Context context) {
        this(context, null);
    }
    public LeftDrawerMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public LeftDrawerMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }
    public LeftDrawerMenu(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    volatile boolean 滑动中=false;

    volatile boolean 打开=false;
    boolean 当前打开;
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // At least two children are required; the menu starts just past the left edge.
        getChildAt(0).layout(0, 0, r - l, b - t);
        getChildAt(1).layout(-菜单窗口宽, 0, 0, b - t);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        宽 = MeasureSpec.getSize(widthMeasureSpec);
        高 = MeasureSpec.getSize(heightMeasureSpec);
        View contentView=getChildAt(0);//内容窗口
        menuView =getChildAt(1);//菜单窗口:
        contentView.measure(widthMeasureSpec, heightMeasureSpec);
        // The UNSPECIFIED constant as width spec lets the menu take its own width, which sets the
        // open position and the half-way snap point.
        menuView.measure(MeasureSpec.UNSPECIFIED, heightMeasureSpec);
        菜单窗口宽 = menuView.getMeasuredWidth();
        menuHalfWidth = 菜单窗口宽 /2;
        menuHeight = menuView.getMeasuredHeight();
        setMeasuredDimension(宽, 高);
        contentView.setOnTouchListener(touchInterceptor);
    }
    public void 打开(){
        if(!打开)
            打开(0);
    }
    public void 关闭(){
        if(打开)
            关闭(菜单窗口宽);
    }
    public void 打开关闭互换(){
        if(打开)
            关闭(菜单窗口宽);
        else
            打开(0);
    }
    public void 打开(int 当前位置) {
        ThreadPool.执行线程(new Runnable() {
            @Override
            public void run() {
                // The lock plus 滑动中 make a request that arrives during another slide return
                // without moving. The loop spins on the clock without sleeping: with width 300 and
                // start 0, at 130 ms the offset is 150, so 移动 is 150.
                synchronized (LeftDrawerMenu.this) {
                    if (滑动中)
                        return;
                    滑动中 = true;
                    long startTime = System.currentTimeMillis();
                    long diffTime = 0;
                    int diff=菜单窗口宽 - 当前位置;
                    while (diffTime <= 时间) {
                        int offset=(int)(diff * (diffTime / (double) 时间));
                        移动=当前位置+offset;
                        postInvalidate();
                        diffTime = System.currentTimeMillis() - startTime;
                    }
                    // The end value is set exactly because the last loop step can stop short; 打开
                    // turns true only after the slide ends.
                    移动=菜单窗口宽;
                    postInvalidate();
                    滑动中 = false;
                    打开=true;
                }
            }
        });
    }
    public void 关闭(int 当前位置) {
        // 打开 clears before the thread starts, so touch handling stops treating the menu as open at
        // once.
        打开=false;
        ThreadPool.执行线程(new Runnable() {
            @Override
            public void run() {
                synchronized (LeftDrawerMenu.this) {
                    if (滑动中)
                        return;
                    滑动中 = true;
                    打开=false;
                    long startTime = System.currentTimeMillis();
                    long diffTime = 0;
                    int diff=当前位置;
                    while ((diffTime) <= 时间) {
                        int offset=(int)(diff * (diffTime/ (double) 时间));
                        移动=当前位置-offset;
                        postInvalidate();
                        diffTime = System.currentTimeMillis() - startTime;
                    }
                    移动=0;
                    postInvalidate();
                    滑动中 = false;
                }
            }
        });
    }
    /**
     * This runs as the view is drawn, so each invalidate or postInvalidate places the menu at 移动.
     */
    public void computeScroll() {
        super.computeScroll();
        View menu =getChildAt(1);//菜单窗口:
        menu.layout(移动-菜单窗口宽, 0, 移动, menuHeight);
    }
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean flag = onTouchEvent(event);
        if (flag)
            return flag;
        else
            return super.dispatchTouchEvent(event);
    }

    //水平滑动控制:
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    public boolean onTouchEvent(MotionEvent ev) {
        if(!打开)
            return false;
        传递到侧滑(ev);
        当前打开 = 打开;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:// 点击
                开始x = ev.getX();
                滑动x = 0;
                break;

            case MotionEvent.ACTION_MOVE:// 移动
                滑动x = ev.getX() - 开始x;
                // Only leftward drags move the menu. The early return skips the close-on-tap check
                // below, so dragging across the content does not close the menu.
                if (滑动x < 0) {
                    移动 = 菜单窗口宽 + (int) 滑动x ;
                    invalidate();
                }
                return 当前打开;
            case MotionEvent.ACTION_UP:// 点击结束
                // On release the menu's remaining width decides. With width 300, a 200 px drag
                // leaves 100, under the half of 150, so the menu closes from 100. A 100 px drag
                // leaves 200, so it reopens from 200.
                移动偏移量=菜单窗口宽+(int)滑动x;
                if (滑动x < 0) {
                    if (移动偏移量 < menuHalfWidth)
                        关闭(移动偏移量);
                    else
                        打开(移动偏移量);
                    invalidate();
                }
                当前打开 = 打开;
                break;
        }
        if (打开) {
            // A touch right of the menu lands on the content and closes it.
            if (ev.getX() > 菜单窗口宽) {//内容区域,用户触发关闭
                关闭();
                return true;
            }
        }
        return 打开||滑动中;
    }
    private void 传递到侧滑(MotionEvent ev) {
        menuView.dispatchTouchEvent(ev);
    }
    class TouchInterceptor implements OnTouchListener {
        public boolean onTouch(View v, MotionEvent ev) {
            // 关闭() clears 打开 at once, so the values returned are normally false and the content
            // view handles the touch itself.
            关闭();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN://检测到用户点击内容窗口.
                    当前打开 = 打开;
                    break;
                case MotionEvent.ACTION_MOVE:
                    return 当前打开;
                case MotionEvent.ACTION_UP:
                    当前打开 = 打开;
                    break;
                default:
                    break;
            }
            return 打开;
        }
    }
}
