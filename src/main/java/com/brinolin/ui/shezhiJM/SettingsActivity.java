/*
 * Edits startup and browsing preferences held in Settings2.sz: two check boxes, a radio group
 * choosing the start screen, and a custom start path. onCreate finds the views, loads the current
 * values into them, and only then attaches listeners, so loading the stored state does not write
 * it back. Start screen codes are 1 for the home screen, 2 for the file list and 3 for a custom
 * directory.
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

public class SettingsActivity extends BaseActivity{
	CheckBox cb设置打开下个目录,搜索文件用新界面显示;
	RadioGroup 单选按钮设置启动显示界面;
	LinearLayout 显示设置自定义目录;
	RadioButton 设置打开自定义目录,设置单选显示主页界面,设置单选显示文件列表;
	EditText 设置打开自定义目录输入框;
	Button 确定打开显示路径,扩展名管理;
	
	Settings2 settings;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_activity);
		
		界面();
		数据();
		事件();
	}
	
	private void 事件()
	{
		搜索文件用新界面显示.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
					settings.设置搜索文件用新界面显示(isChecked);
				}
		});
		// This runs after its listener is attached, so if the stored value is true the listener
		// fires and writes the same value back.
		搜索文件用新界面显示.setChecked(settings.用新搜索界面);
		
		cb设置打开下个目录.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
				{
					settings.设置单目录情况(isChecked);
				}
			});
		单选按钮设置启动显示界面.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){

				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId)
				{
					if(checkedId == R.id.设置单选显示主页界面){
					    settings.设置启动显示的界面(1);
					    隐藏输入框();
					}else if(checkedId == R.id.设置单选显示文件列表){
					    settings.设置启动显示的界面(2);
						隐藏输入框();
					}else if(checkedId == R.id.设置打开自定义目录){
						显示输入框();
					}
				}
			});
	}
	private void 显示输入框(){
		// Only switches from GONE to VISIBLE; a row in any other visibility state is left as it
		// is.
		if(显示设置自定义目录.getVisibility() == View.GONE){
			显示设置自定义目录.setVisibility(View.VISIBLE);
		}
	}
	private void 隐藏输入框(){
		if(显示设置自定义目录.getVisibility() == View.VISIBLE){
			显示设置自定义目录.setVisibility(View.GONE);
		}
	}
	private void 数据()
	{
		settings = Settings2.sz;
		cb设置打开下个目录.setChecked(settings.单目录打开);
		if(settings.显示界面 == 1){
			单选按钮设置启动显示界面.check(R.id.设置单选显示主页界面);
		}else if(settings.显示界面 == 2){
			单选按钮设置启动显示界面.check(R.id.设置单选显示文件列表);
		}else if(settings.显示界面 == 3){
			单选按钮设置启动显示界面.check(R.id.设置打开自定义目录);
			显示输入框();
		}
		设置打开自定义目录输入框.setText(settings.打开自定义目录路径);
	}
	View.OnClickListener 按钮点击 = new View.OnClickListener(){

		@Override
		public void onClick(View v)
		{
			if(v == 确定打开显示路径){
				//设置
				String path = 设置打开自定义目录输入框.getText().toString();
				File file = new File(path);
				if(!file.exists()){
					log.ts(SettingsActivity.this, "设置路径不存在");
					return;
				}
				// A path to an existing file is reduced to its parent, so /sdcard/a.txt is saved
				// as /sdcard; a path that does not exist was already rejected above.
				if(file.isDirectory() == false){
					ts("暂不设置为打开文件，只打开上层目录");
					file = file.getParentFile();
					if(file.exists()){
						path = file.toString();
					}else{
						ts("暂不设置为打开文件，上层目录不存在");
						return;
					}
				}
				settings.设置启动显示的界面(3,path);
				log.ts(SettingsActivity.this, "设置路径成功");
			}else if(v == 扩展名管理){
				//跳转
				startActivity(new Intent(SettingsActivity.this,KzmglActivity.class));
			}
		}
	};
	
	private void 界面()
	{
		扩展名管理 = (Button)id(R.id.扩展名管理);
		扩展名管理.setOnClickListener(按钮点击);
		
		搜索文件用新界面显示 = (CheckBox)findViewById(R.id.搜索文件用新界面显示);
		显示设置自定义目录 = (LinearLayout)findViewById(R.id.显示设置自定义目录);
		确定打开显示路径 = (Button)findViewById(R.id.确定打开显示路径);
		确定打开显示路径.setOnClickListener(按钮点击);
		设置打开自定义目录输入框 = (EditText)findViewById(R.id.设置打开自定义目录输入框);
		
		设置打开自定义目录 = (RadioButton)findViewById(R.id.设置打开自定义目录);
		单选按钮设置启动显示界面 = (RadioGroup)findViewById(R.id.单选按钮设置启动显示界面);
		设置单选显示主页界面 = (RadioButton)findViewById(R.id.设置单选显示主页界面);
		设置单选显示文件列表 = (RadioButton)findViewById(R.id.设置单选显示文件列表);
		
		cb设置打开下个目录 = (CheckBox)findViewById(R.id.cb设置打开下个目录);
	}
	

	
}
