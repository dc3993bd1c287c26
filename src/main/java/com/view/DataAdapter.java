/*
 * A base adapter that adds a helper to inflate a layout with no parent, so the layout's root
 * layout params are ignored.
 */
package com.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

public abstract class DataAdapter extends BaseAdapter {

	public View 加载布局(Context context, int layoutid) {

		return LayoutInflater.from(context).inflate(layoutid, null);
	}
}
