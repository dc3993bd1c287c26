package com.brinolin.ui.u5f39u7a97;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.view.PopupDialog;

/**
 * 添加扩展名弹窗：输入扩展名，选择类型
 * 类型：4文字 0图片 2声音 1视频
 */
public class u6dfbu52a0u6269u5c55u540du5f39u7a97 extends PopupDialog {
	public EditText 输入添加扩展名;
	public short 选择扩展名类型 = 4;
	Button 确定添加;

	public u6dfbu52a0u6269u5c55u540du5f39u7a97(Context context) {
		super(context);
		LinearLayout 布局 = new LinearLayout(context);
		布局.setOrientation(LinearLayout.VERTICAL);
		输入添加扩展名 = new EditText(context);
		输入添加扩展名.setHint("扩展名");
		布局.addView(输入添加扩展名);
		RadioGroup 类型选择 = new RadioGroup(context);
		类型选择.setOrientation(RadioGroup.HORIZONTAL);
		添加类型选项(类型选择, "文本", (short) 4);
		添加类型选项(类型选择, "图片", (short) 0);
		添加类型选项(类型选择, "声音", (short) 2);
		添加类型选项(类型选择, "视频", (short) 1);
		布局.addView(类型选择);
		确定添加 = new Button(context);
		确定添加.setText("添加");
		布局.addView(确定添加);
		setContentView(布局);
	}

	private void 添加类型选项(RadioGroup 类型选择, String 名称, final short 类型) {
		RadioButton 选项 = new RadioButton(getContext());
		选项.setText(名称);
		类型选择.addView(选项);
		选项.setChecked(类型 == 选择扩展名类型);
		选项.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				if (isChecked) {
					选择扩展名类型 = 类型;
				}
			}
		});
	}

	@Override
	protected int 布局文件() {
		return -1;
	}

	public void 设置点击(View.OnClickListener listener) {
		确定添加.setOnClickListener(listener);
	}
}
