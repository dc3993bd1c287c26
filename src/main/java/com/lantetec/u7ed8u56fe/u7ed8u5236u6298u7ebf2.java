/*
 * Draws a filled waveform from an int array or an Integer list. Index i maps to x through
 * x轴向数据单位密度, and each value maps to a height above the baseline through y轴向数据单位密度, both shifted by
 * the inherited pan offsets. The int 原点x and 原点y declared here hide the parent's double fields, so
 * the parent's origin-moving touch methods do not move this drawing, while the pan offsets are
 * shared. The setters choose which data mode the draw method reads.
 */
package com.lantetec.u7ed8u56fe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.app.utils.ScreenUtils;
import com.lantetec.u7ed8u56fe.u5171u540cu53c2u6570.u5750u6807u56feu5f62u64cdu4f5c;

import java.util.ArrayList;

public class u7ed8u5236u6298u7ebf2 extends u5750u6807u56feu5f62u64cdu4f5c {
	public static final int int类型 = 2;
	public static final int int集合数据 = 3;
	public int 原点x = 500;
	public int 原点y = 1500;
	
	public int 数据类型 = int类型;
	
	public int[] 数据 = new int[1];
	
	ArrayList<Integer> 集合数据 = new ArrayList<>(0);
	
	
	
	public int 横缩放倍速 = 0;
	public int 纵缩放倍速 = 0;
	public double x轴向数据单位密度 ;
	public double y轴向数据单位密度 ;
	
	@Deprecated
	private double x轴刻度单位 = 10;
	@Deprecated
	private double y轴刻度单位 = 15;
	double x轴像素间隔 ;
	double y轴像素间隔 ;
	
	public double x轴向总像素 ;
	double 转换y像素数量 ;
	boolean 绘制顶部数据 = false;
	
	int 折线图进度 = 0;
	
	Paint paint = new Paint();
	/**
	 * If dp2px returns 30, the x density is 30/10 = 3 px per item and the y density is 30/15 = 2
	 * px per unit.
	 */
	public u7ed8u5236u6298u7ebf2(Context context, int width, int height) {
		屏幕宽 = (double) width;
		屏幕高 = height;
		控件宽 = width;
		控件高 = height;
		x轴像素间隔 = ScreenUtils.dp2px(context ,10);
		y轴像素间隔 = x轴像素间隔;
		
		设置x轴像素单位间隔(x轴刻度单位,x轴像素间隔);
		设置y轴像素单位间隔(y轴刻度单位,y轴像素间隔);
		
		//设置像素点密度
	}
	
	public void 设置y轴像素单位间隔(double 数据y轴,double 像素y轴){
		y轴刻度单位 = 数据y轴;
		y轴像素间隔 = 像素y轴;
		
		y轴向数据单位密度 = y轴像素间隔/y轴刻度单位;
	}
	@Deprecated
	public void 设置x轴像素单位间隔(double 数据x轴,double 像素x轴){
		x轴刻度单位 = 数据x轴;
		x轴像素间隔 = 像素x轴;
		
		x轴向数据单位密度 = x轴像素间隔/x轴刻度单位;
	}
	public void 设置x轴没个单位多少像素单位(double 像素x轴){
		
		x轴像素间隔 = 像素x轴;
		
		x轴向数据单位密度 = x轴像素间隔/x轴刻度单位;
	}
	public volatile float 数据x轴=0;
	public void 绘制普通波形图(Canvas canvas){
		
		paint.setColor(Color.RED);
		Path path = new Path();
		if(折线图进度<0){
			折线图进度 = -(折线图进度);
		}
		path.moveTo(原点x+x轴平移, 原点y+y轴平移);
		int 开始下标=0,结束下标=0;
		// This is reset so that when no point is drawn, the closing edge falls back to x = 0.
		数据x轴 =0;
		if(数据类型 ==int类型){
			
			开始下标 = 0 ;
			结束下标 = 数据.length;
			
			结束下标 = 数据.length/2;
			
			for (int i = 开始下标; i <数据.length; i++) {
				
				数据x轴 = (int) ((原点x+(i* x轴向数据单位密度))+x轴平移);
				if(数据x轴 <0){
					continue;
				}
				
				int 数据y轴 =数据[i];
				转换y像素数量 = 数据y轴* y轴向数据单位密度;
				// Subtracting moves larger values up, since screen y grows downward.
				path.lineTo(数据x轴,(float) (原点y-转换y像素数量+y轴平移));
				
				// The first point past the right edge is still added, so the line reaches the
				// border before the loop stops.
				if(数据x轴>控件宽){
			 		break;
				}
			}
		}else if (数据类型 ==int集合数据) {
			开始下标 = 0;
			//向左平移时跳过已移出的数据
			double 平移数据量 = (原点x + x轴平移) / x轴向数据单位密度;
			if(平移数据量<0	){
				开始下标 = (int) -平移数据量;
			}
			结束下标 = 数据.length;
			结束下标=数据.length / 2;
			int 数据长度 = 集合数据.size();
			
			for (int i = 开始下标; i < 数据长度; i++) {
				
				数据x轴 = (int) ((原点x+(i * x轴向数据单位密度))+x轴平移);
				if(数据x轴 <0){
					continue;
				}
				
				int 数据y轴 =集合数据.get(i);
				转换y像素数量 = 数据y轴* y轴向数据单位密度;
				
				path.lineTo(数据x轴,(float) (原点y-转换y像素数量+y轴平移));
				
				if(数据x轴>控件宽){
		        	break;
				}
			}
		}
		//绘制底部
		path.lineTo(数据x轴, 原点y+y轴平移);
		path.lineTo(原点x+x轴平移, 原点y+y轴平移);
		
		// With the edge down to the baseline and back to the start, closing turns the curve into
		// an area that Paint's default fill style paints.
		path.close();
		
		paint.setColor(Color.parseColor("#0029F8"));
		canvas.drawPath(path,paint );
	}

	
	public void 左右移动位置(int x,int y){
		原点x = x;
		原点y = y;
	}
	
	/**
	 * @see u7ed8u5236u6298u7ebf2#设置绘制数据(java.util.ArrayList)
	 */
	public void 设置绘制数据(int[] v){
		数据类型 = int类型;
		数据 = v;
	}
	
	/**
	 * 用list数据绘制图像
	 */
	public void 设置绘制数据(ArrayList<Integer> v){
		// Switches to list mode; the array setter switches back to array mode. For example, 200
		// items at 3 px per item (a 30 px gap per 10 units) give 600 px in total.
		数据类型 = int集合数据;
		集合数据 = v;
		x轴向总像素 = v.size() * x轴向数据单位密度;
	}
}
