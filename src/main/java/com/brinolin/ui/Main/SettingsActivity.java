/*
 * Lets the user change stored app settings: the search-screen option, the single-directory option
 * and which screen opens at startup. onCreate looks up the views, copies the current values from
 * Settings2.sz into them, and only then attaches listeners, so loading the radio group writes
 * nothing back. Each later toggle is saved at once through Settings2 setters. Startup modes 1 and
 * 2 are saved as soon as their radio is picked, but mode 3 is saved only when the confirm button
 * accepts a typed path.
 */
package com.brinolin.ui.Main;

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

public class SettingsActivity extends BaseActivity {
	
	CheckBox newSearchCheck;
	LinearLayout customDirLayout;
	Button confirmButton;
	EditText customDirInput;
	RadioButton customDirRadio;
	RadioGroup startupRadioGroup;
	RadioButton homeRadio;
	RadioButton fileListRadio;
	CheckBox openNextDirCheck;
	
	Settings2 settings;

	/**
	 * The three steps must run in this order: bindEvents reads the settings object that loadData
	 * assigns.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_activity);
		
		initViews();
		loadData();
		bindEvents();
	}

	private void bindEvents() {
		newSearchCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				settings.设置搜索文件用新界面显示(isChecked);
			}
		});
		// This is called after the listener is attached, so a change in checked state runs the
		// listener and saves the same stored value again.
		newSearchCheck.setChecked(settings.用新搜索界面);

		// 设置单目录打开
		openNextDirCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
				settings.设置单目录情况(isChecked);
			}
		});
		
		startupRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId){
				if (checkedId == R.id.设置单选显示主页界面) {
					settings.设置启动显示的界面(1);
					hideInput();
				} else if (checkedId == R.id.设置单选显示文件列表) {
					settings.设置启动显示的界面(2);
					hideInput();
				} else if (checkedId == R.id.设置打开自定义目录) {
					showInput();
				}
			}
		});
		
	}

	private void showInput() {
		if (customDirLayout.getVisibility() == View.GONE) {
			customDirLayout.setVisibility(View.VISIBLE);
		}
	}
	
	private void hideInput() {
		if (customDirLayout.getVisibility() == View.VISIBLE) {
			customDirLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Assigned as a field initializer, so it already exists when initViews attaches it to the
	 * button during onCreate.
	 */
	View.OnClickListener clickListener = new View.OnClickListener(){
		@Override
		public void onClick(View view){
			String path = customDirInput.getText().toString();
			// Only an existing path is saved. A file path is replaced by its parent directory, as
			// in shezhiJM.SettingsActivity and SHezhiActivity, so the startup path is a folder.
			File file = new File(path);
			if (!file.exists()) {
				log.ts(SettingsActivity.this, "设置路径不存在");
				return;
			}
			// For example, an existing file "/sdcard/a.txt" is stored as "/sdcard", while a
			// missing path stops here without saving.
			if (!file.isDirectory()) {
				file = file.getParentFile();
				if (file == null || !file.isDirectory()) {
					log.ts(SettingsActivity.this, "设置路径不存在");
					return;
				}
				path = file.toString();
			}
			settings.设置启动显示的界面(3, path);
			log.ts(SettingsActivity.this, "设置路径成功");
		}
	};

	private void loadData() {
		settings = Settings2.sz;
		openNextDirCheck.setChecked(settings.单目录打开);
		// Any stored value other than 1, 2 or 3 leaves no radio checked.
		if (settings.显示界面 == 1) {
			startupRadioGroup.check(R.id.设置单选显示主页界面);
		} else if (settings.显示界面 == 2) {
			startupRadioGroup.check(R.id.设置单选显示文件列表);
		} else if (settings.显示界面 == 3) {
			startupRadioGroup.check(R.id.设置打开自定义目录);
			// showInput is called directly because no listener is attached yet when the group is
			// checked here.
			showInput();
		}
	}

	private void initViews() {
		newSearchCheck = (CheckBox) findViewById(R.id.搜索文件用新界面显示);
		customDirLayout = (LinearLayout) findViewById(R.id.显示设置自定义目录);
		confirmButton = (Button) findViewById(R.id.确定打开显示路径);
		confirmButton.setOnClickListener(clickListener);
		customDirInput = (EditText) findViewById(R.id.设置打开自定义目录输入框);
		customDirRadio = (RadioButton) findViewById(R.id.设置打开自定义目录);
		startupRadioGroup = (RadioGroup) findViewById(R.id.单选按钮设置启动显示界面);
		homeRadio = (RadioButton) findViewById(R.id.设置单选显示主页界面);
		fileListRadio = (RadioButton) findViewById(R.id.设置单选显示文件列表);
		openNextDirCheck = (CheckBox) findViewById(R.id.cb设置打开下个目录);
	}
}
