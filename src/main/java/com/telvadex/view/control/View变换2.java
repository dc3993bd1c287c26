/*
 * Pinch-scales a view by calling layout() on it from touch events passed to 事件. ACTION_DOWN
 * records the first touch point and the view's bounds. The first two-pointer MOVE takes a new
 * baseline: both finger positions, their slope and angle, and their distance. After that, each
 * MOVE widens the view by the change in spacing and heightens it in proportion to its aspect
 * ratio. 动作 changes on ACTION_UP, set动作 and set重置.
 */
package com.telvadex.view.control;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class View变换2 {

	public static final int 移动 = 0;
	public static final int 缩放 = 1;
	/**
	 * Starts as 缩放, becomes 移动 on every ACTION_UP, and is set back to 缩放 by set重置.
	 */
	public int 动作 = 缩放;

	View rview;

	boolean is没有两指点击 = true;
	boolean is初始化单指移动 = false;
	boolean is缩放初始化 = false;
	int cleft, ctop, cright, cbottom;
	float wx = 0, wy = 0;
	float 初始斜率 = 0, 滑动斜率 = 0;
	float sX0, sY0, sx1, sy1;
	double 初始角度 = 0, 滑动角度 = 0, 初始距离 = 0, 滑动距离 = 0, 缩放大小 = 0, 旋转角度 = 0;
	double sum = 0;
	int widthBIheight;

	public View变换2(View view) {
		rview = view;
		cleft = rview.getLeft();
		ctop = rview.getTop();
		cright = rview.getRight();
		cbottom = rview.getBottom();
	}

	int left, top, right, bottom;

	/**
	 * 事件操作
	 * 
	 * @param event
	 */
	public void 事件(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			is没有两指点击 = true;
			sX0 = event.getX();
			sY0 = event.getY();

			left = rview.getLeft();
			top = rview.getTop();
			right = rview.getRight();
			bottom = rview.getBottom();
			// Integer division of two negative spans: a 300x100 view gives 3, and a 100x300 view
			// gives 0.
			widthBIheight = (left - right) / (top - bottom);
			Log.d("xxx", "" + "缩放比例：" + widthBIheight);
			if (widthBIheight < 0) {
				widthBIheight = -widthBIheight;
			}
			is没有两指点击 = true;
			is初始化单指移动 = true;
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() == 2) {
				float xd = event.getX() - sX0;
				float yd = event.getY() - sY0;
				if (is缩放初始化) {
					left += xd;
					top += yd;
					right += xd;
					bottom += yd;
				}
				// 缩放
				if (is没有两指点击) {
					is没有两指点击 = false;

					sX0 = event.getX();
					sY0 = event.getY();

					// 获取第二个点击坐标
					sx1 = event.getX(1);
					sy1 = event.getY(1);

					// Fingers lined up vertically would divide by zero, so a slope of 8000 stands
					// in, giving an angle just under 90 degrees.
					if (sx1 - sX0 == 0) {
						初始斜率 = 8000;
					} else {
						wy = sy1 - sY0;
						wx = sx1 - sX0;
						初始斜率 = wy / wx;
					}
					初始角度 = 角度(Math.atan(初始斜率), sX0, sY0, sx1, sy1);

					// 勾股定理：两指间距离
					float _x = sX0 - sx1;
					float _y = sY0 - sy1;
					初始距离 = Math.sqrt(_x * _x + _y * _y);
				}
				// Current distance between pointers 0 and 1; n次方方 with b=2 squares its argument.
				滑动距离 = Math.sqrt(n次方方(event.getX() - event.getX(1), 2)
						+ n次方方(event.getY() - event.getY(1), 2));
				缩放大小 = 滑动距离 - 初始距离;
				// Each horizontal side moves by 缩放大小 and each vertical side by 缩放大小 * height / width. With
				// ratio 3 and spacing +30, the width grows 60 and the height grows 20.
				rview.layout((int) (left - 缩放大小),
						(int) (top - 缩放大小 * (bottom - top) / (right - left)),
						(int) (right + 缩放大小),
						(int) (bottom + 缩放大小 * (bottom - top) / (right - left)));
			}
			break;
		case MotionEvent.ACTION_UP:
			动作 = 移动;
			break;
		}
	}

	public void set动作(int a) {
		动作 = a;
	}

	/**
	 * Puts the mode back to 缩放, clears rotation, and restores the bounds recorded by the
	 * constructor.
	 */
	public void set重置() {
		动作 = 缩放;
		rview.setRotation(0);
		rview.setRotationX(0);
		rview.setRotationY(0);
		rview.layout(cleft, ctop, cright, cbottom);
	}

	/**
	 * Squares the value once per pass, so b=2 gives a*a.
	 */
	float n次方方(float a, float b) {
		for (int i = 1; i < b; i++) {
			a *= a;
		}
		return a;
	}

	/**
	 * Radians to degrees, then +360 when x1>x0 and y1<y0, unchanged when both are greater, and
	 * +180 in every other case.
	 */
	double 角度(double tan, float x0, float y0, float x1, float y1) {
		double jiaodu = tan * 180 / Math.PI;

		if (y1 > y0 && x1 > x0) {
			jiaodu = jiaodu;
		} else if (y1 < y0 && x1 > x0) {
			jiaodu = 360 + jiaodu;
		} else if (y1 < y0) {
			if (x1 < x0) {
				jiaodu = jiaodu + 180;
			} else if (x1 == x0) {
				jiaodu = jiaodu + 180;
			} else {
				jiaodu = jiaodu + 180;
			}
		} else {
			jiaodu = jiaodu + 180;
		}
		return jiaodu;
	}
}
