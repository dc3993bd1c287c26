/*
 * Holds a layout inflated against an Activity context and gives typed lookup into it.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class ReusableView {

	public View rootveiw;
	public Context context;

	public ReusableView(Activity activity) {
		this.context = activity;
	}

	public void setContextView(int layoutid) {
		// This must be called before either lookup method, because rootveiw stays null until it
		// is.
		rootveiw = View.inflate(context, layoutid, null);
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findViewById(int id) {
		return (T) rootveiw.findViewById(id);
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T id(int id) {
		return (T) (this.findViewById(id));
	}
}
