/*
 * Shows one image file full screen, with zoom and rotate buttons, an info panel and an exit
 * button. The file path comes from the launching intent's extras under the key held in 图片. It is
 * decoded into the static bitmap and handed to the EnlargeImageView. If the intent has no extras,
 * the static bitmap already in place is displayed instead. onDestroy recycles the bitmap only when
 * this activity loaded it itself, which 回收 tracks.
 */
package com.telvadex.activity.imageliulan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jalratia.example.com.gongjubao2.R;

import com.lantetec.u5176u5b83.log;
import com.telvadex.activity.meiti.imageliulan.EnlargeImageView;

import java.io.File;

import common.file.process.FileUtils;
import common.thread.ThreadPool;
import common.statics.TimeCalc;

public class ImageliulanqiActivity extends Activity{
	TextView 图片名称;
	Button 左旋按钮,右旋按钮;
    ImageView 放大按钮,缩小按钮,退出按钮;
	LinearLayout 显示图片详细信息布局;
	ImageView 详细信息按钮;
	TextView 图片详细信息显示;
	EnlargeImageView 图片浏览;
	LinearLayout 浏览图片其它控件;
	View 浏览图片界面点击隐藏显示;
	
	/**
	 * Static, so it outlives any single activity instance and can be set before launch for the
	 * no-extras case.
	 */
	public static Bitmap bitmap=null;
	File 当前图片路径;
	public static  String 图片="图片";
	public static String 图片当面目录="";
	boolean 显示图片详细信息=false;
	/**
	 * When true, onDestroy recycles and clears the static bitmap. It is set false when the image
	 * was supplied from outside.
	 */
	public boolean 回收=true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);  
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
		            WindowManager.LayoutParams.FLAG_FULLSCREEN);   
		
		setContentView(R.layout.activity_imageliulanqi);
		 
		控件();
		// 操作 and 数据 use the views bound by 控件, so 控件 must run first.
		操作();
		数据();
	}
	void 操作(){
		退出按钮.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		//——————————————————————————————————————图片详细信息——————
		详细信息按钮.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				// The flag tracks visibility, and it starts false to match a panel that is
				// initially hidden.
				if(显示图片详细信息){
					显示图片详细信息布局.setVisibility(View.GONE);
				}else{
					显示图片详细信息布局.setVisibility(View.VISIBLE);
				}
				显示图片详细信息=!显示图片详细信息;
				
			}});
			
			浏览图片界面点击隐藏显示.setOnTouchListener(new View.OnTouchListener(){
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					// Touches are passed to the activity's onTouchEvent, and returning false
					// leaves the view's own touch handling to run as well.
					onTouchEvent(event);
					
					return false;
				}
				});
	}

	/**
	 * One listener handles all four zoom and rotate controls. Each one acts on the image around
	 * the screen centre.
	 */
	View.OnClickListener 按钮操作1=new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			
			if(view==缩小按钮){
				图片浏览.缩小图片屏幕中心();
			}else if(view==放大按钮){
				图片浏览.放大图片屏幕中心();
			}else if(view==左旋按钮){
				图片浏览.左旋图片屏幕中心();
			}else if(view==右旋按钮){
				图片浏览.右旋图片屏幕中心();
			}	
		}
	};
	void 控件(){
		左旋按钮=(Button) findViewById(R.id.左旋图片);
		右旋按钮=(Button) findViewById(R.id.右旋图片);
		左旋按钮.setOnClickListener(按钮操作1);
		右旋按钮.setOnClickListener(按钮操作1);
		
		//放大缩小两个按钮 ———————
		缩小按钮=(ImageView) findViewById(R.id.图片浏览界面缩小操作);
		放大按钮=(ImageView) findViewById(R.id.图片浏览界面放大操作);
		缩小按钮.setOnClickListener(按钮操作1);
		放大按钮.setOnClickListener(按钮操作1);
		退出按钮=(ImageView) findViewById(R.id.点击返回推测图片浏览);
		显示图片详细信息布局=(LinearLayout) findViewById(R.id.显示图片详细信息布局);
		详细信息按钮=(ImageView) findViewById(R.id.显示图片详细信息按钮);
		图片详细信息显示=(TextView) findViewById(R.id.图片详细信息显示);
		浏览图片界面点击隐藏显示=findViewById(R.id.浏览图片界面点击隐藏显示);
		图片浏览=(EnlargeImageView) findViewById(R.id.iv_ku_图片浏览);
		图片名称=(TextView) findViewById(R.id.tv_ku_图片名称);
		浏览图片其它控件=(LinearLayout) findViewById(R.id.浏览图片其它控件);
	}
	private void 数据() {
		Intent in = getIntent();
		final Bundle bd = in.getExtras();
		String 地址 = "";
		
		if (bd != null) {
			地址 = bd.getString(图片);
			当前图片路径=new File(地址);
			if(当前图片路径.exists()){
				bitmap = BitmapFactory.decodeFile(地址);
				if (bitmap == null) {
					log.ts(ImageliulanqiActivity.this, "加载图片信息失败");
				}
			}else{
				log.ts(ImageliulanqiActivity.this, "图片文件不存在");
			}
			// Any failure (missing file or undecodable image) skips the info text and the image
			// hand-off below.
			if (当前图片路径 == null || 当前图片路径.exists()==false ||bitmap==null) {
				log.ts(ImageliulanqiActivity.this, "加载数据失败或者文件不存在");
				 // 提示后延迟关闭界面
				 ThreadPool.执行线程(new Runnable(){
							@Override
							public void run() {
								try {
									Thread.sleep(2000);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								finish();
							}
						});
				return;
			}
			
			
			图片名称.setText(当前图片路径.getName());
			int 宽 = bitmap.getWidth();
			int 高 = bitmap.getHeight();
			String 图片大小 = FileUtils.获取文件大小(当前图片路径.length());
			String 日期="\n文件日期："+TimeCalc.计算时间(当前图片路径.lastModified());
			String 位置="\n文件位置："+地址;
			// The panel shows pixel size, formatted file size, modification time and the full
			// path.
			图片详细信息显示.setText("宽高：" + 宽 + "x" + 高 + "\n文件大小：" +
				图片大小+日期+"\n"+"位置坐标：\n图片日期："+位置);
			
		}else{
			// With no extras the bitmap was not loaded here, so it is displayed but not recycled
			// on destroy.
			回收=false;
		}
//——————————————————————自定义控件——————————————————————————————————————————————————————————————————
		图片浏览.设置图片(bitmap);
	}
	public void onClick(View v)
	{
		v.getId();
	}
	@Override
	protected void onPause()
	{
		super.onPause();
		
	}
	@Override
	protected void onDestroy(){
		super.onDestroy();
		// Recycling frees the pixels, and nulling the static stops a later instance from reusing a
		// recycled bitmap.
		if(回收){
			if(bitmap!=null){
				bitmap.recycle();
				bitmap = null;
			}
		}
	}
}
