/*
 * Custom view that draws one bitmap through a LocalizedMatrix and lets the user pan with one
 * finger or pinch-zoom with two; public calls zoom or rotate it about the view centre. onMeasure
 * sets the matrix to a fit-to-width scale with vertical centring. Touch handling and the button
 * calls then post further translate, scale and rotate steps onto that matrix. The double fields
 * hold the fit and gesture state shared between onMeasure and onTouchEvent22.
 */
package com.telvadex.activity.meiti.imageliulan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.custom.LocalizedMatrix;

/**
 * 允许图片手动缩小，放大，拖动
 */

public class EnlargeImageView extends View {
    Paint paint;//画笔对象
    Bitmap bitmap;
    LocalizedMatrix matrix;

    //图片原始宽高
    double 图片宽, 图片高;
    int 控件宽, 控件高;
    //---放大及移动变量
    //放大后高宽及放大系数
    double 放大后宽, 放大后高;
    volatile double x放大系数;
    //记录初始放大高宽及放大系数，当前放大系数
    volatile double 初始放大系数;
    double 当前放大系数;
    volatile double 初始放大后宽, 初始放大后高;
    //放大后平移数值
    volatile double 放大后平移x = 0, 放大后平移y = 0;
    //记录初始的放大后平移数据
    volatile double 初始平移x = 0, 初始平移y = 0;
    //放大点
    volatile double 放大点x = 0, 放大点y = 0;

    //----移动参数变量----
    float 滑动y1距离, 滑动x1距离, 点0x, 点0y;
    float 点1x, 点1y;
    float 点2x, 点2y;
    double 双指中心点x, 双指中心点y;
    double 当前双指中心点x, 当前双指中心点y;
    double 双指滑动中心x, 双指滑动中心y;
    double 当前放大中心点x, 当前放大中心点y;
    int 动作;//记录移动动作
    double 滑动中要放大系数;
    double 滑动中长度;
    double 滑动前平移x, 滑动前平移y;
    double 放大前两点长度 = 0;
    volatile boolean 双指初始 = false;
    volatile boolean 双指点过 = false;
    //按下后是否已经滑动过，用于区分是否移动过
    volatile boolean 触摸滑动 = false;
    volatile double 点x偏差, 点y偏差;
    volatile float ddx1, ddy1;
    volatile double 当前位置x, 当前位置y;
    volatile double 最后滑动x, 最后滑动y;

    int 点击放大参数 = 1;

    public EnlargeImageView(Context context) {
        this(context, null);
    }

