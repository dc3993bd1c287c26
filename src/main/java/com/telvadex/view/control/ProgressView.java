/*
 * Draws a horizontal progress bar. onDraw first fills the whole measured area with 背景颜色. It then
 * paints a second rectangle from the left edge whose width is the fraction 进度/进度最大值 of 控件宽. Colors
 * and 进度 are read from XML attributes in the three-argument constructor, while 进度最大值 stays at 100
 * unless a caller sets the public field.
 */
package com.telvadex.view.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import jalratia.example.com.gongjubao2.R;

public class ProgressView extends View {
    public Paint paint;

    public int 背景颜色 = 0xffffff;//background
    public int 进度颜色 = 0xff000000;//pb
    public double 进度最大值 = 100;//all
    /**
     * Nothing here calls invalidate() when these public fields change, so a caller that changes 进度
     * must invalidate the view to see it redrawn.
     */
    public double 进度 = 60;//pb
    public int 边框颜色;
    public int 控件宽, 控件高;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.进度条属性);
        // Colors given without an alpha byte, such as 0xffffff, have alpha zero and so draw fully
        // transparent.
        边框颜色 = typedArray.getColor(R.styleable.进度条属性_边框颜色,0xffffff);
        背景颜色 = typedArray.getColor(R.styleable.进度条属性_背景颜色,0xffffff);
        进度颜色 = typedArray.getColor(R.styleable.进度条属性_进度颜色, 0xb507e8fa);
        // Read as an integer, so XML can only supply whole-number progress even though the field
        // is a double.
        进度 = typedArray.getInteger(R.styleable.进度条属性_进度,60);
        typedArray.recycle();

        paint = new Paint();

        初始化();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(背景颜色);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0,0, 控件宽,控件高, paint);

        paint.setColor(进度颜色);
        // Example: 控件宽 400, 进度 60 and 进度最大值 100 give a filled width of 240 pixels.
        canvas.drawRect(0,0,(float)(控件宽*进度/进度最大值), 控件高, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Takes the spec sizes whatever the mode, so wrap_content gets the full size the parent
        // offers.
        控件宽= MeasureSpec.getSize(widthMeasureSpec);
        控件高= MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(控件宽, 控件高);
    }

    private void 初始化() {

    }

}
