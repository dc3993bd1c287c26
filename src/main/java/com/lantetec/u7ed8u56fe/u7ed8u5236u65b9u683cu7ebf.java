/*
 * Draws grid lines from per-column widths and per-row heights, starting at a drag offset that 触摸移动
 * updates and keeps inside a scroll boundary.
 */
package com.lantetec.u7ed8u56fe;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.lantetec.u7ed8u56fe.u5171u540cu53c2u6570.u5750u6807u56feu5f62u64cdu4f5c;

import java.util.ArrayList;
import java.util.List;

/**
 * 画方格线
 *
 */
public class u7ed8u5236u65b9u683cu7ebf extends u5750u6807u56feu5f62u64cdu4f5c{
	
	public int x间隔 = 10;
	public int y间隔 = 10;
	
	public int 绘制列下标 = 0;
	public int 绘制行下标 = 0;
	
	int 控制x=3;
	int 控制y=3;
	
	int 边界x=1000;
	int 边界y=1000;
	
	Paint paint = new Paint();
	List<Integer> 行高 = new ArrayList<>();
	List<Integer> 列宽 = new ArrayList<>();
	
	public u7ed8u5236u65b9u683cu7ebf() {
		paint.setStrokeWidth(2);
	}
	
	public void 设置每行列宽高数据(List<Integer> 行高,List<Integer> 列宽){
		this.行高 = 行高;
		this.列宽 = 列宽;
	}
	
	public void 绘制(Canvas canvas){
		// With either list empty, nothing is drawn.
		if(行高.size()==0 || 列宽.size()==0){
			return;
		}
		
		绘制列下标 = 绘制行下标 = 0;
		
		//先绘制x轴 即一列列的宽线。
		
		int 当前绘制x = 控制x;
		int 当前绘制y = 控制y;
		
		
		paint.setColor(Color.BLUE );
		while (true) {
			// Each step draws one line and then advances by the next width: widths [50,50] from x
			// 0 give lines at 0, 50 and 100, stopping earlier once 控件宽 is reached.
			if (当前绘制x >= 控件宽) {
				break;
			}
			canvas.drawLine(当前绘制x,当前绘制y ,当前绘制x ,控件高 , paint);
			if(绘制列下标 == 列宽.size()){
				break;
			}
			当前绘制x += 列宽.get(绘制列下标++);
		}
		
		当前绘制x = 控制x;
		
		//绘制y轴 即那一列行的高线
		paint.setColor(Color.RED );
		while (true) {
			if(当前绘制y >= 控件高){
				break;
			}
			canvas.drawLine(当前绘制x,当前绘制y,控件宽,当前绘制y, paint);
			
			if(绘制行下标 == 行高.size()){
				break;
			}
			
			当前绘制y += 行高.get(绘制行下标++);
			
		}
		
	}
	
	float dx,dy;
	public void 触摸移动(MotionEvent event){
		int action = event.getAction();
		float 点x = event.getX();
		float 点y = event.getY();
		
		if (action == MotionEvent.ACTION_DOWN) {
			当前平移x = 控制x;
			当前平移y = 控制y;
			dx = 点x;
			dy = 点y;
		} else if (action == MotionEvent.ACTION_MOVE) {
			float x = 点x-dx;
			float y = 点y-dy;
			控制x = (int) (当前平移x + x) ;
			控制y = (int) (当前平移y + y) ;
			 
			// This keeps the offset between -边界x+控件宽 and 0: a 1000 px boundary in a 400 px view
			// allows offsets from -600 to 0.
			if(控制x>0){
				控制x =0;
			}else if(控制x<-边界x+控件宽){
				控制x = -边界x+控件宽;
			}
			if(控制y>0){
				控制y =0;
			}else if(控制y<-边界y+控件高){
				控制y = -边界y+控件高;
			}
			
			
		}
	}
	
	public void 设置方格线滑动边界(long x,long y){
		// The cast cuts off values beyond the int range.
		边界x = (int) x;
		边界y = (int) y;
	}
	
}
