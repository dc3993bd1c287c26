/*
 * An ImageView that spins its drawn image by 15 degrees every 100 ms while attached.
 * onAttachedToWindow posts a task that advances the angle, invalidates, and posts itself again
 * while 旋转 is true. onDetachedFromWindow clears 旋转. onDraw rotates the canvas about the centre of
 * the bitmap given to setBitmap, so setBitmap needs a non-null bitmap before the first draw.
 */
package com.telvadex.view.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class 图片旋转 extends ImageView {

	Paint paint;

	/**
	 * Cycles through 15, 30, ..., 360, then back to 15, because 360 is reset to 0 before the next
	 * +15.
	 */
	public int 旋转角度 = 0;
	/**
	 * The posted task posts itself again only while this is true; detaching clears it.
	 */
	public boolean 旋转 = true;

	public 图片旋转(Context context) {
		this(context, null);
	}

	public 图片旋转(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public 图片旋转(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		初始化();
	}

	private void 初始化() {
		paint = new Paint();
		paint.setAntiAlias(true);
	}

    Bitmap bitmap =null;
    public void setBitmap(Bitmap bitmap)
    {
        this.bitmap = bitmap;
    }

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		post(new Runnable() {

			@Override
			public void run() {
				if (旋转角度 >= 360) {
					旋转角度 = 0;
				}
				旋转角度 += 15;

				invalidate();
				if (旋转) {
					postDelayed(this, 100);
				}
			}
		});
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		旋转 = false;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// save and restore keep the rotation from carrying over to anything drawn after this view.
		canvas.save();
		// The pivot is half the bitmap's width and height, in canvas coordinates.
		canvas.rotate(旋转角度, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
		super.onDraw(canvas);
		canvas.restore();
	}

}
