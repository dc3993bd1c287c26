/*
 * Builds one filled Path from a byte array, an int array or an Integer list, chosen by 数据类型, which
 * the data setters assign. Sample i maps to x = origin + pan + i × x density, and value v maps to
 * y = origin − v × y density. After the samples, the path drops to the baseline and returns to the
 * origin before it is filled. The constructor sets both densities, so drawing works before any
 * setter call.
 */
package com.工具.绘图;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.app.utils.ScreenUtils;
import com.lantetec.u7ed8u56fe.u5171u540cu53c2u6570.u5750u6807u56feu5f62u64cdu4f5c;

import java.util.ArrayList;

public class 绘制折线 extends u5750u6807u56feu5f62u64cdu4f5c {

	//数据类型
	public int 数据类型 = 1;
	public static final int byte类型 = 1;
	public static final int int类型 = 2;
	public static final int int集合数据 = 3;
	@Deprecated
	private byte[] byre数据 = new byte[1];
	public int[] 数据 = new int[1];
	ArrayList<Integer> 集合数据 = new ArrayList<>(0);
	//原点位置
	public int 原点x = 500, 原点y = 1500;
	//缩放
	public int 横缩放倍速 = 0;
	public int 纵缩放倍速 = 0;
	//x轴向 总像素
	public double x轴向总像素;
	//x轴向 像素 和 y轴单位 关系
	public double x轴向数据单位密度;
	public double y轴向数据单位密度;
	//x轴刻度单位
	@Deprecated
	private double x轴刻度单位 = 10;
	//y轴刻度单位
	@Deprecated
	private double y轴刻度单位 = 15;

	boolean 绘制顶部数据 = false;
	//折线图 进度
	int 折线图进度 = 0;
	//画笔
	Paint paint = new Paint();
	double x轴像素间隔;
	double y轴像素间隔;


	public 绘制折线(Context context, int 图像绘制宽, int 图像绘制高) {
		屏幕宽 = 图像绘制宽;
		屏幕高 = 图像绘制高;
		控件宽 = 图像绘制宽;
		控件高 = 图像绘制高;
		x轴像素间隔 = ScreenUtils.dp2px(context, 10);
		y轴像素间隔 = x轴像素间隔;
		设置x轴像素单位间隔(x轴刻度单位, x轴像素间隔);
		设置y轴像素单位间隔(y轴刻度单位, y轴像素间隔);
	}

	public void 设置y轴像素单位间隔(double y轴刻度单位, double y轴像素间隔) {
		this.y轴刻度单位 = y轴刻度单位;
		this.y轴像素间隔 = y轴像素间隔;
		// Pixels per data unit. For example, 30 px spacing over 15 units gives 2 px per unit.
		y轴向数据单位密度 = y轴像素间隔 / y轴刻度单位;

	}

	public void 设置x轴像素单位间隔(double x轴刻度单位, double x轴像素间隔) {
		this.x轴刻度单位 = x轴刻度单位;
		this.x轴像素间隔 = x轴像素间隔;
		x轴向数据单位密度 = x轴像素间隔 / x轴刻度单位;
	}

	public volatile float 数据x轴 = 0;

	//普通波形图
	public void 绘制普通波形图(Canvas canvas) {

		paint.setColor(0xffff0000);
		Path path = new Path();
		// Forces a non-negative value. The drawing below never reads it.
		if (折线图进度 < 0) {
			折线图进度 = -折线图进度;
		}
		path.moveTo(原点x + x轴平移, 原点y + y轴平移);
		//索引脚标
		int index = 0;
		数据x轴 = 0;
		if (数据类型 == byte类型) {
			for (int i = index; i < byre数据.length; i++) {
				//临时获取
				数据x轴 = (float) ((原点x  + x轴平移) + i * x轴向数据单位密度);
				// The byte branch has no precomputed start index and skips the off-screen samples
				// one by one.
				if (数据x轴 < 0) { continue; }
				//当前像素
				转换y像素数量 = byre数据[i] * y轴向数据单位密度;
				path.lineTo(数据x轴, (float) ((原点y  + y轴平移) - 转换y像素数量));
				// The point past 控件宽 is added before the loop stops, so the fill reaches the right
				// edge.
				if (数据x轴 > 控件宽) {
					break;
				}
			}
		} else if (数据类型 == int类型) {
			// Samples scrolled off the left of x = 0 are skipped. For example, origin plus pan of -90
			// at 3 px per sample gives index 30. Samples are spaced by the density, not by 像素间隔.
			double index2 = (原点x + x轴平移) / x轴向数据单位密度;
			if (index2 < 0) {
				index = (int) -index2;
			}
			int length = 数据.length;
			int half = 数据.length / 2;
			for (int i = index; i < 数据.length; i++) {
				//临时获取
				数据x轴 = (int) ((原点x + i * x轴向数据单位密度) + x轴平移);
				if (数据x轴 < 0) { continue; }
				//当前像素
				转换y像素数量 = 数据[i] * y轴向数据单位密度;
				path.lineTo(数据x轴, (float) ((原点y - 转换y像素数量) + y轴平移));

				if (数据x轴 > 控件宽) { break; }
			}
		} else if (数据类型 == int集合数据) {
			double index2 = (原点x + x轴平移) / x轴向数据单位密度;
			if (index2 < 0) {
				index = (int) -index2;
			}
			int length = 数据.length;
			int half = 数据.length / 2;
			int size = 集合数据.size();

			for (int i = index; i < size; i++) {
				//临时获取
				数据x轴 = (int) ((原点x + i * x轴向数据单位密度) + x轴平移);
				if (数据x轴 < 0) { continue; }
				//当前像素
				转换y像素数量 = 集合数据.get(i) * y轴向数据单位密度;
				path.lineTo(数据x轴, (float) ((原点y - 转换y像素数量) + y轴平移));

				if (数据x轴 > 控件宽) { break; }
			}
		}

		// 数据x轴 holds the last x used, or 0 after the reset if no sample ran, so the closing edge
		// follows the data's extent.
		path.lineTo(数据x轴, 原点y + y轴平移);
		path.lineTo(原点x + x轴平移, 原点y + y轴平移);
		path.close();
		paint.setColor(0xff0029f8);
		canvas.drawPath(path, paint);
	}

	double 转换y像素数量;

	//设置原点位置
	public void 左右移动位置(int i, int y) {
		原点x = i;
		原点y = y;


	}

	public void 设置字节数据(byte[] byre数据) {
		this.byre数据 = byre数据;
		this.数据类型 = byte类型;
		// The total width is spacing × count, while the points themselves are placed using the
		// density.
		x轴向总像素 = x轴像素间隔 * byre数据.length;
	}

	public void 设置字节数据(int[] 数据) {
		this.数据 = 数据;
		this.数据类型 = int类型;
		x轴向总像素 = x轴像素间隔 * 数据.length;
	}

	/**
	 * Only the array changes here. 数据类型 and x轴向总像素 stay as they were, so drawing uses it only
	 * while the type is already int类型.
	 */
	public void 设置绘制数据(int[] 数据) {
		this.数据 = 数据;
	}

	/**
	 * The list is kept as passed, so later changes to it show up on the next draw.
	 */
	public void 设置绘制数据(ArrayList<Integer> 数据) {
		this.数据类型 = int集合数据;
		this.集合数据 = 数据;
		x轴向总像素 = x轴像素间隔 * 数据.size();
	}
}
