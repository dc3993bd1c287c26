/*
 * Shows a ListView backed by a FileOperationStatusListAdapter created in onCreate, and calls the
 * adapter's 删除回调 when the activity is destroyed.
 */
package com.brinolin.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.brinolin.dataadapter.FileOperationStatusListAdapter;

public class wnczztActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wjczztxs);
		文件当前操作状态 = (ListView) findViewById(R.id.文件当前操作状态);
		adapter = new FileOperationStatusListAdapter();
		文件当前操作状态.setAdapter(adapter);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This relies on onCreate having assigned adapter.
		adapter.删除回调();
	}
	
	FileOperationStatusListAdapter adapter;
	ListView 文件当前操作状态;
	
}