    public EnlargeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnlargeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        matrix = new LocalizedMatrix();
    }


    /**
     * 设置图片资源
     **/
    public void 设置图片(Bitmap bitmap) {
        // Only records the bitmap and its size; nothing here requests layout or redraw, so the fit
        // is computed at the next onMeasure.
        this.bitmap = bitmap;
        if (bitmap == null) {
            return;
        }
        图片宽 = bitmap.getWidth();
        图片高 = bitmap.getHeight();
    }


    @Override
    protected void onDraw(Canvas canvas) {

        if (bitmap == null) {
            return;
        }

        // 画图
        canvas.drawBitmap(bitmap, matrix, paint);

    }

    /**
     * Returning true claims the gesture from ACTION_DOWN; otherwise the later MOVE and UP events
     * would not reach this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        onTouchEvent22(event);
        return true;
    }

    public void 缩小图片屏幕中心() {
        // Each call multiplies the current zoom by 0.85 (or 1.15 below) about the view centre, so
        // steps compound: two zoom-outs give about 0.72.
        matrix.postScale(0.85f, 0.85f, 控件宽 / (float) 2, 控件高 / (float) 2);
        invalidate();
    }

    public void 放大图片屏幕中心() {
        matrix.postScale(1.15f, 1.15f, 控件宽 / (float) 2, 控件高 / (float) 2);
        invalidate();
    }

    public void 左旋图片屏幕中心() {
        // Rotates a quarter turn about the view centre; 控件宽 and 控件高 are 0 until the first
        // onMeasure, so the pivot is then the top-left corner.
        matrix.postRotate(-90, 控件宽 / (float) 2, 控件高 / (float) 2);
        invalidate();
    }

    public void 右旋图片屏幕中心() {
        matrix.postRotate(90, 控件宽 / (float) 2, 控件高 / (float) 2);
        invalidate();
    }

    public boolean onTouchEvent22(MotionEvent event) {
        // getAction() keeps the pointer index bits, so a second finger's POINTER_DOWN/UP matches
        // no branch below; POINTER_DOWN only clears 双指初始 so the next two-finger move re-bases.
        动作 = event.getAction();
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            双指初始 = false;
        }
        if (动作 == MotionEvent.ACTION_DOWN) {
            点0x = event.getX();
            点0y = event.getY();
            放大后平移x = 0;
            放大后平移y = 0;
            双指初始 = false;
            触摸滑动 = false;

        } else if (动作 == MotionEvent.ACTION_MOVE) {
            if (event.getPointerCount() == 1) {
                // After a two-finger phase the single-finger base is stale, so this move only
                // re-bases and yields a zero delta.
                if (双指点过) {
                    点0x = event.getX();
                    点0y = event.getY();
                    双指点过 = false;
                } else {
                    if (触摸滑动) {
                        点x偏差 = event.getX() - 点0x;
                        点y偏差 = event.getY() - 点0y;
                        if (点x偏差 < 0) {
                            点x偏差 = 0 - 点x偏差;
                        }
                        if (点y偏差 < 0) {
                            点y偏差 = 0 - 点y偏差;
                        }
                        // A jump of over 200 px on either axis since the last point becomes a new
                        // base. From (100,100) to (400,120) the x gap is 300, so 点0 becomes
                        // (400,120) and this event moves nothing.
                        if (点x偏差 > 200 || 点y偏差 > 200) {
                            点0x = event.getX();
                            点0y = event.getY();
                        }
                    }
                }
                ddx1 = event.getX();
                ddy1 = event.getY();
                // Deltas are taken from the previous event, not from the gesture start, so each
                // MOVE posts only the incremental translation.
                滑动x1距离 = ddx1 - 点0x;
                滑动y1距离 = ddy1 - 点0y;
                // 移动图片
                matrix.postTranslate(滑动x1距离, 滑动y1距离);
                点0x = ddx1;
                点0y = ddy1;

            } else if (event.getPointerCount() == 2) {
                双指点过 = true;
                点1x = event.getX(0);
                点1y = event.getY(0);
                点2x = event.getX(1);
                点2y = event.getY(1);
                双指中心点x = (点1x + 点2x) / 2;
                双指中心点y = (点1y + 点2y) / 2;
                // The first two-finger move captures the starting midpoint and finger distance, so
                // later moves compare against them.
                if (双指初始 == false) {
                    双指初始 = true;
                    滑动前平移x = 放大后平移x;
                    滑动前平移y = 放大后平移y;
                    当前放大系数 = x放大系数;
                    当前双指中心点x = 双指中心点x;
                    当前双指中心点y = 双指中心点y;
                    放大前两点长度 = Math.sqrt(n次方方(点2x - 点1x, 2) + n次方方(点2y - 点1y, 2));
                }

                //缩放
                滑动中长度 = Math.sqrt(n次方方(点2x - 点1x, 2) + n次方方(点2y - 点1y, 2));

                滑动中要放大系数 = 滑动中长度 - 放大前两点长度;
                // The factor is the ratio of the new distance to the previous one, and 放大前两点长度 is
                // updated afterwards, so zoom accumulates per event. For example, 200 px to 220 px
                // gives 1.1, then 220 to 242 gives another 1.1. A zero previous distance makes the
                // factor infinite or NaN.
                x放大系数 = 滑动中长度 / 放大前两点长度;
                matrix.postScale((float) x放大系数, (float) x放大系数, (float) 双指中心点x, (float) 双指中心点y);
                放大前两点长度 = 滑动中长度;
                //缩放后的移动
                双指滑动中心x = 双指中心点x - 当前双指中心点x;
                双指滑动中心y = 双指中心点y - 当前双指中心点y;
                // 移动图片
                matrix.postTranslate((float) 双指滑动中心x, (float) 双指滑动中心y);

                当前双指中心点x = 双指中心点x;
                当前双指中心点y = 双指中心点y;
            } else {
                //如果只晃动一下就抬起就放手
                双指点过 = true;
            }
            触摸滑动 = true;
        } else if (动作 == MotionEvent.ACTION_UP) {
            // Only the last finger lifting reaches here; clearing the flags makes the next touch
            // start fresh.
            双指初始 = false;
            触摸滑动 = false;
            双指点过 = false;

        }
        invalidate();
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 控件宽和高，获取控件宽高，不然不能显示图片
        控件宽 = MeasureSpec.getSize(widthMeasureSpec);
        控件高 = MeasureSpec.getSize(heightMeasureSpec);

        // 按控件宽计算放大系数
        x放大系数 = 控件宽 / 图片宽;
        放大后宽 = 控件宽;
        放大后高 = (图片高 * x放大系数);
        // When the scaled image is not shorter than the view, 放大后平移y keeps whatever it last held;
        // ACTION_DOWN resets it to 0.
        if (放大后高 < 控件高) {
            初始平移y = 放大后平移y = (控件高 - 放大后高) / 2.0;
        }

        初始放大系数 = x放大系数;
        初始放大后宽 = 放大后宽;
        初始放大后高 = 放大后高;
        // 放大点x and 放大点y are never reassigned, so both pivot arguments are 0 here.
        matrix.setScale((float) x放大系数, (float) x放大系数, (float) 放大点x, (float) 放大点y);
        matrix.postTranslate((float) 放大后平移x, (float) 放大后平移y);

    }

    //每次循环把结果自乘一次
    double n次方方(double 底数, double 几次幂) {
        // Each pass squares the running result, so exponent n yields base^(2^(n-1)). With the 2
        // used here it returns base squared, e.g. 3 becomes 9.
        double 计算结果;
        计算结果 = 底数;
        for (int i = 1; i < 几次幂; i++) {
            计算结果 = 计算结果 * 计算结果;
        }
        return 计算结果;
    }

}
