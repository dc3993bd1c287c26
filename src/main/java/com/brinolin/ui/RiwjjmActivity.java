/*
 * Shows the files of one log folder in a list, and lets a button hand control to code registered
 * in a static callback. onCreate finds the views, attaches the shared click listener, then fills
 * the adapter, so the list view exists before setAdapter runs. The static 操作回调 is shared by every
 * instance and must be assigned elsewhere before the button is pressed.
 */
package com.brinolin.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lantetec.u5176u5b83.log;
import com.brinolin.Application.AppCrashInfoCollector;
import com.brinolin.数据适配.u65e5u5fd7u6587u4ef6u5217u8868u6570u636eu9002u914d;
import com.brinolin.base.BaseActivity;

import java.io.File;

public class RiwjjmActivity extends BaseActivity
{
	ListView 显示日志文件的列表;
	Button 跳转到日志文件目录;
	LinearLayout 长按列表出现的视图;
	Button 发到群里;
	u70b9u51fb click = new u70b9u51fb();
	u65e5u5fd7u6587u4ef6u5217u8868u6570u636eu9002u914d 日志列适配;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rizwjjm);
		控件();
		操作();
		数据();
	}
	void 数据(){
		日志列适配 = new u65e5u5fd7u6587u4ef6u5217u8868u6570u636eu9002u914d(this);
		AppCrashInfoCollector 文件管理 = AppCrashInfoCollector.getInstance();
		
		// 错误信息保存路径 names the last crash file (null before any crash); the collector writes into this folder.
		File file = new File(文件管理.手机内存根目录 + "/Android/小文件管理");
		// When the folder is missing, 设置数据 is never called but the adapter is still attached;
		// listFiles returns null if the path is not a directory or cannot be read.
		if(file.exists()){
			File[] files = file.listFiles();
			日志列适配.设置数据(files);
		}
		显示日志文件的列表.setAdapter(日志列适配);
	}
	
	void 控件(){
		跳转到日志文件目录 = (Button)findViewById(R.id.跳转到日志文件目录);
		显示日志文件的列表 = (ListView)findViewById(R.id.显示日志文件的列表);
		长按列表出现的视图 = (LinearLayout)findViewById(R.id.长按列表出现的视图);
		发到群里 = (Button)findViewById(R.id.发到群里);
	}
	
	void 操作(){
		跳转到日志文件目录.setOnClickListener(click);
		发到群里.setOnClickListener(click);
	}
	public class u70b9u51fb implements  View.OnClickListener{

		@Override
		public void onClick(View view)
		{
			switch(view.getId()){
				case R.id.跳转到日志文件目录:
					if(操作回调 == null){
						log.ts(RiwjjmActivity.this, "开发者写代码忘了设置回调");
					}else{
						// The callback runs before finish, so it executes while this activity is
						// still alive; with no callback assigned the screen stays open.
						操作回调.跳转到文件界面目录();
						finish();
					}
					break;
			}
		}

	}
	
	public static u56deu8c03 操作回调;
	
	public interface u56deu8c03{
		void 跳转到文件界面目录();
	}
}
