/*
 * Base activity that drops the window title before any subclass content is set, and offers short
 * toast and view-lookup helpers.
 */
package com.brinolin.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.lantetec.u5176u5b83.log;

public class BaseActivity2 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//去除标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);

	}

	/**
	 * 展示toast
	 */
	public void ts(String info) {
		log.ts(this, info);
	}

	/**
	 * 各种子控件的获取，简写
	 * 
	 * @param id
	 *            组件的ID
	 * @return View组件
	 */
	public <T extends View> T id(int id) {
		// The generic findViewById infers T from the assignment, so a wrong view type fails there
		// with a ClassCastException.
		return super.findViewById(id);
	}


}
