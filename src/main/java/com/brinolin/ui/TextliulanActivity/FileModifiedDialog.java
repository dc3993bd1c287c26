/*
 * Shows a popup with three buttons for a file that was changed and forwards each click to one
 * callback. The constructor binds the three buttons from the layout that 布局文件 names, then attaches
 * one shared listener, which picks the callback method by the clicked view's id. Until 设置回调 is
 * given a callback, clicks do nothing.
 */
package com.brinolin.ui.TextliulanActivity;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.view.PopupDialog;
import com.brinolin.ui.R;

// 文件被修改
public class FileModifiedDialog extends PopupDialog {
	// 步骤：1声明
	Button overwriteButton, saveAsButton, cancelButton;
	ClickListener click = new ClickListener();
	// 回调函数
	ButtonCallback callback;

	public FileModifiedDialog(Context context) {
		super(context);
		// setupListeners uses the button fields that bindViews fills, so this order must stay.
		bindViews();
		setupListeners();
	}
	// 步骤：2绑定
	void bindViews() {
		overwriteButton = findViewById(R.id.文件被修改点击覆盖);
		saveAsButton = findViewById(R.id.文件被修改点击另存);
		cancelButton = findViewById(R.id.文件被修改点击取消);
	}

	// 步骤：3监听
	void setupListeners() {
		overwriteButton.setOnClickListener(click);
		saveAsButton.setOnClickListener(click);
		cancelButton.setOnClickListener(click);
	}
	// 步骤：4处理的事件
	public class ClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// 操作
			switch (v.getId()){
				case R.id.文件被修改点击取消:
					if ( callback != null)
						callback.点击取消();
					break;
				case R.id.文件被修改点击另存:
					if ( callback != null)
						callback.点击另存();
					break;
				case R.id.文件被修改点击覆盖:
					if ( callback != null)
						callback.点击覆盖();
					break;
			}
		}
	}

	public void 设置回调(ButtonCallback callback) {
		this.callback = callback;
	}

	@Override
	protected int 布局文件() {
		return R.layout.tc_wjbxgtstc;
	}

	// 声明接口
	public interface ButtonCallback {
		void 点击取消();
		void 点击另存();
		void 点击覆盖();
	}
}
