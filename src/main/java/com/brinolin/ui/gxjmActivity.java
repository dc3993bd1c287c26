/*
 * Shows a screen whose text view is filled with fixed developer notes about the app, its limits
 * and its plans, and whose second text view opens the release page in a browser when tapped.
 */
package com.brinolin.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class gxjmActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gxjmdz);
		更新说明设置文字=(TextView)findViewById(R.id.更新说明设置文字);
		// The text is set in code, not taken from resources, so changing it means editing this
		// string.
		更新说明设置文字.setText("开发者的话："
				+ "本软件个人开发，冷启动无全盘扫描，媒体文件是读取数据库显示，"
				+ "每次更新都优化到尽量减少对手机存储读写次数。好想备案，也想上架到各大应用商店，"
				+ "这些都要钱，我也没靠写代码赚过一分钱\n如果应用出现闪退或者其它问题，请在“手机存储目录/Android/小文件管理”把错误的日志信息文件\n"
				+ "上传到群里给我查看才能进行修复错误，如果没有这个文件那说明程序没出现异常\n\n"
				+ "待增加的更新：操作文件有通知、音乐播放有列表、列表或单曲循环、单曲播放、随机播放...   "
				+ "安卓13、14能浏览 /sdcard/Android/data和/sdcard/Android/obb 目录，暂不做安卓11、12浏览data目录，\n"
				+ "我下班后仅有1小时写代码，还有多个程序在更新，但不对外分享。安卓11、12访问操作data目录已完成，\n"
				+ "但完善适配要修改地方太多了，用户量不多，浪费时间精力，我要把时间精力放在有用的地方，\n"
				+ "仅有安卓11、12没法访问data不影响使用，建议把系统升级到安卓13或者用mt、es文件管理器。\n"
				+ "计划：完善音频播放能创建歌单、图片浏览列表等\n"
				+ "本软件完全离线无联网权限\n\n"
				+ "问题：打开200KB以上的文本文件卡顿，经过排查不是我的问题，控件EditText控件的问题，\n"
				+ "所以我编写了个输入框，加载文件文件过大时会自动跳转到我自定义的输入框中不卡顿\n\n"
				+ "我不是做编程相关工作，业余时间开发维护的软件没法和别人一样\n"
				+ "有大量时间快速完善多种功能，现在还是半成品，新功能会测试稳定可靠才把apk文件上传，\n"
				+ "最长3个月更新一次，有时可能14天更新，部分界面控件是默认。另外我还开发端对端加密的即时通讯的程序，"
				+ "每条消息的加密的密码都不一样的动态密码，但又能保证双方都能解开，正在研究进一步增大随机密码的复杂度");
		点击跳转浏览器更新 = (TextView)findViewById(R.id.点击跳转浏览器更新);
		点击跳转浏览器更新.setOnClickListener(按钮点击);
	}
	
	/**
	 * This listener is a field initializer, so it already exists when onCreate registers it on the
	 * link view.
	 */
	View.OnClickListener 按钮点击 = new View.OnClickListener() {
		
		@Override
		public void onClick(View 点击视图) {
			// The check compares the clicked view by identity, so clicks from any other view that
			// shares this listener do nothing.
			if(点击跳转浏览器更新 == 点击视图) {
				// ACTION_VIEW lets whatever app handles the URI open it, and startActivity throws
				// ActivityNotFoundException if no app can.
				Intent 跳转 = new Intent(Intent.ACTION_VIEW);    
				跳转.setData(Uri.parse("https://code.example/developer/project/releases")); 
				startActivity(跳转);
			}
		}
	};
	
	TextView 更新说明设置文字;
	TextView 点击跳转浏览器更新;
	
}
