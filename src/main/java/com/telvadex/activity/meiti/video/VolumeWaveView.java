/*
 * Custom view that draws a scrollable sound waveform over a coordinate grid by delegating to two
 * helpers, a line-plot drawer (波形) and an axis-scale drawer (坐标轴). onMeasure gives both helpers
 * the same measured size and origin. Touch events pan both helpers together. 设置波形图数据 sets their
 * unit scales and hands the samples to the line drawer. 设置进度条 then moves a playback cursor, or
 * scrolls the plot once the cursor reaches mid-width.
 */
package com.telvadex.activity.meiti.video;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.工具.绘图.绘制坐标刻度;
import com.工具.绘图.绘制折线;

/**
 * 绘制声音波形
 *  
 */
public class VolumeWaveView extends View {
	public 绘制折线 波形 ;
	public 绘制坐标刻度 坐标轴;
	public VolumeWaveView(Context context) {
		this(context, null);
	}

	public VolumeWaveView(Context context, AttributeSet attrs) {
		this(context , attrs , 0);
	}
	
	public VolumeWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Both helpers start at 500x500; onMeasure replaces these sizes with the measured ones
		// before drawing.
		坐标轴 = new 绘制坐标刻度(context, 500, 500);
		波形 = new 绘制折线(context, 500, 500);
	}


	public void 设置数据() {
		invalidate();
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		波形.绘制普通波形图(canvas);
		坐标轴.绘制坐标(canvas);
		坐标轴.绘制横竖指示线(canvas);
	}

	public int 屏幕宽一半;
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int 调整后的归纳宽 = MeasureSpec.getSize(widthMeasureSpec);
		int 调整后的归纳高 = MeasureSpec.getSize(heightMeasureSpec);
		
		波形.屏幕宽 = 坐标轴.屏幕宽 = 调整后的归纳宽;
		波形.屏幕高 = 坐标轴.屏幕高 = 调整后的归纳高;
		// Origin sits 80 px in from the left and 80 px up from the bottom, identical for both
		// helpers so the curve lines up with the axes.
		波形.原点x = 坐标轴.原点位置x = 80;
		波形.原点y = 坐标轴.原点位置y = 坐标轴.屏幕高 - 80;
		// Half-width is taken from the line drawer's 控件宽, not from the measured width assigned
		// just above.
		屏幕宽一半 = 波形.控件宽 / 2;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		波形.坐标轴平移_参数控制(event, action);
		坐标轴.坐标轴平移_参数控制(event, action);
		invalidate();
		return true;
	}
	public int[] 数据;
	public int 时间;

	public void 设置波形图数据(int[] 字节数据, int 时间) {
		this.数据 = 字节数据;
		// 时间 must be stored before the scale call below, which divides by it.
		this.时间 = 时间;
		设置1单位多少像素才设置数据绘制(字节数据, 1, 28, 2, 26);
		波形.设置字节数据(字节数据); // 设置波形数据
		invalidate();
	}

	private void 设置1单位多少像素才设置数据绘制(int[] 字节数据, int x单位值, int x像素值, int y单位值, int y像素值) {
		坐标轴.设置x轴像素单位值(x单位值, x像素值);
		坐标轴.设置y轴像素单位值(y单位值, y像素值);
		// Samples per second, e.g. 560 samples over 20000 ms gives 560 / 20.0 = 28, so the x
		// interval becomes 28 / 28 = 1 pixel per sample.
		double 多少个数据一秒 = 字节数据.length / (时间 / 1000.0); // 多少个数据1秒
		波形.设置x轴像素单位间隔(x单位值, (int) (x像素值 / 多少个数据一秒));
		波形.设置y轴像素单位间隔(y单位值, y像素值);
		坐标轴.x轴文字间隔 = 3;
	}

	public void 设置进度条(double 当前时间) {
		// 当前时间 is multiplied by the total x pixel span, so it acts as a fraction of the whole
		// plot.
		double x轴位置 = 波形.x轴向总像素 * 当前时间;
		// Past mid-width the cursor stays put and both layers shift left instead, e.g. position
		// 700 with half-width 500 shifts by -200.
		if (x轴位置 > 屏幕宽一半) {
			波形.x轴平移 = 坐标轴.x轴平移参数 = (int) (屏幕宽一半 - x轴位置);
		} else {
			坐标轴.指示线进度 = (float) x轴位置;
		}
	}
}
