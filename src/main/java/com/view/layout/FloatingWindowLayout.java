/*
 * Hosts content plus one draggable child: the second child added through the three-argument
 * addView becomes 悬浮窗, and its measured size is stored. Every touch goes through 悬浮窗滑动控制. Touches
 * outside 悬浮窗's stored bounds go to normal dispatch, and touches inside drag it. 设置悬浮窗位置 rewrites
 * those bounds and lays the child out, and onLayout reapplies them after later layout passes.
 */
package com.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lantetec.u5176u5b83.log;

//悬浮窗口容器:
public class FloatingWindowLayout extends  FrameLayout{
    public View 主页面;
    public FloatingWindowLayout(Context context) {
         this(context, null);
     }

     public FloatingWindowLayout(Context context, AttributeSet attrs) {
         this(context, attrs, 0);
     }

     public FloatingWindowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
          super(context, attrs, defStyleAttr);
     }
     /**
      * Counts children; only the second one becomes 悬浮窗.
      */
     int 下标=0;
     @Override public void addView(View child, int index, ViewGroup.LayoutParams params) {
          super.addView(child, index, params);
          添加视图(child);
    }
    public void addView(View child) {
         super.addView(child);
    }
     private void 添加视图(View child) {
        下标++;
        if(下标==2){//第二个子视图是悬浮窗
            log.输出("悬浮窗控件");
            悬浮窗=child;
           ViewGroup.MarginLayoutParams layoutParams=(ViewGroup.MarginLayoutParams)child.getLayoutParams();
             // measure(0,0) passes UNSPECIFIED specs, so the child reports its own wanted size;
             // right and bottom then start as that width and height, as if the child sat at 0,0.
             悬浮窗.measure(0,0);
             measuredWidth=悬浮窗.getMeasuredWidth();
             height=悬浮窗.getMeasuredHeight();
          floatLeft=悬浮窗.getLeft();
          floatTop=悬浮窗.getTop();
          floatRight=measuredWidth;//目前窗户范围
          floatBottom=height;
         }
      }
     int 悬浮窗x;
    int 悬浮窗y;
    volatile float 开始x,
            开始y,
            点屏幕x,
            点屏幕y,
            滑动x,
            滑动y,
            floatLeft,
            floatTop,
            floatRight,
            floatBottom;
    public View 悬浮窗;
    int measuredWidth;
    int height;
    FrameLayout.LayoutParams layoutParams;

    private boolean 悬浮窗滑动控制(MotionEvent ev) {
        点屏幕x = ev.getX();
        点屏幕y =ev.getY();//手指捕捉悬浮窗ViewX,捕捉悬浮窗ViewY
        // With no 悬浮窗 all four bounds stay 0, so every x fails this test and every touch goes to
        // normal dispatch.
        if(点屏幕x<=floatLeft||点屏幕x>floatRight)
            return super.dispatchTouchEvent(ev);
        else if(点屏幕y<=floatTop||点屏幕y>floatBottom)
            return super.dispatchTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                开始x = 点屏幕x;
                开始y = 点屏幕y;
                悬浮窗x = (int)floatLeft;//捕捉到悬浮窗的X坐标
                悬浮窗y = (int)floatTop;//捕捉到悬浮窗的Y坐标
                break;
            case MotionEvent.ACTION_MOVE: //滑动事件
                // A drag is measured from the down point: with left 0 and width 200, a down at x
                // 50 and a move to x 80 give 滑动x 30, so left becomes 30 and right 230.
                滑动x = 点屏幕x-开始x;
                滑动y = 点屏幕y-开始y;
                设置悬浮窗位置(悬浮窗x + 滑动x, 悬浮窗y + 滑动y);
                break;
        }
        // Returning true consumes the event, so views under 悬浮窗's bounds get no touch from normal
        // dispatch.
        return true;
    }
    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        return 悬浮窗滑动控制(ev);
    }
    private void 设置悬浮窗位置(float x, float y) {
        floatLeft=x;
        floatTop=y;
        floatRight=floatLeft+measuredWidth;
        floatBottom=floatTop+height;
        悬浮窗已移动 = true;
        悬浮窗.layout((int)x, (int)y, (int)floatRight, (int)floatBottom);
    }
    boolean 悬浮窗已移动;
    /**
     * FrameLayout puts the window back at its original place on every layout pass; once dragged,
     * it is put back where the stored bounds say.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (悬浮窗 != null && 悬浮窗已移动) {
            悬浮窗.layout((int)floatLeft, (int)floatTop, (int)floatRight, (int)floatBottom);
        }
    }
}
