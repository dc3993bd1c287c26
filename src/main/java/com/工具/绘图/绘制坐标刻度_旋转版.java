/*
 * Draws a pair of axes with tick marks and numeric labels on a Canvas, plus an optional vertical
 * indicator line. Every point is passed through 抽取获取旋转坐标 with the shared point d1 and the angle
 * for its axis before it is drawn. The constructor converts the dp sizes to pixels, and the two
 * setters keep each pixels-per-unit value in step with its spacing. The touch handlers record an
 * anchor on ACTION_DOWN and update either the origin or the pan on ACTION_MOVE. 绘制坐标 reads those
 * values on the next draw.
 */
package com.工具.绘图;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.app.utils.ScreenUtils;
import com.lantetec.u7ed8u56fe.u5171u540cu53c2u6570.u5750u6807u56feu5f62u64cdu4f5c;

import 通用.数据处理.工具.坐标点旋转.直线坐标轴旋转公式;

/**
 * 旋转坐标轴 与 坐标轴平移
 */
public class 绘制坐标刻度_旋转版 extends u5750u6807u56feu5f62u64cdu4f5c {
	//原点位置   坐标刻度起点
	public int 原点位置x = 400;
	public int 原点位置y = 1200;
	public int 屏幕宽;
	public int 屏幕高;
	Context context;
	//刻度长度
	public int x刻度的长度;
	public int y刻度的长度;
	//轴向单位像素间隔
	public int x单位像素间隔2 = 10;
	public int y单位像素间隔2 = 10;
	//轴向单位值
	public int x单位值 = 1;
	public int y单位值 = 10;
	@Deprecated
	public int x轴向单位值 = 10;
	@Deprecated
	public int y轴向单位值 = 10;
	int 文字大小;
	public int 指示线高;
	int 文字宽;
	public int 文字高度;
	//x轴刻度  距离原点位置y距离
	public int x轴刻度文字下移位置 = 0;
	public float x轴缩放 = 1;
	public float y轴缩放 = 1;
	public float x轴移动 = 0;
	public float y轴移动 = 0;
	public boolean 刻度线反方向 = false;//默认 文字下 对应的线

	Paint paint = new Paint();
	public int 坐标颜色 = 0xffff0000;
	int 绘制文字间隔 = 1;
	public int x轴文字间隔 = 3;
	//每一块轴向单位像素
	public float x轴向单位像素;
	public float y轴向单位像素;


	public 绘制坐标刻度_旋转版(Context context, int 屏幕宽, int 屏幕高) {
		this.屏幕宽 = 屏幕宽;
		this.屏幕高 = 屏幕高;
		this.context = context;
		x刻度的长度 = ScreenUtils.dp2px(context, 4);
		y刻度的长度 = ScreenUtils.dp2px(context, 4);

		文字大小 = ScreenUtils.dp2px(context, 6);
		paint.setTextSize(文字大小);
		paint.setStrokeWidth(ScreenUtils.dp2px(context, 1));
		//初始化
		x单位像素间隔2 = ScreenUtils.dp2px(context, 10);
		y单位像素间隔2 = ScreenUtils.dp2px(context, 10);
		// With a 10 dp spacing that becomes 30 px, x gives 30 / 1 = 30 px per unit and y gives 30
		// / 10 = 3 px per unit.
		x轴向单位像素 = (float) x单位像素间隔2 / x单位值;
		y轴向单位像素 = (float) y单位像素间隔2 / y单位值;
		x轴刻度文字下移位置 = ScreenUtils.dp2px(context, 9);
	}

	public void 双指放大(MotionEvent event) {

	}

	public void 设置y轴像素单位值(int y单位值, int y单位像素间隔2) {
		this.y单位值 = y单位值;
		this.y单位像素间隔2 = y单位像素间隔2;
		// The division is done in float, so a y单位值 of 0 yields Infinity or NaN rather than an
		// exception.
		y轴向单位像素 = (float) y单位像素间隔2 / y单位值;
	}

	public void 设置x轴像素单位值(int x单位值, int x单位像素间隔2) {
		this.x单位值 = x单位值;
		this.x单位像素间隔2 = x单位像素间隔2;
		x轴向单位像素 = (float) x单位像素间隔2 / x单位值;//设置x轴方向的每单位像素数量。

	}



