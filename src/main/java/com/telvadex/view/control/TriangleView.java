/*
 * Fills a triangle whose tip is at the middle of the left edge and whose base is the full right
 * edge, sized to the measured spec dimensions. setColor replaces both the stored color and the
 * paint color. set透明度 keeps the RGB of the stored color and swaps only the alpha byte. Both redraw
 * through invalidate.
 */
package com.telvadex.view.control;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class TriangleView extends View{
    int width,height;
    public Paint paint;
    public ColorStateList c;

    /**
     * Also assigns c as a side effect; the default color is the opaque value passed in.
     */
    public int color = (c = ColorStateList.valueOf(0xff7ff45c)).getDefaultColor();
    Color color2;

    public TriangleView(Context context) {
        this(context,null);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure is not called; setMeasuredDimension below satisfies the measure contract
        // directly with the spec sizes in any mode.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width,height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Path path = new Path();
        // height/2 is integer division, so a height of 101 puts the tip at y 50.
        path.moveTo(0,height/2);
        path.lineTo(width,0);
        path.lineTo(width,height);
        path.close();
        canvas.drawPath(path,paint);
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
        invalidate();
    }

    public void set透明度(int val){
        // Values outside 0..255 are ignored and nothing changes.
        if(val < 0 || val > 255)return;
        int 透明值 = val << 24;
        int 参考色 = color & 0x00FFFFFF;
        // The stored color field is left unchanged, so a later setColor discards this alpha.
        // Example: color 0xff7ff45c and val 128 give 0x80000000 plus 0x007ff45c = 0x807ff45c;
        // plain addition works because the two parts share no bits.
        paint.setColor(参考色+透明值);
        invalidate();
    }

    /**
     * Squares val i times, giving val to the power 2^i: val 3 and i 2 give 9 and then 81. When i
     * is 0 it returns val unchanged, and int overflow wraps silently.
     */
    int squareTimes(int val,int i){
        int i1 = 0;
        while (i1 < i){
            val*=val;
            i1++;
        }
        return val;
    }
}
