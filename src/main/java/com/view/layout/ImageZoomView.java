/*
 * Takes touch events from a caller and moves the view with them. One finger drags it, two fingers
 * resize it by changing its layout bounds, and three fingers tilt and rotate it. Each gesture
 * works from the bounds and touch point saved on ACTION_DOWN. Flags keep the gesture in one mode
 * until ACTION_UP clears them, and the event then still goes to ImageView's onTouchEvent for the
 * result.
 */
package com.view.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ImageZoomView extends ImageView {
    float 初始长度=0;
    //缩放等级:越高缩放越大:
    int 缩放等级=1,
            移动等级=2;
    boolean is一次多点=false,
            is一指触控=false,
            is二指触控=false,
            is三指滑动=false;
    float 点击屏X=0,点击屏Y=0,
            触控1X=0,
            触控1Y=0,
            触控2X=0,
            触控2Y=0,
            触控3X=0,
            触控3Y=0;
    private int getleft,
            getright,
            gettop,
            getbottom;
    int viewWidth, viewHeight;
    Bitmap bitmap;
    public ImageZoomView(Context context) {
        this(context, null);
    }

    public ImageZoomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageZoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * This method does not override onTouchEvent, so it acts only on events a caller passes in.
     * 触控1 and 触控2 update only on two-pointer events, and 触控3 only on three-pointer events.
     */
    public boolean onTouchEventACTIVITY( MotionEvent ev){
        if (ev.getPointerCount() == 2) {
            触控1X = ev.getX(0);
            触控1Y = ev.getY(0);
            触控2X = ev.getX(1);
            触控2Y = ev.getY(1);
        } else if (ev.getPointerCount() == 3) {
            触控3X = ev.getX(2);
            触控3Y = ev.getY(2);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                viewWidth=getWidth();viewHeight=getHeight();//这里获取的是View的宽度和高度
                is一次多点=false;
                点击屏X = ev.getX();
                点击屏Y = ev.getY();
                getleft=getLeft();//激活事件时的初始值(左)
                gettop=getTop();//激活事件时的初始值(上)
                getright=getRight();//激活事件时的初始值(右)
                getbottom=getBottom();//激活事件时的初始值(下)
                break;
            // x and y are positive when pointer 0 has moved left and up from the down point.
            case MotionEvent.ACTION_MOVE:
                float x = 点击屏X - ev.getX();//计算出当前移动距离
                float y = 点击屏Y - ev.getY();
                switch (ev.getPointerCount()) {
                    case 1:
                        if(is三指滑动||is二指触控)
                            break;
                        // A mode flag is set only after a move of more than 10 px both left and
                        // up. A down at 100,100 and a move to 130,90 give x -30 and y 10, so the
                        // bounds shift 30 right and 10 up and no flag is set.
                        if (x > 10 && y > 10) {
                            is一指触控 = true;
                        }
                        layout((int) (getleft - x), (int) (gettop - y), (int) (getright - x),
                                (int) (getbottom - y));
                        break;
                    case 2:
                        if (x > 10 && y > 10) {
                            is二指触控 = true;
                        }
                        if(is三指滑动||is一指触控)
                            break;
                        if (!is一次多点) {
                            //存储初始状态值:
                            is一次多点 = true;
                            初始长度 = (float) Math.sqrt(
                                    power(触控1X - 触控2X, 2) + power(触控1Y - 触控2Y, 2));
                        }
                        //计算变化后的长度:
                        float 新长度 = (float)
                                Math.sqrt(
                                        power(触控1X - 触控2X, 2) + power(触控1Y - 触控2Y, 2));
                        // Each edge moves out by the distance change times 缩放等级. With a start
                        // distance of 100, a current distance of 140 and 缩放等级 1, 偏移 is 40 and
                        // width and height each grow 80. Pinching in shrinks them.
                        float 偏移 = (新长度 - 初始长度) * 缩放等级;
                        layout((int) (getleft - 偏移), (int) (gettop - 偏移),
                                (int) (getright + 偏移),
                                (int) (getbottom + 偏移));
                        break;
                    case 3:
                        if(is一指触控||is二指触控)
                            break;
                        if (x > 10 && y > 10) {
                            is三指滑动 = true;
                        }
                        // 触控1X/Y still hold the last two-pointer reading, so this is the drift of
                        // pointer 0 since then; a 40 px drift gives a 5 degree tilt.
                        float x1x3 = 触控1X - ev.getX(0);
                        float y1y3 = 触控1Y - ev.getY(0);
                        setRotationX(x1x3 / 8); //X轴视觉3D旋转
                        setRotationY(y1y3 / 8); //Y轴视觉3D旋转

                        float x2x3 = 触控1X - 触控3X;
                        float y2y3 = 触控1Y - 触控3Y;
                        //附加Z轴视觉3D旋转
                        if (x2x3 != 0) {
                            setRotation((y2y3 / x2x3) * 30); //角度算法
                        }
                        break;
                }
                break;
            // ACTION_UP comes only when the last pointer lifts; ACTION_POINTER_DOWN and
            // ACTION_POINTER_UP match no case, so the flags stay set until every finger is up.
            case MotionEvent.ACTION_UP:
                is一次多点 = false;
                is三指滑动 = false;
                is二指触控 = false;
                is一指触控 = false;
                break;
        }
        return super.onTouchEvent(ev);
    }
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }
    /**
     * Every call here passes p 2, so the loop runs once and returns o * o.
     */
    float power(float o, float p) {
        for (int i = 1; i < p; i++) {
            o *= o;
        }
        return o;
    }
}