	//x轴 平移 多个
	public int x轴平移参数 = 0;
	//y轴 平移 多个
	public int y轴平移参数 = 0;

	/**
	 * d1 is the shared first argument for every transformed point. 绘制坐标 overwrites it with the
	 * origin plus offsets, and 绘制横竖指示线 reuses whatever that call left in it.
	 */
	直线坐标轴旋转公式.点 d1 = new 直线坐标轴旋转公式.点();

	public void 绘制坐标(Canvas canvas) {
		paint.setColor(坐标颜色);
		//x 轴 向
		d1.x = 原点位置x + x轴偏移;
		d1.y = 原点位置y + y轴偏移;
		// The x axis runs from x轴偏移 to 屏幕宽 + x轴偏移 at the origin's height, so it always spans one
		// screen width.
		直线坐标轴旋转公式.点 mm = 抽取获取旋转坐标(d1,  x轴偏移, d1.y, x轴旋转角度);
		直线坐标轴旋转公式.点 mm2 = 抽取获取旋转坐标(d1, 屏幕宽 + x轴偏移, d1.y, x轴旋转角度);
		canvas.drawLine((float) mm.x, (float) mm.y, (float) mm2.x, (float) mm2.y, paint);

		//y轴 向
		直线坐标轴旋转公式.点 mmy1 = 抽取获取旋转坐标(d1,   d1.x,  y轴偏移, y轴旋转角度);
		直线坐标轴旋转公式.点 mmy2 = 抽取获取旋转坐标(d1,  d1.x, 屏幕高 + y轴偏移, y轴旋转角度);
		canvas.drawLine((float) mmy1.x, (float) mmy1.y, (float) mmy2.x, (float) mmy2.y, paint);

		paint.setColor(0xff0000ff);
		int newX = 原点位置x - x单位像素间隔2;
		int start = -1;
		//前补（原坐标左边的单位数）
		// 绘制x轴反方向（小于0）的坐标
		paint.setColor(0xff5b006a);
		int n = 0;
		// This skips ticks that lie right of the screen. For example, origin 1300, width 1080 and
		// spacing 30 give nl = 220 and n = 7, so newX = 1300 − 240 = 1060 and the label index is
		// −8.
		if (原点位置x > 屏幕宽) {
			int nl = 原点位置x - 屏幕宽;
			n = nl / x单位像素间隔2;
			newX = 原点位置x - (n + 1) * x单位像素间隔2;
			start = -1 - n;
		}
		// The pan is added after the label index is chosen. The ticks therefore shift on screen
		// while their values stay the same.
		newX += x轴平移参数;
		int start2 = 0;
		while (newX > 0) {
			//左移坐标    （x轴方向标题跟着原点位置x 走）
			double xiF = x轴偏移 +newX;
			//偏移值 x轴偏移 用于获取旋转坐标
			double yeY = 原点位置y + y轴偏移;
			直线坐标轴旋转公式.点 xx1 = 抽取获取旋转坐标(d1,xiF, yeY,  x轴旋转角度);
			直线坐标轴旋转公式.点 xx2 = 抽取获取旋转坐标(d1, xiF, yeY -  x刻度的长度, x轴旋转角度);
			canvas.drawLine((float)xx1.x,(float)xx1.y,(float)xx2.x,(float)xx2.y, paint);

			// start2 counts the ticks drawn, so the first drawn tick is always labelled. A zero
			// x轴文字间隔 throws ArithmeticException here.
			if (start2 % x轴文字间隔 == 0) {
				//绘制 x轴向的标题
				String drawText = (x单位值 * start) + "";
				//减去 一半 的文字宽度
				xiF -= paint.measureText(drawText) / 2;
				直线坐标轴旋转公式.点 xt = 抽取获取旋转坐标(d1, xiF, 原点位置y + x轴刻度文字下移位置 + y轴偏移,  x轴旋转角度);
				canvas.drawText(drawText,(float) xt.x, (float) xt.y, paint);
			}
			start2++;
			newX -= x单位像素间隔2;
			start--;
		}
		//绘制x轴正方向（大于0）的坐标
		newX = 原点位置x + x单位像素间隔2;
		start = 1;
		// Mirror case for an origin left of the screen. Origin −100 with spacing 30 gives n = 3,
		// newX = 120 − 100 = 20 and start = 4, which is the fourth tick at −100 + 120.
		if (原点位置x < 0) {
			n = -原点位置x / x单位像素间隔2;
			newX = -原点位置x;
			newX = x单位像素间隔2 * (1 + n) - newX;
			start = 1 + n;
		}
		newX += x轴平移参数;
		start2 = 0;
		while (newX < 屏幕宽) {
			double xn = x轴偏移 +newX;
			double yn = 原点位置y + y轴偏移;
			直线坐标轴旋转公式.点 xiaoFang =  抽取获取旋转坐标(d1,  xn, yn, x轴旋转角度);
			直线坐标轴旋转公式.点 xiaoFang2 = 抽取获取旋转坐标(d1,  xn, (原点位置y - x刻度的长度 + y轴偏移), x轴旋转角度);
			canvas.drawLine((float)xiaoFang.x,(float) xiaoFang.y, (float)xiaoFang2.x,(float) xiaoFang2.y, paint);
			if (start2 % x轴文字间隔 == 0) {
				String drawText = (x单位值 * start) + "";
				xn -= paint.measureText(drawText) / 2;
				直线坐标轴旋转公式.点 xiaoFang3 = 抽取获取旋转坐标(d1,  xn, ( 原点位置y + x轴刻度文字下移位置  +y轴偏移), x轴旋转角度);
				canvas.drawText(drawText,(float) xiaoFang3.x,(float) xiaoFang3.y, paint);
			}
			start2++;
			newX += x单位像素间隔2;
			start++;
		}
		// newX is reused for y positions. Screen y grows downward, so ticks above the origin count
		// up from 1.
		newX = 原点位置y - y单位像素间隔2;
		start = 1;
		// 绘制y轴反方向（小于0）的坐标
		if (原点位置y > 屏幕高) {
			n = (原点位置y - 屏幕高) / y单位像素间隔2;
			newX = 原点位置y - (n + 1) * y单位像素间隔2;
			start = n + 1;

		}
		//平移参数不为0 ，即平移的加上的值
		newX += y轴平移参数;
		start2 = 0;
		while (newX > 0) {
			double xn = 原点位置x + x轴偏移;
			double yn = y轴偏移 +newX;
			直线坐标轴旋转公式.点 info1 = 抽取获取旋转坐标(d1,  xn, yn, y轴旋转角度);
			直线坐标轴旋转公式.点 info2 = 抽取获取旋转坐标(d1,  xn + y刻度的长度, yn, y轴旋转角度);
			canvas.drawLine((float)info1.x,(float) info1.y,(float) info2.x,(float) info2.y, paint);
			// 绘制文字间隔 is 1, so every y tick gets a label.
			if (start2 % 绘制文字间隔 == 0) {
				String drawText = (y单位值 * start) + "";
				// The label ends 8 px left of the axis, and its baseline is moved down by half the
				// text size so it sits level with the tick.
				直线坐标轴旋转公式.点 info3 = 抽取获取旋转坐标(d1,  xn - paint.measureText(drawText) - 8, yn + 文字大小 / 2, y轴旋转角度);
				canvas.drawText(drawText, (float)info3.x, (float)info3.y, paint);
			}
			start2++;
			newX -= y单位像素间隔2;
			start++;
		}
		//绘制y轴正方向（大于0）的坐标
		newX = 原点位置y + y单位像素间隔2;
		start = -1;
		// Ticks below the origin are labelled negative. An origin above the screen starts at the
		// first tick with y ≥ 0.
		if (原点位置y < 0) {
			n = -原点位置y / y单位像素间隔2;
			newX = -原点位置y;
			newX = y单位像素间隔2 * (1 + n) - newX;
			start = -(1 + n);
		}
		newX += y轴平移参数;

		start2 = 0;
		while (newX < 屏幕高) {
			double xn = 原点位置x + x轴偏移;
			double yn = y轴偏移 +newX;
			直线坐标轴旋转公式.点 mc1  = 抽取获取旋转坐标(d1, xn, yn,  y轴旋转角度);
			直线坐标轴旋转公式.点 mc1_2  = 抽取获取旋转坐标(d1, xn + y刻度的长度, yn ,y轴旋转角度);
			canvas.drawLine((float)mc1.x,(float) mc1.y, (float)mc1_2.x, (float)mc1_2.y, paint);
			if (start2 % 绘制文字间隔 == 0) {
				String drawText = (y单位值 * start) + "";
				直线坐标轴旋转公式.点 myND =抽取获取旋转坐标(d1, xn - paint.measureText(drawText) - 8, yn  + 文字大小 / 2, y轴旋转角度);
				canvas.drawText(drawText, (float)myND.x, (float)myND.y, paint);
			}
			start2++;
			newX += y单位像素间隔2;
			start--;
		}
	}

