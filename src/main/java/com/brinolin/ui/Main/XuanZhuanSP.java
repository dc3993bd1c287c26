/*
 * Rotates a chosen video by writing new rotation metadata into a copy of it. The user picks a file
 * through LIUlanwenjianxuanze, picks an angle in the radio group, then presses rotate. The path
 * and the angle's byte data are kept in fields between these steps. The copy is written beside the
 * source with a "旋转_" prefix on the file name.
 */
package com.brinolin.ui.Main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrora.activity.LIUlanwenjianxuanze;
import com.brinolin.ui.R;

import g.wj.工程.旋转视频_改元数据;

import java.io.File;
import java.util.List;

import 通用.文件.文件处理.结构.文件信息;

// 视频旋转
public class XuanZhuanSP extends Activity {
	
	Button selectVideoButton;
	Button rotateButton;
	RadioGroup rotateGroup;
	TextView selectedFileText;
	RadioButton noRotateRadio;
	RadioButton leftRotate90Radio;
	RadioButton rightRotate90Radio;
	RadioButton rotate180Radio;

	/**
	 * Stays null until a radio is picked, and the rotate branch checks this before using it.
	 */
	byte[] rotateData;
	String filePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xzsp);
		
		initViews();
		bindListeners();
	}
	
	void initViews() {
		rotateGroup = (RadioGroup) findViewById(R.id.旋转角度多选);
		selectedFileText = (TextView) findViewById(R.id.显示选择的视频文件);
		selectVideoButton = (Button) findViewById(R.id.选择要旋转的视频);
		noRotateRadio = (RadioButton) findViewById(R.id.单选旋转原来角度);
		leftRotate90Radio = (RadioButton) findViewById(R.id.单选左旋转90度);
		rightRotate90Radio = (RadioButton) findViewById(R.id.单选右旋90度);
		rotate180Radio = (RadioButton) findViewById(R.id.单选旋转180度);
		rotateButton = (Button) findViewById(R.id.选择点击旋转);
	}

	private void bindListeners() {
		rotateGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					if (checkedId == R.id.单选旋转原来角度) {
						rotateData = 旋转视频_改元数据.没旋转;
					} else if (checkedId == R.id.单选左旋转90度) {
						rotateData = 旋转视频_改元数据.左旋转90度;
					} else if (checkedId ==  R.id.单选右旋90度) {
						rotateData = 旋转视频_改元数据.右旋转90度;
					} else if (checkedId == R.id.单选旋转180度) {
						rotateData = 旋转视频_改元数据.旋转180度;
					}
				}
		});
	}

	/**
	 * Runs one of two branches based on the id of the clicked view.
	 */
	public void 点击(View view) {
		switch (view.getId()) {
			case R.id.选择要旋转的视频: {
				// The callback is put in a static field on the picker before the picker is
				// started, so that it can hand the chosen files back.
				LIUlanwenjianxuanze.回调 = new LIUlanwenjianxuanze.DataCallback() {
					@Override
					public void 选择的文件(List<文件信息> files) {
						// Directories are skipped, and the last file in the list wins. For
						// example, picking [dir, a.mp4, b.mp4] leaves filePath as b.mp4.
						for (int i = 0; i < files.size(); i++) {
							if (!files.get(i).目录) {
								filePath = files.get(i).文件地址;
								selectedFileText.setText(filePath);
								rotateButton.setVisibility(View.VISIBLE);
							}
						}
					}
				};
				startActivity(new Intent(this, LIUlanwenjianxuanze.class));
				break;
			}
			case R.id.选择点击旋转: {
				if (rotateData != null) {
					File input = new File(filePath);
					File output = input.getParentFile();
					String fileName = input.getName();
					// For example, /x/v.mp4 is written as /x/旋转_v.mp4. The toast after this call
					// is shown once it returns.
					旋转视频_改元数据.旋转视频(rotateData, input.toString(), output + "/旋转_" + fileName);
					Toast.makeText(this, "旋转成功", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(this, "旋转数据为空", Toast.LENGTH_LONG).show();
				}
				break;
			}
		}
	}
}
