package com.brinolin.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lantetec.u5176u5b83.log;
import com.brinolin.Application.u5e94u7528u5f02u5e38u5d29u6e83u4fe1u606fu6536u96c6u5c0fu6587u4ef6u7ba1u7406;
import com.brinolin.u6570u636eu9002u914d.u65e5u5fd7u6587u4ef6u5217u8868u6570u636eu9002u914d;
import com.telvadex.activity.u57fau672cactivity;

import java.io.File;

public class RiwjjmActivity extends u57fau672cactivity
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
		// 控件 must run first, because 操作 and 数据 use the views it looks up.
		控件();
		操作();
		数据();
	}
	void 数据(){
		日志列适配 = new u65e5u5fd7u6587u4ef6u5217u8868u6570u636eu9002u914d(this);
		u5e94u7528u5f02u5e38u5d29u6e83u4fe1u606fu6536u96c6u5c0fu6587u4ef6u7ba1u7406 文件管理 = u5e94u7528u5f02u5e38u5d29u6e83u4fe1u606fu6536u96c6u5c0fu6587u4ef6u7ba1u7406.getInstance(this);
		
		File file = new File(文件管理.错误信息保存路径);
		// When the directory is missing, the adapter is still attached, just without data.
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
			// Only 跳转到日志文件目录 is handled; clicks on 发到群里 fall through with no effect.
			switch(view.getId()){
				case R.id.跳转到日志文件目录:
					// The callback is static and must be set by the caller beforehand. The
					// activity closes only when it is set.
					if(操作回调 == null){
						log.ts(RiwjjmActivity.this, "开发者写代码忘了设置回调");
					}else{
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
