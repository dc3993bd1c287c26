/*
 * Keeps shared size, origin and pan state for chart drawers and updates it from touch events. The
 * touch methods take an action code, 0 on press and 2 on move. On press they save the touch point
 * and the current offset or origin. On move they set the value to that saved copy plus the
 * finger's travel since the press, so each move needs an earlier press. Drawers read the resulting
 * x轴平移 and y轴平移 when placing data.
 */
package com.lantetec.u7ed8u56fe.u5171u540cu53c2u6570;

import android.view.MotionEvent;
import android.view.View;

public class u5750u6807u56feu5f62u64cdu4f5c {
	@Deprecated
	public double 屏幕宽;
	@Deprecated
	public double 屏幕高;
	public int 控件宽;
	
	public int 控件高;
	/**
	 * 按下时原点的位置
	 */
	double 当前原点x;
	double 当前原点y;
	
	public double 当前平移x;
	public double 当前平移y;
	
	/**
	 * 正常坐标系的原点
	 */
	public double 原点x = 0;
	public double 原点y = 0;
	/**
	 * 坐标轴旋转角度
	 */
	public float x轴旋转角度 = 0;
	public float y轴旋转角度 = 0;
	public float x轴缩放;
	public float y轴缩放;
	
	public float 放大 = 1;
	/**
	 * 滑动的距离
	 */
	public float 滑动距离x ;
	public float 滑动距离y ;
	
	float 初始中心点x;
	float 初始中心点y;
	
	/**
	 *  视图
	 */
	public View view;
	/**
	 * 当前进度百分比
	 */
	float 当前百分比 = 0;
	public float 点x;
	public float 点y;
	public double 缩放中心x;
	public double 缩放中心y;
	private int x轴像素间隔;
	private int y轴像素间隔;
	public  int x轴平移;
	public int y轴平移;
	
	/**
	 * 数据刻度 x轴中 每个数据占多少像素
	 */
	public double x轴向数据单位密度;
	public double y轴向数据单位密度;
	
	float 双指x1;
	float 双指y1;
	
	float 双指x2;
	float 双指y2;
	
	float 双指点直线x;
	float 双指点直线y;
	
	float 双指移动中心点x;
	float 双指移动中心点y;
	
	public void 设置宽高(int 宽,int 高){
		屏幕宽 = 宽;
		屏幕高 = 高;
		控件宽 = 宽;
		控件高 = 高;
	}

	public void 设置进度(float p){
		当前百分比 = p;
	}
	
	/**
	 * 按播放进度设置x轴平移
	 * @param 当前进度 当前播放时间
	 * @param 总时长 总时长
	 * @param 总像素 总像素
	 */
	public void 设置进度(long 当前进度,long 总时长,double 总像素){
		// This is the negated share of the total width: 30000 of 60000 with 600 px gives -300,
		// moving the content left by half. A zero 总时长 makes a non-finite quotient, which the int
		// cast turns into 0 or an extreme value.
		x轴平移 = -(int)(((double)当前进度)/总时长*总像素);
	}
	
	public double [] 缩放(double 当前值,double 数据x轴原点,double 缩放中心,double 缩放大小,float 缩放倍速){
		
		// Each result mirrors a value about a reference by the speed factor: value 100, centre 150
		// and speed 0.5 give 175, and size 2 with origin 1 gives 2.5.
		double 距离 = (缩放中心-当前值);
		return new double []{缩放中心+距离*缩放倍速,缩放大小+(缩放大小-数据x轴原点)*缩放倍速};
	}
	
	/**
	 * @param event
	 * @param 折线图 触摸动作，0为按下，2为移动
	 */
	public void 双指缩放(MotionEvent event ,int 折线图){
		
		if(event.getPointerCount()==2){
			双指x1 = event.getX(0);
			双指y1 = event.getY(0);
			
			双指x2 = event.getX(1);
			双指y2 = event.getY(1);
			
			双指点直线x = (双指x1+双指x2)/2;
			双指点直线y = (双指y1+双指y2)/2;
			
			// Only the midpoint's travel is used, so the origin pans with the fingers and no scale
			// value changes: a press at (100,200) then a move to (130,190) shifts the origin by
			// (30,-10).
			if(折线图 ==0){
				初始中心点x = 双指点直线x;
				初始中心点y = 双指点直线y;
				当前原点x = 原点x;
				当前原点y = 原点y;
			}else if(折线图 == 2){
				//反算原点位置
				原点x = 当前原点x + (双指点直线x - 初始中心点x);
				原点y = 当前原点y + (双指点直线y - 初始中心点y);
			}
		}
	}
	
	public void 坐标轴平移_参数控制(MotionEvent event ,int 折线图){
		if(折线图 ==0){
			点x = event.getX();
			点y = event.getY();
			
			当前平移x = x轴平移;
			当前平移y = y轴平移;
		}else if(折线图 == 2){
			滑动距离x = event.getX()-点x;
			滑动距离y = event.getY()-点y;
			
			x轴平移 =(int) (当前平移x + 滑动距离x);
			y轴平移 = (int)(当前平移y + 滑动距离y);
		}
	}
	
	/**
	 * 滑动后获取偏移量
	 * @param 折线图
	 * 执行条件
	 */
	public void 坐标轴滑动偏移_原点控制(MotionEvent event ,int 折线图){
		// The offset update runs first, and the origin then moves by the same travel, cut to whole
		// pixels.
		坐标轴平移_参数控制(event,折线图);
		
		if(折线图 ==0){
			点x = event.getX();
			点y = event.getY();
			
			当前原点x = 原点x;
			当前原点y = 原点y;
		}else if(折线图 == 2){
			滑动距离x = event.getX()-点x;
			滑动距离y = event.getY()-点y;
			
			原点x = 当前原点x + (int)滑动距离x;
			原点y = 当前原点y + (int)滑动距离y;
			
		}
	}
	
	/**
	 *  根据测量规格设置宽高
	 * @param widthMeasureSpec
	 * @param heightMeasureSpec
	 */
	@Deprecated
	public void 获取宽高(int widthMeasureSpec, int heightMeasureSpec){
		控件宽 = (int) (屏幕宽 = View.MeasureSpec.getSize(widthMeasureSpec));
		控件高 = (int) (屏幕高 = View.MeasureSpec.getSize(heightMeasureSpec));
		设置宽高(控件宽, 控件高);
	}
	
	
	
}
