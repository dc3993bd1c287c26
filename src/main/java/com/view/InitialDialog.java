/*
 * Wraps a Dialog that shows an inflated layout. It adds a sizing helper and typed view lookup.
 * Callers reach the underlying Dialog through the public field to show or dismiss it.
 */
package com.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.app.utils.ScreenUtils;

@Deprecated
public class InitialDialog {

	public Dialog dialog;

	public InitialDialog(Activity context, int layoutid) {
		dialog = new Dialog(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(layoutid, null);
		dialog.setContentView(view);

	}

	public void 设置自定义大小(Context context, int width, int height) {

		Window window = dialog.getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		// Width and height are given in dp and pass through ScreenUtils.dp2px before being set on
		// the window.
		attributes.width = ScreenUtils.dp2px(context, width);
		attributes.height = ScreenUtils.dp2px(context, height);
		window.setAttributes(attributes);

	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findViewById(int viewid) {
	// The cast is unchecked, so asking for the wrong view type throws ClassCastException where the
	// result is assigned.
	return  (T) dialog.findViewById(viewid);
	}
}
