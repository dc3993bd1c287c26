/*
 * Fills a triangle with its corners at the top-left, the middle of the right edge and the
 * bottom-left, stretched over the whole measured area. The fill colour starts as 0xFF7FF45C.
 * setColor replaces it. set透明度 keeps the stored colour's RGB and swaps in a new alpha on the paint
 * only.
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

/**
 * 指向右侧的三角形
 */
public class 反聊天三角形 extends View {

	/**
	 * Taken straight from the measure specs in onMeasure and used as the triangle's extent.
	 */
	int width, height;
	public Paint paint;
	Color color2;

	public 反聊天三角形(Context context) {
		this(context, null);
	}

	public 反聊天三角形(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Field initialisers run after super() and before the constructor body, so init() already sees
	 * this color.
	 */
	public ColorStateList colorStateList = ColorStateList.valueOf(0xFF7FF45C);
	public int color = colorStateList.getDefaultColor();

	public 反聊天三角形(Context context, AttributeSet attrs, int defStyleAttr) {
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
		// getSize ignores the spec mode, so the view takes whatever size its parent offers, even
		// for wrap_content.
		width = MeasureSpec.getSize(widthMeasureSpec);
		height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Path p = new Path();
		p.moveTo(0, 0);
		// height / 2 is integer division, so an odd height puts the tip half a pixel high.
		p.lineTo(width, height / 2);
		p.lineTo(0, height);
		p.close();
		canvas.drawPath(p, paint);
	}

	/**
	 * Also updates the field, so later set透明度 calls build on the new RGB.
	 */
	public void setColor(int a) {
		color = a;
		paint.setColor(a);
		invalidate();
	}

	public void set透明度(int a) {
		if (a >= 0 && a <= 255) {
			// 16^6 = 0x1000000 moves a into the alpha byte over the current color's RGB. Values
			// outside 0..255 are ignored, and the color field stays unchanged.
			int color = (this.color & 0x00FFFFFF) + powerOf(16, 6) * a;
			paint.setColor(color);
			invalidate();
		}
	}

	/**
	 * Multiplies result by n, p times; for p <= 0 it returns 1. powerOf(16, 6) is 0x1000000, and
	 * times 255 it wraps to a negative int whose bits are 0xFF000000.
	 */
	int powerOf(int n, int p) {
		int result = 1;
		int t = 0;
		while (t < p) {
			t++;
			result *= n;
		}
		return result;
	}
}
