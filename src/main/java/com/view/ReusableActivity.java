/*
 * An abstract Activity base that hides the title bar and goes full-screen in onCreate. It adds
 * typed view lookup, toasts, plain activity navigation and a replaceable click listener.
 */
package com.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

public abstract class ReusableActivity extends Activity {

	@Deprecated
	public View.OnClickListener 点击 = new View.OnClickListener() {
		public void onClick(View v) {
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature request must come before any content is set, so subclasses have to
		// call setContentView after super.onCreate.
		去标题();
	}

	protected void 去标题() {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T id(int id) {
		return (T) (findViewById(id));
	}

	public void ts(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	public void 跳转界面(Class cls) {
		// This is an explicit intent with no extras or flags.
		Intent intent = new Intent(this, cls);
		startActivity(intent);
	}

	public void 设置点击(View.OnClickListener clickListener) {
		this.点击 = clickListener;
	}

}
