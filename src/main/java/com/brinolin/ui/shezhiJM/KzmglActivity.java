/*
 * Lists the known file extensions in four flow layouts (text, image, audio, video) and lets the
 * user add or delete them. Each extension becomes a chip made of a text view and a delete icon
 * whose tag records the name and type code; clicking the icon passes that record to 扩展名处理 and
 * redraws. Adding goes through the dialog: the name goes to 扩展名处理 and is appended to the matching
 * static list in u89e3u6790u6587u4ef6u7c7bu578b, then every layout is rebuilt from those static
 * lists.
 */
package com.brinolin.ui.shezhiJM;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.util.u5c4fu5e55u9002u914d;
import com.lantetec.u5176u5b83.log;
import com.view.layout.FlowLayout;
import com.brinolin.u5176u5b83.u6269u5c55u540du5206u7c7bu7ba1u7406;
import com.brinolin.ui.R;
import com.brinolin.ui.u5f39u7a97.u6dfbu52a0u6269u5c55u540du5f39u7a97;
import com.brinolin.base.BaseActivity;

import java.util.ArrayList;

import 通用.文件.文件处理.u89e3u6790u6587u4ef6u7c7bu578b;

public class KzmglActivity extends BaseActivity {
	FlowLayout 显示文本扩展名,显示图片扩展名,显示声音扩展名,显示视频扩展名;
	Button 添加扩展名;
	u6dfbu52a0u6269u5c55u540du5f39u7a97 扩展名弹窗;
	u6269u5c55u540du5206u7c7bu7ba1u7406  扩展名处理;
	int 文字大小 = 10;
	int 图片宽高 = 10;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kzmgl);
		
		// The 10 px defaults are replaced here before any chip is built; the text size is later
		// applied with COMPLEX_UNIT_PX, so this value is read as pixels.
		文字大小 = u5c4fu5e55u9002u914d.dp2px(this, 8);
		图片宽高 = u5c4fu5e55u9002u914d.dp2px(this, 18);
		扩展名弹窗 = new u6dfbu52a0u6269u5c55u540du5f39u7a97(this);
		扩展名处理 = u6269u5c55u540du5206u7c7bu7ba1u7406.获取操作(this);
		
		// The dialog and 扩展名处理 must exist before 操作() registers the dialog's click handler and
		// before any delete click uses them.
		控件();
		操作();
		显示扩展名数据();
	}
	void 控件(){
		显示文本扩展名 = (FlowLayout)findViewById(R.id.显示文本扩展名);
		显示图片扩展名 = (FlowLayout)findViewById(R.id.显示图片扩展名);
		显示声音扩展名 = (FlowLayout)findViewById(R.id.显示声音扩展名);
		显示视频扩展名 = (FlowLayout)findViewById(R.id.显示视频扩展名);
		添加扩展名 = (Button)findViewById(R.id.添加扩展名);
	}
	private void 显示扩展名数据(){
		// Clearing first keeps each redraw from appending a second copy of every chip.
		显示文本扩展名.removeAllViews();
		显示图片扩展名.removeAllViews();
		显示声音扩展名.removeAllViews();
		显示视频扩展名.removeAllViews();
		
		//类型：4文字 0图片 2声音 1视频
		显示扩展名数据2(显示文本扩展名, u89e3u6790u6587u4ef6u7c7bu578b.文字扩展名, (short) 4);
		显示扩展名数据2(显示图片扩展名, u89e3u6790u6587u4ef6u7c7bu578b.图片扩展名, (short) 0);
		显示扩展名数据2(显示声音扩展名, u89e3u6790u6587u4ef6u7c7bu578b.音频扩展名, (short) 2);
		显示扩展名数据2(显示视频扩展名, u89e3u6790u6587u4ef6u7c7bu578b.视频扩展名, (short) 1);
	}
	private void 显示扩展名数据2(FlowLayout 存放的布局,ArrayList<String> 扩展名,short 扩展名类型){
		// One params object is shared by every delete icon in this layout, so all icons get the
		// same square size.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(图片宽高, 图片宽高);
		for (int i=0;i<扩展名.size();i++){
			String name = 扩展名.get(i);
			LinearLayout 包含视图 = new LinearLayout(this);
			包含视图.setGravity(Gravity.CENTER_VERTICAL);
			//存放扩展名文字{视图
			TextView tv = new TextView(this);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 文字大小);
			tv.setTextColor(Color.BLACK);
			tv.setText(name);
			包含视图.addView(tv);
			//存放扩展名文字}视图

			//存放删除图片扩展名{视图
			ImageView iv = new ImageView(this);
			iv.setLayoutParams(params);
			iv.setImageResource(android.R.drawable.ic_delete);
			//传出删除的扩展名 起点
			u6269u5c55u540du5206u7c7bu7ba1u7406.u6269u5c55u540du7ed3u6784 结构 = new u6269u5c55u540du5206u7c7bu7ba1u7406.u6269u5c55u540du7ed3u6784();
			结构.扩展名 = name;
			结构.类型 = 扩展名类型;
			// The tag carries the name and type code, so the single shared 删除扩展名 listener knows
			// which entry each icon removes.
			iv.setTag(结构);
			iv.setOnClickListener(删除扩展名);
			//传出删除的扩展名 终点
			包含视图.addView(iv);
			//存放删除图片扩展名}视图
			
			//包含视图设置
			包含视图.setPadding(10, 0, 2, 0);
			
			//添加到流布局
			存放的布局.addView(包含视图);
		}
	}
	void 操作(){
		添加扩展名.setOnClickListener(click);
		扩展名弹窗.设置点击(new View.OnClickListener(){
				@Override
				public void onClick(View view) {
					String name = 扩展名弹窗.输入添加扩展名.getText().toString();
					扩展名处理.添加扩展名(name, 扩展名弹窗.选择扩展名类型);
					//加入对应类型的扩展名列表
					if(扩展名弹窗.选择扩展名类型 == 4){
						u89e3u6790u6587u4ef6u7c7bu578b.文字扩展名.add(name);
					}else if(扩展名弹窗.选择扩展名类型 == 0){
						u89e3u6790u6587u4ef6u7c7bu578b.图片扩展名.add(name);
					}else if(扩展名弹窗.选择扩展名类型 == 2){
						u89e3u6790u6587u4ef6u7c7bu578b.音频扩展名.add(name);
					}else if(扩展名弹窗.选择扩展名类型 == 1){
						u89e3u6790u6587u4ef6u7c7bu578b.视频扩展名.add(name);
					}
					扩展名弹窗.dismiss();
					log.ts(KzmglActivity.this, "添加["+name+"]成功");
					显示扩展名数据();
				}
		});
	}
	
	View.OnClickListener click = new View.OnClickListener(){
		@Override
		public void onClick(View view){
			switch(view.getId()){
				case R.id.添加扩展名:
					扩展名弹窗.show();
					break;
			}
		}
	};
	
	View.OnClickListener 删除扩展名 = new View.OnClickListener(){

		@Override
		public void onClick(View v)
		{
			//获得自定义标签
			u6269u5c55u540du5206u7c7bu7ba1u7406.u6269u5c55u540du7ed3u6784 结构 = (u6269u5c55u540du5206u7c7bu7ba1u7406.u6269u5c55u540du7ed3u6784)v.getTag();
			//首先删除扩展名
			扩展名处理.删除扩展名(结构);
			log.ts(KzmglActivity.this, "删除["+结构.扩展名+"]成功");
			//刷新UI显示内容
			显示扩展名数据();
		}
	};
}
