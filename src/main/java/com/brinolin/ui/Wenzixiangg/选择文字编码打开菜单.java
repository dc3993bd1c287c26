package com.brinolin.ui.Wenzixiangg;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

//选择用哪种文字编码重新打开文本文件
public class 选择文字编码打开菜单 extends PopupWindow {
	public static final String[] 编码列表 = {"UTF-8", "GBK", "GB2312", "GB18030", "BIG5", "UTF-16", "UTF-16LE", "UTF-16BE", "ISO-8859-1"};
	public 点击回调 回调;
	LinearLayout 列表;

	public 选择文字编码打开菜单(Context context) {
		super(context);
		列表 = new LinearLayout(context);
		列表.setOrientation(LinearLayout.VERTICAL);
		列表.setBackgroundColor(Color.WHITE);
		int 间距 = (int) (context.getResources().getDisplayMetrics().density * 10);
		for (final String 编码 : 编码列表) {
			TextView 编码按钮 = new TextView(context);
			编码按钮.setText(编码);
			编码按钮.setTextColor(Color.BLACK);
			编码按钮.setPadding(间距 * 2, 间距, 间距 * 2, 间距);
			编码按钮.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
					if (回调 != null) {
						回调.点击编码(编码);
					}
				}
			});
			列表.addView(编码按钮);
		}
		setContentView(列表);
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		数据变化时重新设置宽高2();
	}

	//按内容重新测量菜单的宽高
	public void 数据变化时重新设置宽高2() {
		列表.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		setWidth(列表.getMeasuredWidth());
		setHeight(列表.getMeasuredHeight());
	}

	public interface 点击回调 {
		void 点击编码(String 编码);
	}
}
