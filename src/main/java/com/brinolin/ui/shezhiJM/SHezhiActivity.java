/*
 * Lets the user change app-wide settings stored on the shared Settings2.sz object. onCreate binds
 * the views, copies the current settings into them and only then attaches listeners, so filling
 * the views does not write the same values back. Each checkbox writes its new state to sz at once.
 * In the start-screen radio group, the first two choices are saved at once. The custom-directory
 * choice only reveals an input row, and it is saved when the confirm button accepts an existing
 * path.
 */
package com.brinolin.ui.shezhiJM;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lantetec.u5176u5b83.log;
import com.brinolin.base.BaseActivity;
import com.brinolin.logic.Settings2;
import com.brinolin.ui.R;

import java.io.File;

public class SHezhiActivity extends BaseActivity{

	 CheckBox 系统记录文件新界面显示;
	 CheckBox 开启极速搜索文件;
	 CheckBox 复制文件中断继续;
	 CheckBox 搜索文件用新界面显示;
	 CheckBox cb设置打开下个目录;
	
	 LinearLayout 显示设置自定义目录;
	 Button 确定打开显示路径;
	 EditText 设置打开自定义目录输入框;
	 
	 RadioButton 设置打开自定义目录;
	 RadioGroup 单选按钮设置启动显示界面;
	 RadioButton 设置单选显示主页界面;
	 RadioButton 设置单选显示文件列表;
	 Settings2 sz;
	 
	 Button 扩展名管理;
	 
	 /**
	  * One listener serves both the confirm button and the extension-management button, and it
	  * tells them apart by comparing view identity.
	  */
	 View.OnClickListener 按钮点击=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			
			if(v==确定打开显示路径){
				String 路径=设置打开自定义目录输入框.getText().toString();
				
				File f=new File(路径);
				// A missing path is rejected and nothing is saved, so the stored custom directory
				// stays as it was.
				if(f.exists()==false){
					log.ts(SHezhiActivity.this, "设置路径不存在");
					return ;
				}
				if(f.isDirectory()==false){
					// 选中的是文件时改用其所在目录
					ts("暂不设置为打开文件，只打开上层目录");
					 f=f.getParentFile();
					if(f.exists()==false){
						ts("暂不设置为打开文件，上层目录不存在");
						 return;
					}
					// For example, an existing file "/sdcard/a.jpg" is saved as "/sdcard".
					路径=f.toString();
				}
				// Mode 3 is written here together with the path. Picking the custom radio button
				// alone never stores mode 3.
				sz.设置启动显示的界面(3,路径);
				log.ts(SHezhiActivity.this, "设置路径成功");
			}else if(v==扩展名管理){
				Intent ix=new Intent(SHezhiActivity.this,KzmglActivity.class);
				startActivity(ix);
			}
			
		}
	};
	 
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_activity);
		
		// The order matters. 数据 assigns sz, which 事件 uses, and views are set before any listener
		// exists, so the initial check() and setChecked() calls trigger no saves.
		界面();
		
		数据();
		
		事件();
		
	}
	

	private void 事件() {
		// These three checkboxes get their initial state here, before their listeners are
		// attached, for the same reason as the calls in 数据.
		复制文件中断继续.setChecked(sz.复制中断继续);
		开启极速搜索文件.setChecked(sz.开启极速搜索);
		搜索文件用新界面显示.setChecked(sz.用新搜索界面);
		
		复制文件中断继续.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				sz.开启复制中断继续(b);
			}
		});
		开启极速搜索文件.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				sz.设置开启极速搜索(b);
			}
		});
		搜索文件用新界面显示.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				sz.设置搜索文件用新界面显示(b);
			}
		});
		
		
		cb设置打开下个目录.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				sz.设置单目录情况(b);
			}
		});
		
		
		
		单选按钮设置启动显示界面.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
				// Ids 1 and 2 are saved at once and the path row is hidden. The custom choice
				// waits for the confirm button.
				if(i==R.id.设置单选显示主页界面){
					sz.设置启动显示的界面(1);
					隐藏输入框();
				}else if(i==R.id.设置单选显示文件列表){
					sz.设置启动显示的界面(2);
					隐藏输入框();
				}else if(i==R.id.设置打开自定义目录){
					显示输入框();
				}
				
			}
		});
		
		
		系统记录文件新界面显示.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				sz.设置_系统记录文件新界面显示(b);
			}
		});
		
		
	}

	private void 显示输入框() {
		if(显示设置自定义目录.getVisibility()==View.GONE){
			显示设置自定义目录.setVisibility(View.VISIBLE);
		}
	}

	private void 隐藏输入框() {
		if(显示设置自定义目录.getVisibility()==View.VISIBLE){
			显示设置自定义目录.setVisibility(View.GONE);
		}
	}
	

	/**
	 * A stored 显示界面 other than 1, 2 or 3 leaves the radio group with nothing checked and the path
	 * row in its layout state.
	 */
	private void 数据() {
		sz=Settings2.sz;
		cb设置打开下个目录.setChecked(sz.单目录打开);
		if(sz.显示界面==1){
			单选按钮设置启动显示界面.check(R.id.设置单选显示主页界面);
		}else if(sz.显示界面==2){
			单选按钮设置启动显示界面.check(R.id.设置单选显示文件列表);
		}else if(sz.显示界面==3){
			单选按钮设置启动显示界面.check(R.id.设置打开自定义目录);
			显示输入框();
		}
		// The saved path is filled in whatever the mode, so switching to the custom option shows
		// the last directory.
		设置打开自定义目录输入框.setText(sz.打开自定义目录路径);
		系统记录文件新界面显示.setChecked(sz.系统记录文件新界面显示);
	}
	

	private void 界面() {
		复制文件中断继续= (CheckBox) id(R.id.复制文件中断继续);
		开启极速搜索文件= (CheckBox) id(R.id.开启极速搜索文件);
		
		系统记录文件新界面显示= (CheckBox) id(R.id.系统记录文件新界面显示);
		
		扩展名管理=(Button) id(R.id.扩展名管理);
		扩展名管理.setOnClickListener(按钮点击);
		
		搜索文件用新界面显示= (CheckBox) findViewById(R.id.搜索文件用新界面显示);
		显示设置自定义目录= (LinearLayout) findViewById(R.id.显示设置自定义目录);
		确定打开显示路径= (Button) findViewById(R.id.确定打开显示路径);
		确定打开显示路径.setOnClickListener(按钮点击);
		设置打开自定义目录输入框= (EditText) findViewById(R.id.设置打开自定义目录输入框);
		设置打开自定义目录= (RadioButton) findViewById(R.id.设置打开自定义目录);
		单选按钮设置启动显示界面= (RadioGroup) findViewById(R.id.单选按钮设置启动显示界面);
		设置单选显示主页界面= (RadioButton) findViewById(R.id.设置单选显示主页界面);
		设置单选显示文件列表= (RadioButton) findViewById(R.id.设置单选显示文件列表);
		cb设置打开下个目录= (CheckBox) findViewById(R.id.cb设置打开下个目录);
	}
	


}
