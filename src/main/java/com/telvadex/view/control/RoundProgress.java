/*
 * Draws a circular progress ring: a full background circle, then an arc that starts at the top and
 * sweeps clockwise over progress/max of the circle, then a centred percentage label. The
 * constructor reads colours and sizes from styled XML attributes. onMeasure stores the measured
 * width, and onDraw uses that one value as both width and height. progress and max are public
 * fields that are read only at draw time.
 */
package com.telvadex.view.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import jalratia.example.com.gongjubao2.R;

import com.app.utils.ScreenUtils;

public class RoundProgress extends View {
    private int roundColor;//颜色
    private int roundColorProgressColor;//进度条颜色
    private int textColor;//文本颜色
    /**
     * Set by onMeasure and used by onDraw as the side of a square, so the view's height does not
     * affect the ring.
     */
    private int 控件宽;
    public int roundWidth;//宽度
    public int textSize = 15;
    public float max = 100;
    public float progress = 80;
    private Paint paint;

    public RoundProgress(Context context) {
        this(context, null);
    }

    public RoundProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        roundColor = Color.GRAY;
        textColor = Color.BLACK;
        roundColorProgressColor = Color.RED;
        roundWidth = 5;
        paint = new Paint();
        paint.setAntiAlias(true);
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.RoundProgress);
        // These defaults replace the ones set above. An unset progress colour becomes red and an
        // unset ring colour becomes gray.
        roundColorProgressColor = t.getColor(R.styleable.RoundProgress_roundColorProgressColor, Color.RED);
        roundColor = t.getColor(R.styleable.RoundProgress_roundColor, Color.GRAY);
        
        // With no textColor attribute, the black assigned earlier is kept.
        textColor = t.getColor(R.styleable.RoundProgress_textColor, textColor);
        
        // When the attribute is absent, the default 5 (or 15 for text size) is converted by
        // 屏幕工具.dp2px.
        roundWidth = (int) t.getDimension(R.styleable.RoundProgress_roundWidth, ScreenUtils.dp2px(context, roundWidth));
        textSize = (int) t.getDimension(R.styleable.RoundProgress_textSize, ScreenUtils.dp2px(context, textSize));
        
        t.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 控件宽 / 2 is integer division done before the conversion to float, so a width of 101 gives
        // a centre of 50.
        float centre = 控件宽 / 2; //获取圆心的x坐标
        // A stroke is centred on its path, so taking off a whole roundWidth leaves half a stroke
        // of margin. For example, width 200 and stroke 10 give radius 90, and the ring spans 85 to
        // 95 from the centre.
        int radius = 控件宽 / 2 - roundWidth;//半径
        paint.setColor(roundColor);  //设置画笔颜色
        paint.setStyle(Paint.Style.STROKE);  //设置空心
        paint.setStrokeWidth(roundWidth);  //设置线宽
        canvas.drawCircle(centre, centre, radius, paint);
        // Insetting by roundWidth on every side gives the oval the same radius as the circle, so
        // the arc lies exactly over the background ring.
        RectF oval = new RectF(roundWidth, roundWidth, 控件宽 - roundWidth, 控件宽 - roundWidth);  //用于定义的圆弧的形状和大小的界限
        paint.setColor(roundColorProgressColor);
        // -90 degrees is twelve o'clock. With progress 80 and max 100 the sweep is 288 degrees.
        canvas.drawArc(oval, -90, 360 * (progress / max), false, paint);// 根据进度画圆弧
        
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        // 取2位小数
        float f = progress / max * 100;
        // The value is cut to two decimals as text, not rounded: 33.336 becomes "33.33%" and 80.0
        // stays "80.0%".
        String t = f + "";
        // 格式化
        String[] split = t.split("\\.");
        String le = f + "%";
        if (split.length > 1) {
            String de = split[1];
            if (de.length() > 2) {
                de = split[1].substring(0, 2);
            }
            le = split[0] + "." + de + "%";
        }
        Rect bounds = new Rect();
        paint.getTextBounds(le, 0, le.length(), bounds);// 获得显示文字区域大小
        paint.setStrokeWidth(0);
        // x subtracts half the text width; the baseline is moved down by half the text-bounds
        // height so the label sits about the vertical centre.
        canvas.drawText(le, 控件宽 / 2 - bounds.width() / 2, 控件宽 / 2
                + bounds.height() / 2, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the width is kept, so the ring's size follows the width.
        控件宽 = getMeasuredWidth();
    }
}
