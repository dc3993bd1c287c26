/*
 * An abstract Dialog whose subclass names a layout in its constructor. The public view field
 * tracks whatever content was last set, so the setContentView overrides and the typed lookup
 * always refer to the current root. Sizing helpers either convert dp to pixels or size the window
 * against the screen metrics held by ScreenUtils.
 */
package com.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.app.utils.ScreenUtils;

	public abstract class PopupDialog extends Dialog {

		public View view ;
		Activity activity ;

		public PopupDialog(Context context) {
			super(context);
			// The context must be an Activity. Any other context throws ClassCastException here.
			this.activity = (Activity) context ;
			// This is called before subclass fields are initialized. A return value of -1 skips
			// inflation, leaving the view to be set later.
			viewid = 布局文件();
			if(viewid != -1){
				view = LayoutInflater.from(getContext()).inflate(viewid, null);
				setContentView(view);
			}

		}

		public void setContentView(View view, String title){
			super.setContentView(view);
			setTitle(title);
		}

		protected abstract int 布局文件();

		protected PopupDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
			// This constructor inflates no layout and leaves the activity field null.
			super(context, cancelable, cancelListener);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}

		@Override
		public void setContentView(View view) {
			super.setContentView(view);
			this.view = view;
		}

		public void 设置自定义大小(Context context, int width, int height) {

			Window window = getWindow();
			WindowManager.LayoutParams attributes = window.getAttributes();
			attributes.width = ScreenUtils.dp2px(context, width);
			attributes.height = ScreenUtils.dp2px(context, height);
			window.setAttributes(attributes);

		}

		public void 自适配宽高(View view){
			view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			int width = view.getMeasuredWidth();
			int height = view.getMeasuredHeight();

			Window window = getWindow();
			WindowManager.LayoutParams attributes = window.getAttributes();

			attributes.width = width;
			attributes.height = height;

			// The measured width is replaced by the screen width minus 50 px.
			attributes.width = ScreenUtils.displayMetrics.widthPixels - 50;


			// Example on a 1920 px-high screen: a measured height of 600 is below 960, so the
			// dialog becomes 1820 px high, while a measured height of 1200 is kept as is.
			if (height < ScreenUtils.displayMetrics.heightPixels / 2) {
				attributes.height = ScreenUtils.displayMetrics.heightPixels - 100;
			}else{
				attributes.height = height;

			}

			window.setAttributes(attributes);


		}

		@Override
		public void setContentView(int layoutResID) {
			// The inflated layout is also stored in view, as with the View overload.
			super.setContentView(view = LayoutInflater.from(getContext()).inflate(layoutResID, null));
		}

		public int viewid ;

		@Override
		public void show() {
			super.show();
		}

		@SuppressWarnings("unchecked")
		public <T extends View> T id(int id) {
			return (T) (findViewById(id));
		}

		@Override
		public void onBackPressed() {
			super.onBackPressed();
			dismiss();
		}

		public void 关闭() {
			dismiss();
		}
	}
