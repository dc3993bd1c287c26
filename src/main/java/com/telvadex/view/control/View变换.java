/*
 * Moves and pinch-scales a view by calling layout() on it from touch events that a caller passes
 * to 事件. The constructor records the view's bounds at that moment for 重置. ACTION_DOWN records the
 * touch point and the current bounds. A one-pointer MOVE offsets those bounds by the finger's
 * travel. On the first two-pointer MOVE, any drag so far is added into the base bounds and the
 * starting finger spacing is recorded. After that, each side grows by the change in spacing,
 * divided according to where the fingers' midpoint lies.
 */
package com.telvadex.view.control;

import android.view.MotionEvent;
import android.view.View;

public class View变换 {
    View rview;

    /**
     * Stays true until the first two-pointer MOVE of a gesture, which then captures the pinch
     * baseline and clears it.
     */
    boolean is缩放初始化 = true;
    float 点击x, 点击y;
    float 点击x1, 点击y1;
    /**
     * Once a pinch has begun, this stops one-finger dragging until the next DOWN or UP, so lifting
     * one finger does not make the view jump.
     */
    boolean 双指触摸 = false;
    int cleft, ctop, cright, cbottom;
    float wx = 0, wy = 0, 双指中心的x, 双指中心的y;
    float 双指中心的x2, 双指中心的y2;
    double 初始角度 = 0, 滑动角度 = 0, 初始距离 = 0, 滑动距离 = 0, 缩放大小 = 0, 旋转角度 = 0;
    double sum = 0;
    float 左比例, 右比例, 上比例, 下比例;
    public View变换(View view) {
        rview = view;
        cleft = rview.getLeft();
        ctop = rview.getTop();
        cright = rview.getRight();
        cbottom = rview.getBottom();
    }

    /**
     * Base bounds captured on ACTION_DOWN. Drags add the total travel from the DOWN point to
     * these, so deltas never pile up.
     */
    int left, top, right, bottom;

    /**
     * 事件操作
     *
     * @param event
     */
    public void 事件(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                双指触摸 = false;
                is缩放初始化 = true;

                点击x = event.getX();
                点击y = event.getY();

                left = rview.getLeft();
                top = rview.getTop();
                right = rview.getRight();
                bottom = rview.getBottom();
                break;
            case MotionEvent.ACTION_UP:
                双指触摸 = false;
                is缩放初始化 = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float xd = event.getX() - 点击x;
                float yd = event.getY() - 点击y;
                // Example: DOWN at (10,10), then a move to (30,15) with left=100, puts the view's
                // left at 120 and moves it down 5.
                if (event.getPointerCount() == 1 && !双指触摸) {
                    is缩放初始化 = true;
                    rview.layout((int) (left + xd), (int) (top + yd), (int) (right
                            + xd), (int) (bottom + yd));
                } else if (event.getPointerCount() == 2) {
                    // 缩放
                    if (is缩放初始化) {
                        双指触摸 = true;
                        is缩放初始化 = false;


                        // Adds the drag offset so far into the base bounds, so the pinch scales
                        // the view from where it now sits.
                        left += xd;
                        top += yd;
                        right += xd;
                        bottom += yd;

                        // 获取第二个点击坐标
                        点击x1 = event.getX(1);
                        点击y1 = event.getY(1);

                        // 勾股定理：两指间距离
                        float x = 点击x - 点击x1;
                        float y = 点击y - 点击y1;
                        初始距离 = Math.sqrt(x * x + y * y);
                    }
                    // n次方方(v, 2) returns v*v, so this is the current distance between pointers 0
                    // and 1.
                    滑动距离 = Math.sqrt(n次方方(event.getX() - event.getX(1), 2) + n次方方(event.getY() - event.getY(1), 2));
                    缩放大小 = 滑动距离 - 初始距离;

                    双指中心的x = (event.getX() + event.getX(1)) / 2;
                    双指中心的y = (event.getY() + event.getY(1)) / 2;

                    // Splits the growth by the midpoint's position. With left 0, right 200 and
                    // midpoint x 50, the left side takes 0.25 and the right side 0.75.
                    左比例 = (双指中心的x - left) / (right - left);
                    右比例 = 1 - 左比例;
                    上比例 = (双指中心的y - top) / (bottom - top);
                    下比例 = 1 - 上比例;

                    // Each axis grows by 缩放大小 in total. For example, +40 spacing at 左比例 0.25 moves
                    // left out by 10 and right out by 30.
                    rview.layout((int) (left - 缩放大小 * 左比例), (int) (top - 缩放大小 * 上比例), (int) (right
                            + 缩放大小 * 右比例), (int) (bottom + 缩放大小 * 下比例));

                }
        }
    }

    /**
     * Clears all rotation and restores the bounds recorded by the constructor.
     */
    public void 重置() {
        rview.setRotation(0);
        rview.setRotationX(0);
        rview.setRotationY(0);
        rview.layout(cleft, ctop, cright, cbottom);
    }

    /**
     * Each pass squares the running value, so b=2 gives a*a and b=3 gives a to the fourth power.
     */
    float n次方方(float a, float b) {
        for (int i = 1; i < b; i++) {
            a *= a;
        }
        return a;
    }

    /**
     * Converts an arctangent from radians to degrees, then shifts it by the quadrant of (x1,y1)
     * relative to (x0,y0). With 45 degrees: x1>x0 and y1>y0 keeps 45; x1>x0 and y1<y0 gives 405;
     * every other case adds 180, so 225.
     */
    double 角度(double tan, float x0, float y0, float x1, float y1) {
        double jiaodu = tan * 180 / Math.PI;

        if (y1 > y0 && x1 > x0) {
            jiaodu = jiaodu;
        } else if (y1 < y0 && x1 > x0) {
            jiaodu = 360 + jiaodu;
        } else if (y1 < y0) {
            if (x1 < x0) {
                jiaodu = jiaodu + 180;
            } else if (x1 == x0) {
                jiaodu = jiaodu + 180;
            } else {
                jiaodu = jiaodu + 180;
            }
        } else {
            jiaodu = jiaodu + 180;
        }
        return jiaodu;
    }
}
