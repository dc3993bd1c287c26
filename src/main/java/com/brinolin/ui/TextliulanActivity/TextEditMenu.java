package com.brinolin.ui.TextliulanActivity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.view.MenuPopupWindow;
import com.brinolin.ui.R;

// 修改弹出列表
public class TextEditMenu extends MenuPopupWindow {

	public TextView 显示文本文件详细信息;
	public TextView 文本编辑菜单设置按钮;
	// 构造函数
	public TextEditMenu(Context context) {
		super(context);
		bindViews();
	}

	@Override
	public Integer 设置布局() {
		return R.layout.cd_wbbjxxtc;
	}
	/**
	 * Both ids must be found, or 设置按钮点击 fails on a null button.
	 */
	void bindViews() {
		显示文本文件详细信息 = findViewById(R.id.显示文本文件详细信息);
		文本编辑菜单设置按钮 = findViewById(R.id.文本编辑菜单设置按钮);
	}
	public void 设置按钮点击(View.OnClickListener listener) {
		文本编辑菜单设置按钮.setOnClickListener(listener);
	}
}
