package com.brinolin.ui.Main;

import android.view.View;

import com.brinolin.ui.R;

// 这里定义从长按开始 底部出现的按钮  
public class MainActivity底部菜单管理 {
    
	public static View 窗口显示底部;
	public View 底部长按按钮出现;
	public View l复制文件按钮;
	public static MainActivity底部菜单管理 底部菜单管理;
	
	private MainActivity底部菜单管理(){
		底部长按按钮出现 = 窗口显示底部.findViewById(R.id.ll_main底部长按按钮出现);
		l复制文件按钮 = 窗口显示底部.findViewById(R.id.ll复制文件操作的按钮);
	}
	
	public static void 初始化(View bottomView) {
		// The constructor looks up its buttons inside 窗口显示底部, so this must be assigned before the
		// instance is created.
		MainActivity底部菜单管理.窗口显示底部 = bottomView;
		底部菜单管理 = new MainActivity底部菜单管理();
	}
	

	
	public void 复制粘贴状态的菜单() {
	}
	
	public void 文件管理界面长按显示菜单() {
		底部长按按钮出现.setVisibility(View.VISIBLE);
		l复制文件按钮.setVisibility(View.GONE);
		窗口显示底部.setVisibility(View.VISIBLE);
	}
	
	public void 隐藏部分只显示粘贴() {
		底部长按按钮出现.setVisibility(View.GONE);
		窗口显示底部.setVisibility(View.VISIBLE);
	}

	/**
	 * Hides both button rows but leaves 窗口显示底部 itself visible.
	 */
	public void 全部隐藏() {
		底部长按按钮出现.setVisibility(View.GONE);
		l复制文件按钮.setVisibility(View.GONE);
		
		窗口显示底部.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Returns null until 初始化 has run.
	 */
	public static MainActivity底部菜单管理 get底部菜单管理(){
		return 底部菜单管理;
	}
}
