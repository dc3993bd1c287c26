/*
 * Scans the directory in the static 扫描目录 on a pool thread, then on the UI thread writes per-type
 * counts onto the type buttons and lists the png files. Each type button sets 类型 and shows its
 * list, which is converted to size-sorted 文件信息 entries once and cached. A long press enters
 * multi-select, and the 点击(View) method deletes the checked entries on a pool thread before
 * removing them from the list. onCreate must call 控件 before 操作 and 开始分析, because both use the
 * views it finds; 扫描目录 must be set before the activity starts.
 */
package com.brinolin.ui.wjfx;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrora.storage.SdCardFileManager;
import com.lantetec.u5176u5b83.ToastUtils;
import com.brinolin.Application.ActivityContextSingleton;
import com.brinolin.base.BaseActivity;
import common.thread.ThreadPool;
import com.brinolin.数据适配.文件分析图片列表适配;
import com.brinolin.ui.R;

import g.wj.工程.分析文件.分析文件类型;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import 通用.数据处理.数据结构算法.排序算法.希尔排序通用;
import 通用.数据处理.数据结构算法.排序算法.排序比较;
import common.file.process.FileHandler;
import 通用.文件.文件处理.结构.文件信息;

public class WjFxActivity extends BaseActivity{
	public static File 扫描目录;
	文件分析图片列表适配 adapter;
	Handler handler = new Handler();
	分析文件类型 分析程序;
	Button 删除按钮,jpg图片类型分析,png图片类型分析,html类型分析,z7类型分析,amr文件类型分析,mp3类型分析,mp4类型分析,doc类型分析;
	LinearLayout 扫描显示布局 , 文件分析内容显示布局;
	TextView 文件分析参数显示;
	ListView 显示类型文件列表;
	/**
	 * Value 3 is also used, for the doc, html and 7z lists, and is passed on to the file opener as
	 * it is.
	 */
	int 类型 = 0;//0:图片类型 1：视频类型 2:声音类型
	/**
	 * Compares by 文件大小 only: true when the first entry is smaller, so 10 against 20 gives true and
	 * equal sizes give false.
	 */
	希尔排序通用<文件信息> 按照大小降序排序 = new 希尔排序通用<文件信息>(new 排序比较<文件信息>() {
		@Override
		public boolean t1大于t2是升序排序(文件信息 文件信息1,文件信息 文件信息2) {
			return (文件信息1.文件大小 < 文件信息2.文件大小 );
		}
	});
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ck_wjlxfx);
		控件();
		操作();
		开始分析();
	}
	public void 开始分析() {
		分析程序 = new 分析文件类型();
		ThreadPool.执行线程(new Runnable() {
			@Override
			public void run() {
				// Runs on the worker thread; the result lists are only read inside the posted
				// Runnable, after this call has returned.
				分析程序.同扩展名不符合的文件和无扩展名分析(扫描目录.toString());
				handler.post(new Runnable() {
					@Override
					public void run() {
						jpg图片类型分析.setText("jpg:"+分析程序.jpg文件.size());
						png图片类型分析.setText("png:"+分析程序.png文件.size());
						mp4类型分析.setText("mp4:"+分析程序.mp4文件.size());
						mp3类型分析.setText("mp3:"+分析程序.mp3文件.size());
						z7类型分析.setText("7z:"+分析程序.是7z压缩文件.size());
						html类型分析.setText("html:"+分析程序.htm_html离线网页.size());
						amr文件类型分析.setText("amr:"+分析程序.amr文件.size());
						doc类型分析.setText("doc:"+分析程序.doc文件.size());
						扫描显示布局.setVisibility(View.GONE);
						文件分析内容显示布局.setVisibility(View.VISIBLE);
						类型 = 0;
						显示数据(分析程序.png文件);
						Toast.makeText(WjFxActivity.this, "扫描完成", Toast.LENGTH_LONG).show();
					}
				});
			}
		});
	}
	
	
	
	/**
	 * Parallel caches: entry i of fileInfoLists is the converted, sorted form of entry i of
	 * fileLists.
	 */
	List<ArrayList<File>> fileLists = new ArrayList<>();
	List<ArrayList<文件信息>> fileInfoLists = new ArrayList<>();
	private void 显示数据(ArrayList<File> file) {
		int i = 0 ;
		ArrayList<文件信息> fileInfos = null;
		for ( ; i < fileLists.size() ; i ++ ) {
			// Matches by reference, so only the same ArrayList object hits the cache, and its
			// contents are not converted again.
			if ( fileLists.get(i) == file) {
				fileInfos =  fileInfoLists.get(i);
				break;
			}
		}
		// i reaches the size only when no entry matched; with an empty cache both are 0.
		if ( i == fileLists.size() ) {
			//如果没有找到
			fileInfos = new ArrayList<>();
			for (File 文件 : file) {
				文件信息 文件信息 = new 文件信息();
				文件信息.设置信息(文件);
				fileInfos.add(文件信息);
			}
			fileLists.add(file);
			// Both lists grow by one entry in this branch, which keeps their indices aligned.
			按照大小降序排序.排序2(fileInfos);
			fileInfoLists.add(fileInfos);
		}
		
		文件分析参数显示.setText("数量："+file.size());
		// A new adapter for each display, so any earlier selection state is dropped.
		adapter = new 文件分析图片列表适配();
		adapter.设置数据(fileInfos , 类型);
		显示类型文件列表.setAdapter(adapter);
		
	}
	void 控件() {
		删除按钮 = (Button) findViewById(R.id.文件分析删除选中文件);
		文件分析参数显示 = (TextView) findViewById(R.id.文件分析参数显示);
		扫描显示布局 = (LinearLayout) findViewById(R.id.扫描显示布局);
		文件分析内容显示布局 = (LinearLayout) findViewById(R.id.文件分析内容显示布局);
		显示类型文件列表 = (ListView) findViewById(R.id.显示类型文件列表);
		jpg图片类型分析 = (Button) findViewById(R.id.jpg图片类型分析);
		png图片类型分析 = (Button) findViewById(R.id.png图片类型分析);
		mp4类型分析  = (Button) findViewById(R.id.mp4类型分析);
		mp3类型分析  = (Button) findViewById(R.id.mp3类型分析);
		z7类型分析 = (Button) findViewById(R.id.z7类型分析);
		html类型分析 = (Button) findViewById(R.id.html类型分析);
		amr文件类型分析 = (Button) findViewById(R.id.amr文件类型分析);
		doc类型分析 = (Button) findViewById(R.id.doc类型分析);
	}
	点击 click = new 点击();
	void 操作() {
		jpg图片类型分析.setOnClickListener(click);
		png图片类型分析.setOnClickListener(click);
		mp4类型分析.setOnClickListener(click);
		mp3类型分析.setOnClickListener(click);
		z7类型分析.setOnClickListener(click);
		html类型分析.setOnClickListener(click);
		amr文件类型分析.setOnClickListener(click);
		doc类型分析.setOnClickListener(click);
		显示类型文件列表.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
				// In multi-select a tap goes to the adapter's selection and opens nothing.
				if ( 多选模式 ) {
					WjFxActivity.this.adapter.单击选中(position);
					return;
				}else {
					文件信息 文件 = WjFxActivity.this.adapter.files.get(position);
					// Maps 类型 to the open mode 0 to 3; any other value falls through to 3.
					if ( 类型 == 0 ) {
						ActivityContextSingleton.单例.文件处理(文件.文件对象, 0) ; //图片类型
					}else if ( 类型 == 1 ) {
						ActivityContextSingleton.单例.文件处理(文件.文件对象, 1); //视频类型
					}else if ( 类型 == 2 ) {
						ActivityContextSingleton.单例.文件处理(文件.文件对象, 2); //声音类型
					}else {
						ActivityContextSingleton.单例.文件处理(文件.文件对象, 3);
					}
				}
			}
		});
		显示类型文件列表.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// Works on the adapter most recently set by 显示数据; returning true consumes the
				// press, so no item click follows.
				adapter.进入多选模式();
				删除按钮.setVisibility(View.VISIBLE);
				adapter.选中(position);
				多选模式 = true;
				return true;
			}
		});
	}
	
	public class 点击 implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			switch ( v.getId() ) {
				case R.id.amr文件类型分析:
				    类型 = 2 ;//声音类型
				    显示数据(分析程序.amr文件);
					break;
				case R.id.doc类型分析: 类型 = 3; 显示数据(分析程序.doc文件); break;
				case R.id.html类型分析: 类型 = 3; 显示数据(分析程序.htm_html离线网页); break;
				case R.id.jpg图片类型分析: 
					类型 = 0 ;//图片类型
					显示数据(分析程序.jpg文件); 
					break;
				case R.id.mp3类型分析: 
					类型 = 2;//声音类型
					显示数据(分析程序.mp3文件);break;
				case R.id.mp4类型分析: 
					类型 = 1;//视频类型
					显示数据(分析程序.mp4文件); break;
				case R.id.png图片类型分析:
				    类型 = 0 ;//图片类型
					显示数据(分析程序.png文件); break;
				case R.id.z7类型分析: 类型 = 3; 显示数据(分析程序.是7z压缩文件); break;
			}
		}
	}
	/**
	 * Holds the indices of the checked entries; it is cleared on each delete.
	 */
	ArrayList<Integer> 临时存储 = new ArrayList<>();
	public void 点击(View view) {
		SdCardFileManager sdCardManager = new SdCardFileManager(this) ;
		// Captures the current adapter so that a later 显示数据 swapping the field does not change
		// which list is edited.
		final 文件分析图片列表适配 删除适配 = adapter;
		final ArrayList<文件信息> 选中文件 = new ArrayList<>();
		临时存储.clear();
		for ( int i = 0; i < 删除适配.files.size() ; i++ ) {
			// 选中 is indexed in step with files.
			if ( 删除适配.选中[i] ) {
				选中文件.add(删除适配.files.get(i));
				临时存储.add(i);
			}
		}
		ThreadPool.执行线程(new Runnable() {
			@Override
			public void run() {
				// Set before the deletes start; each callback shows its toast through
				// runOnUiThread.
				sdCardManager.回调指针 = new FileHandler.FileHandlerCallback() {
					@Override
					public void 处理失败(String 失败原因) {
						WjFxActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								ToastUtils.showToast(WjFxActivity.this, "删除文件失败："+失败原因);
							}
						});
					}
					
					@Override
					public void 处理文件回调(File file) {
						WjFxActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								ToastUtils.showToast(WjFxActivity.this, "删除文件成功："+file.toString());
							}
						});
					}
					public void 处理完毕() {
						WjFxActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								ToastUtils.showToast(WjFxActivity.this, "删除文件完毕");
								取消多选();
							}
						});
					}
				};
				for ( 文件信息 文件句柄 : 选中文件 ) {
					sdCardManager.删除文件(文件句柄.文件对象);
				}
				// Queued only after every 删除文件 call has returned; it removes all the checked
				// entries whatever each call reported.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// 从后往前按下标移除，避免下标错位
						for ( int i = 删除适配.files.size() - 1 ; i >= 0 ; i-- ) {
							for ( 文件信息 选中 : 选中文件 ) {
								// Reference comparison against the captured 文件信息 objects.
								if ( 删除适配.files.get(i) == 选中 ) {
									删除适配.files.remove(i);
									break;
								}
							}
						}
						删除适配.刷新列表();
						// Leaves multi-select and hides the delete button; 处理完毕 does the same if
						// the manager calls it.
						取消多选();
					}
				});
			}
		});
	}
	@Override
	public void onBackPressed() {
		// A back press while selecting only leaves multi-select and keeps the activity open.
		if ( 多选模式 ) {
			多选模式 = false;
			取消多选();
		}else {
			super.onBackPressed();
		}
	}
	public void 取消多选() {
		删除按钮.setVisibility(View.GONE);
		adapter.取消多选();
		多选模式 = false;
	}
	boolean 多选模式 = false;
}
