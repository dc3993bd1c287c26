/*
 * Builds the text editor's popup menu from a layout that has a details label and a settings
 * button. It then appends a hidden 'reopen with encoding' item to the content view and creates an
 * encoding menu.
 */
package com.brinolin.ui.TextliulanActivity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.view.MenuPopupWindow;
import com.brinolin.ui.R;
import com.brinolin.ui.Wenzixiangg.选择文字编码打开菜单;

// 修改弹出列表
public class TextEditMenu extends MenuPopupWindow {

	public TextView 显示文本文件详细信息;
	public TextView 文本编辑菜单设置按钮;
	public TextView 设置按钮;
	public TextView 选择编码重新打开;
	public 选择文字编码打开菜单 选择编码打开菜单;
	// 构造函数
	public TextEditMenu(Context context) {
		super(context);
		bindViews();
		// 设置按钮 refers to the same view as 文本编辑菜单设置按钮, not to a separate button.
		设置按钮 = 文本编辑菜单设置按钮;
		选择编码重新打开 = new TextView(context);
		选择编码重新打开.setText("选择编码重新打开");
		// Hidden unless a caller that handles it (Wenzixiangg.TextActivity) makes it visible.
		选择编码重新打开.setVisibility(View.GONE);
		((ViewGroup) getContentView()).addView(选择编码重新打开);
		选择编码打开菜单 = new 选择文字编码打开菜单(context);
	}

	@Override
	public Integer 设置布局() {
		return R.layout.cd_wbbjxxtc;
	}
	void bindViews() {
		显示文本文件详细信息 = findViewById(R.id.显示文本文件详细信息);
		文本编辑菜单设置按钮 = findViewById(R.id.文本编辑菜单设置按钮);
	}
	public void 设置按钮点击(View.OnClickListener listener) {
		文本编辑菜单设置按钮.setOnClickListener(listener);
		// Both items share one listener, so that listener has to tell them apart by the clicked
		// view.
		选择编码重新打开.setOnClickListener(listener);
	}
	//内容变化后按内容重新测量菜单的宽高
	public void 数据变化时重新设置宽高2() {
		View view = getContentView();
		// Measuring with UNSPECIFIED lets the content take its natural size, which is then applied
		// as the popup's width and height.
		view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		设置宽高(view.getMeasuredWidth(), view.getMeasuredHeight());
	}
}