	//绘制偏移原理 偏移控制    ->  偏移值 x轴偏移 放在了绘制起始点  和  绘制执行点 上，抵消了
	//参数放在  x轴偏移 上 ，因此  参数的值是 个倍数的值。（乘上一个方向值）
	public int x轴偏移 = 0;
	public int y轴偏移 = 0;

	public float 指示线进度 = 0;
	public void 绘制横竖指示线(Canvas canvas) {
		//需要绘制的竖 向 直线
		paint.setColor(0xff0059c5);
		// Unlike the axes, this x leaves out x轴偏移 and adds 指示线进度 and x轴移动. The line spans y from 0
		// to 屏幕高.
		float xV = 原点位置x +指示线进度 + x轴移动;
		直线坐标轴旋转公式.点 gh1 = 抽取获取旋转坐标(d1,xV, 0,  x轴旋转角度);
		直线坐标轴旋转公式.点 gh2 = 抽取获取旋转坐标(d1, xV, 屏幕高 , x轴旋转角度);
		canvas.drawLine((float)gh1.x,(float)gh1.y,(float)gh2.x,(float)gh2.y, paint);
	}
	public float 总进度 = 200;

	public void 恢复偏移坐标() {

	}

	@Override
	public void 坐标轴平移_参数控制(MotionEvent event, int 事件) {
		// Storing the anchor and the starting pan lets each MOVE set pan = start + total drag, so
		// repeated MOVE events do not add up twice.
		if (事件 == MotionEvent.ACTION_DOWN) {
			点x = event.getX();
			点y = event.getY();
			当前平移x = x轴平移参数;
			当前平移y = y轴平移参数;
		} else if (事件 == MotionEvent.ACTION_MOVE) {
			滑动距离x = event.getX() - 点x;
			滑动距离y = event.getY() - 点y;
			x轴平移参数 = 当前平移x + (int) 滑动距离x;
			y轴平移参数 = 当前平移y + (int) 滑动距离y;
		}
	}

	@Override
	public void 坐标轴滑动偏移_原点控制(MotionEvent event, int 事件) {
		if (事件 == MotionEvent.ACTION_DOWN) {
			点x = event.getX();
			点y = event.getY();
			当前原点x = 原点位置x;
			当前原点y = 原点位置y;
		} else if (事件 == MotionEvent.ACTION_MOVE) {
			滑动距离x = event.getX() - 点x;
			滑动距离y = event.getY() - 点y;
			// Moving the origin also changes the first tick index that 绘制坐标 computes, whereas the
			// pan handler leaves it unchanged.
			原点位置x = 当前原点x + (int) 滑动距离x;
			原点位置y = 当前原点y + (int) 滑动距离y;
		}
	}

	float 点x;
	float 点y;
	float 滑动距离x;
	float 滑动距离y;
	int 当前原点x;
	int 当前原点y;
	int 当前平移x;
	int 当前平移y;

	/**
	 * Allocates a new point on every call, which happens for each tick end and label drawn.
	 */
	private 直线坐标轴旋转公式.点 抽取获取旋转坐标(直线坐标轴旋转公式.点 点, double x, double y, double 角度) {
		直线坐标轴旋转公式.点 mm = new 直线坐标轴旋转公式.点();
		mm.x = x;
		mm.y= y;
		直线坐标轴旋转公式.点 xiaoFang =直线坐标轴旋转公式.旋转后坐标_角度(点, mm, 角度);
		return xiaoFang;
	}
}
