/*
 * Opens a text file in an editable field, saves it back, and offers search, replace, a recent-file
 * side list and reopening with a chosen encoding. The field's text is compared with 保存前文本, the
 * text last loaded or saved, to set 可保存. That flag decides whether back, switching files or
 * closing asks to save first. 保存前文件大小 and 保存前时间戳 record the file's size and timestamp at load or
 * save, so a later save can detect changes made outside. onCreate needs 控件, then 数据, then 操作,
 * because 数据 uses views and the adapter created in 控件, and the text watcher is only attached after
 * the first text is set.
 */
package com.brinolin.ui.Wenzixiangg;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrora.storage.DocumentsUtils;
import com.工具.输入框工具.输入框文本撤回;
import com.工具.输入框工具.输入框编辑光标记录;
import com.view.layout.LeftDrawerMenu;
import com.telvadex.view.control.VerticalScrollBar;
import com.view.CursorEditText;
import com.brinolin.base.BaseActivity;
import com.brinolin.logic.Settings2;
import com.brinolin.ui.R;
import com.brinolin.ui.TextliulanActivity.*;
import com.brinolin.ui.dialog.SaveTextFileDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import 通用.数据处理.文字处理.文字.字符工具;
import common.file.process.FileUtils;
import 通用.文件.文件处理.结构.文件信息;

public class TextActivity extends BaseActivity {
	/**
	 * Mirrors the field's current text; the watcher and 查找内容 refresh it, and the search spans are
	 * built over it.
	 */
	String 文件字符串="";
	String 保存前文本="";
	LeftDrawerMenu 左侧滑菜单;
	View 左侧滑动菜单弹出;
	左侧列表数据适配0 侧滑数据适配;
	输入框文本撤回 输入撤回=new 输入框文本撤回();
	输入框编辑光标记录 光标编辑记录;
	ListView 显示文件路径;
	字符工具 字符工具 =new 字符工具();
	int 可编辑字体颜色 =0xff000000;
	int 文本编辑控件编辑颜色 =0xff888888;
	int 当前文本显示下标=0;//查找控件显示下标
	int 编辑前文字数量=0;
	int 编辑后文字数量=0;
	boolean 编辑=false;//判断内容编辑方式，长按复制和删除操作也会
	boolean 可保存=false;
	boolean 替换前搜索过文字=false;
	View 上编辑按钮;
	View 输入框界面下编辑按钮;
	View 还原撤销按钮;
	View 撤销按钮;
	TextView 跳转设置界面;
	VerticalScrollBar 滚动条;
	View 替换搜索到文字按钮;
	LinearLayout 替换操作显示的控件;
	EditText 替换查找的文字;
	View 点击替换全部文字;
	Button 点击替换当前下标文字;
	LinearLayout 查找下标, 顶部菜单;
	TextView 查找取消;
	Handler handler=new Handler();
	String 编码;
	RecentFileHistory 记录管理;
	CursorEditText 输入框控件;
	/**
	 * Attached in 操作 after the first load and detached around setText in 打开最近记录, so loading a file
	 * never marks it as savable.
	 */
	TextWatcher 输入框监听文字=new TextWatcher(){
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
			编辑=true;
			编辑前文字数量=s.length();
			编辑后文字数量=编辑前文字数量;
			保存文件按钮.setTextColor(可编辑字体颜色);
		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
			// Any text that differs from the last loaded or saved text marks it as savable.
			if(!s.toString().equals(保存前文本)){
				可保存=true;
			}
			// Progress is the caret offset and the maximum is the text length, so the bar's
			// position is proportional to the character index.
			滚动条.滚动进度=输入框控件.getSelectionEnd();
			滚动条.invalidate();
			文件字符串=s.toString();
		}
		@Override
		public void afterTextChanged(Editable editable)
		{
			滚动条.滚动最大值=editable.length();
			滚动条.invalidate();
			// Any change sets this, including the setText calls made by the highlighting code,
			// which is why those methods clear it again right after their own setText.
			查找文字过程编辑过并且没点击上下匹配=true;
		}
	};
	TextView 显示匹配多少项;
	TextView 保存文件按钮;
	String 文本路径;
	long 保存前文件大小;
	long 保存前时间戳;
	SaveTextFileDialog 提示弹窗;
	FileModifiedDialog 修改弹窗;
	字符工具 字符工具1=new 字符工具();
	View 搜索时显示的布局;
	//查找控件
	TextView 确定搜索文字按钮;
	EditText 输入文字查找;
	/**
	 * Start offsets of each match in 文件字符串; 查找匹配下标 indexes into this list.
	 */
	List<Integer> 字符串匹配= new ArrayList<Integer>(0);
	int 查找匹配下标=0;//自己的，和显示数值无关
	SpannableStringBuilder 查找显示样式;
	int 查找字符串长度;
	String 正在搜索的字符串;
	TextEditConfigStore 数据存取操作;
	TextEditMenu 选项菜单;
	TextView 选项菜单按钮;
	/**
	 * Callbacks for the outside-change dialog: overwrite, write a copy, or cancel.
	 */
	FileModifiedDialog.ButtonCallback dialogCallback = new FileModifiedDialog.ButtonCallback()
	{
		@Override
		public void 点击覆盖()
		{
			// The empty baseline makes 保存文本文件 rewrite the whole file, not only a changed tail.
			跳过=true;
			保存前文本="";
			修改弹窗.关闭();
			保存文本框文件();
		}
		@Override
		public void 点击另存()
		{
			// The copy goes to a new path from 新文件避开重名 in the current encoding; 可保存 and the
			// baseline stay unchanged, so the opened file still counts as unsaved.
			File f = FileUtils.新文件避开重名(文本路径);
			FileUtils.保存字符串(输入框控件.getText().toString(),编码,f.toString());
			修改弹窗.关闭();
		}
		@Override
		public void 点击取消()
		{
			修改弹窗.关闭();
		}
	};
	/**
	 * Set only by 点击覆盖, so the next save skips the size and timestamp check.
	 */
	boolean 跳过=false;
	boolean 查找文字过程编辑过并且没点击上下匹配=false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text);
		记录管理=RecentFileHistory.获取操作();
		控件();
		数据();
		操作();
	}
	
	
	
	
	/**
	 * Wires the recent-file list, scroll-bar dragging, caret taps, the text watcher and the two
	 * save-prompt buttons.
	 */
	void 操作(){
		显示文件路径.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id)
			{
				// The position maps straight into 最近记录文件, the same list handed to the adapter.
				左侧滑文本文件管理结构 左侧滑文本文件管理结 = 记录管理.最近记录文件.get(position);
				打开最近记录(左侧滑文本文件管理结);
				左侧滑菜单.关闭();
			}
		});
		滚动条.hd=new VerticalScrollBar.ScrollListener(){
			@Override
			public void 滚动值(double d)
			{
				// Values past the text length are ignored, and the cast drops any fraction, so
				// setSelection only gets offsets inside the text.
				if(d <=输入框控件.getText().length()){
					输入框控件.setSelection((int)d);
				}
			}
		};
		输入框控件.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View p1)
			{
				滚动条.滚动进度=输入框控件.getSelectionEnd();
				滚动条.invalidate();
			}
		});
		输入框控件.addTextChangedListener(输入框监听文字);
		提示弹窗.弹窗不保存文件推出.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View p1)
			{
				finish();
			}
		});
		提示弹窗.弹窗保存文件.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View p1)
			{
				
				// The activity closes only when the save cleared 可保存; a failed save or the
				// outside-change dialog keeps it open.
				保存文本框文件();
				if(!可保存){
					finish();
				}
			}
		});
		
	}
	void 打开最近记录(左侧滑文本文件管理结构 左侧滑文本文件管理结){
		// Switching files is refused while 可保存 is set, so unsaved edits are not overwritten by the
		// next file's text.
		if(可保存){
			ts("文件没保存，先保存才能编辑下个文件");
			return;
		}
		可保存=false;
		编辑=false;
		编辑后文字数量=0;
		编辑前文字数量=0;
		当前文本显示下标=0;
		// The old path and encoding are kept so a failed charset detection can restore them and
		// leave the current file in place.
		String 原文本路径=文本路径;
		String 原编码=编码;
		文本路径=左侧滑文本文件管理结.文件.文件地址;
		编码=左侧滑文本文件管理结.文字编码;
		// Records without an encoding get one detected, and the detector's buffered bytes and
		// stream are decoded with it; otherwise the file is read with the stored encoding.
		if(编码==null){
			
			try
			{
				编码=字符工具1.获取文本编码.getCharset(new File(文本路径));
			}
			catch (IOException e)
			{
				e.printStackTrace();
				文本路径=原文本路径;
				编码=原编码;
				ts("文件编码读取失败");
				return;
			}
			文件字符串=TextFileCache.输入流读字符串(字符工具1.获取文本编码.已读取数据,字符工具1.获取文本编码.bis,编码);
			
		}else{
			文件字符串  =FileUtils.读文件字符串(文本路径,编码);
		}
		侧滑数据适配.设置数据(记录管理.最近记录文件);
		输入框控件.removeTextChangedListener(输入框监听文字);
		输入框控件.setText(文件字符串);
		输入框控件.addTextChangedListener(输入框监听文字);
		保存前文本=文件字符串;
		// The new file's size and timestamp become the baseline for the outside-change check.
		保存前文件大小=new File(文本路径).length();
		保存前时间戳=new File(文本路径).lastModified();
		滚动条.滚动最大值=保存前文本.length();
		// Fresh undo and cursor-history helpers stop the previous file's history from applying to
		// the new text.
		输入撤回=new 输入框文本撤回();
		输入撤回.设置输入框监听(输入框控件);
		输入撤回.设置撤回和还原撤回按钮(撤销按钮,还原撤销按钮);
		光标编辑记录=new 输入框编辑光标记录();
		光标编辑记录.设置输入框(输入框控件);
		光标编辑记录.设置光标前进后退按钮(输入框界面下编辑按钮,上编辑按钮);
	}
	
	/**
	 * Reads the path from the "textpath" extra, then detects the charset and decodes the file. It
	 * adds the file to the recent list and either hands very long text to another screen or shows
	 * it with saved font settings. Any exception shows a message and closes the activity.
	 */
	private void 数据() {
		Intent intent = getIntent();
		
		//获取文件路径
		Bundle extras = intent.getExtras();
		文本路径 =extras.getString("textpath");

		光标编辑记录 = TextCursorHandler.操作.获取文本文件上次的编辑信息(文本路径);
		try
		{
			//打开文本文件
			File file = new File(文本路径);
			保存前时间戳=file.lastModified();
			保存前文件大小=file.length();
			编码=字符工具1.获取文本编码.getCharset(file);
			文件字符串  =TextFileCache.输入流读字符串(字符工具1.获取文本编码.已读取数据,字符工具1.获取文本编码.bis,编码);
			//加载到最近记录
			左侧滑文本文件管理结构 左侧滑文本文件管理结=new 左侧滑文本文件管理结构();
			左侧滑文本文件管理结.文字编码=编码;
			左侧滑文本文件管理结.文件=new 文件信息();
			左侧滑文本文件管理结.文件.设置信息(file);
			// The add returns false for a path already in the set, so reopening a file adds no
			// duplicate entry.
			if(记录管理.路径防重复.add(文本路径)){
				记录管理.最近记录文件.add(左侧滑文本文件管理结);
			}
			
			侧滑数据适配.设置数据(记录管理.最近记录文件);
			
			// Text over 155555 characters is passed as a string through a static field of
			// dwbwjsrkActivity; this activity then finishes, and the return skips the setup below.
			if(文件字符串.length()>155555){
				dwbwjsrkActivity.传入数据 传入数据1=new dwbwjsrkActivity.传入数据();
				传入数据1.类型是文件地址=false;
				传入数据1.文件地址或字符串=文件字符串;
				传入数据1.文字编码=编码;
				dwbwjsrkActivity.文字数据=传入数据1;
				startActivity(new Intent(this, dwbwjsrkActivity.class));
				ts("文字超过155555自动跳转自定义控件显示");
				finish();
				return;
			}
			
			输入框控件.setText(文件字符串);
			if(Settings2.sz.记录文本文件上次打开位置){
				光标编辑记录.跳到上次编辑位置光标方式(输入框控件);
			}
			保存前文本=文件字符串;
			滚动条.滚动最大值=保存前文本.length();

			输入撤回.设置输入框监听(输入框控件);
			输入撤回.设置撤回和还原撤回按钮(撤销按钮,还原撤销按钮);
			光标编辑记录.设置输入框(输入框控件);
			光标编辑记录.设置光标前进后退按钮(输入框界面下编辑按钮,上编辑按钮);
			数据存取操作 = TextEditConfigStore.获取操作(this);
			// Size is applied only above 1 and colors only when nonzero, so zero values leave the
			// layout's defaults.
			if(数据存取操作.字体大小 >1){
				输入框控件.setTextSize(数据存取操作.字体大小);
			}
			if(数据存取操作.字体颜色 !=0){
				输入框控件.setTextColor(数据存取操作.字体颜色);
			}
			if(数据存取操作.背景颜色 !=0){
				输入框控件.setBackgroundColor(数据存取操作.背景颜色);
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			ts("打开文件失败");
			finish();
		}
	}
	/**
	 * Dispatches by view id for the search, save and next/previous controls, and by reference for
	 * the close-search view.
	 */
	public void onclick(View p1)
	{
		int vid=p1.getId();
		if(vid==R.id.sososo){
			搜索时显示的布局.setVisibility(View.VISIBLE);
			查找下标.setVisibility(View.VISIBLE);
			替换操作显示的控件.setVisibility(View.GONE);
		}else if (vid == R.id.文本界面保存文件) {
			保存文本框文件();
		} else if (vid == R.id.iv_text_edit_查找上一个) {

			// The index stops at 0 and shows a message instead of going negative.
			if(查找匹配下标>0){
				--查找匹配下标;
			}else{
				ts("再上就没有了");
			}
			显示结果();

		} else if (vid == R.id.iv_text_edit_查找下一个) {
			// The index may reach the list size here; the next press at that size resets it to 0
			// with a message.
			if(查找匹配下标<字符串匹配.size()){
				++查找匹配下标;
			}else{
				//提示效果
				ts("到末尾了");
				查找匹配下标=0;
			}
			显示结果();
		}else if(p1==查找取消){
			查找匹配下标=0;
			替换前搜索过文字=false;
			搜索时显示的布局.setVisibility(View.GONE);
			查找下标.setVisibility(View.GONE);
			顶部菜单.setVisibility(View.VISIBLE);
			查找显示样式=new SpannableStringBuilder(文件字符串);
			///在文本框中设置一个文章长度的透明背景颜色
			BackgroundColorSpan backgroundColor= new BackgroundColorSpan(0x00000000);
			///把背景颜色添加到要设置的位置0，一文字长度
			查找显示样式.setSpan(backgroundColor,0,输入框控件.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			输入框控件.setText(查找显示样式);
			输入框控件.setSelection(当前文本显示下标);
		}

	}
	private void 保存文本框文件(){
		File file = new File(文本路径);
		// The dialog is shown and nothing is saved when the file's size or timestamp differs from
		// the recorded values, unless 点击覆盖 has set 跳过.
		if((file.length()!=保存前文件大小||file.lastModified()!=保存前时间戳)&&(!跳过)){
			跳过=false;
			//创建弹窗，可以保存两份文件或者取消，保存文本文件
			修改弹窗=new FileModifiedDialog(this);
			修改弹窗.设置回调(dialogCallback);
			修改弹窗.show();
			return;
		}
		// Grey marks the button as saved; beforeTextChanged sets it back to the editable color.
		保存文件按钮.setTextColor(0xffcccccc);
		String str = 输入框控件.getText().toString();
		boolean ok=true;
		int len=0;
		// Paths on external storage are written whole through DocumentsUtils, and the reported
		// length is the text length. Other paths go to 保存文本文件 with the old baseline and the new
		// text, and its return value is shown.
		if(DocumentsUtils.路径是否在外置存储(文本路径,this)){
			ok=DocumentsUtils.保存字符文件(this,文本路径,str,编码);
			len=str.length();
		}
		else{
			try{
				len= 字符工具.保存文本文件(保存前文本, str, 文本路径,编码);
			}catch (IOException e){
				ok=false;
				e.printStackTrace();
			}
		}
		// On failure it returns before the baseline is reset, so 可保存 stays set and back still
		// prompts.
		if(ok){
			ts("保存成功"+len);
		}else{
			ts("保存失败");
			return;
		}


		可保存=false;
		编辑=false;
		保存前文本=str;
		// Re-reading size and timestamp after the write keeps this save from looking like an
		// outside change next time.
		保存前文件大小=file.length();
		保存前时间戳=file.lastModified();
	}


	void 设置状态按钮(View 状态按钮控件,boolean 是否开启){
		if(是否开启){
			状态按钮控件.setBackgroundColor(0x61ff1f);
		}else{
			状态按钮控件.setBackgroundColor(0);
		}
	}


	/**
	 * 查找相同的字符，并设置角标
	 */
	private void 查找内容(String wait_str) {
		// Searches the field's current text, restarts at the first match, paints every match red,
		// then highlights the current one.
		正在搜索的字符串=wait_str;
		文件字符串 =输入框控件.getText().toString();
		if (文件字符串 == null) {
			return;
		}
		//在当前打开的文本文件中查找
		字符串匹配 = 字符工具.字符串匹配(文件字符串,wait_str);

		查找匹配下标 = 0;
		查找字符串长度 =wait_str.length();
		设置没到光标的字符串高亮();
		显示结果();
	}
	/**
	 * Each match gets a red span over [start, start + search length). Clearing the flag after
	 * setText undoes the flag that setText itself raised through the watcher.
	 */
	private void 设置没到光标的字符串高亮(){
		if(字符串匹配!=null){
			///设置所有高亮背景颜色
			查找显示样式=new SpannableStringBuilder(文件字符串);
			for(int i=0;i<字符串匹配.size();i++){
				Integer 匹配位置 = 字符串匹配.get(i);
				BackgroundColorSpan backgroundColor= new BackgroundColorSpan(0xffff0000);
				查找显示样式.setSpan(backgroundColor,匹配位置,匹配位置+查找字符串长度, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			输入框控件.setText(查找显示样式);
			查找文字过程编辑过并且没点击上下匹配=false;
		}

	}
	/**
	 * 查找相同的字符，并设置角标
	 * 未查找前使用全部高亮否则在查找中使用只关注一个
	 */
	private void 显示结果() {
		// The flag is cleared before 查找内容 runs, because 查找内容 calls back into this method. Example:
		// matches [4,10], length 3, index 1 gives a green span 10..13, caret 13 and the label
		// "1/2".
		if(查找文字过程编辑过并且没点击上下匹配){
			查找文字过程编辑过并且没点击上下匹配=false;
			查找内容(正在搜索的字符串);
		}
		设置没到光标的字符串高亮();
		输入框控件.setFocusable(true);
		if (字符串匹配 != null && 查找匹配下标 < 字符串匹配.size()) {
			显示匹配多少项.setText(查找匹配下标 + "/" + 字符串匹配.size());
			//设置高亮显示
			int 查找结果开始坐标 = 字符串匹配.get(查找匹配下标);
			int 查找结果结束坐标 = 查找结果开始坐标+查找字符串长度;
			///给设置高亮显示的span加上position
			BackgroundColorSpan backgroundColor= new BackgroundColorSpan(0xff00ff00);
			查找显示样式.setSpan(backgroundColor,查找结果开始坐标,查找结果开始坐标+查找字符串长度, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			输入框控件.setText(查找显示样式);
			查找文字过程编辑过并且没点击上下匹配=false;
			输入框控件.setSelection(查找结果结束坐标);
			当前文本显示下标=查找结果结束坐标;
		}else if (字符串匹配 == null || 字符串匹配.size()==0) {
			ts("没匹配到符合条件的字");
		}
		
	}
	/**
	 * Looks up views, attaches 按钮点击 to the search, replace and menu controls, and creates the
	 * empty list adapter, options menu and save dialog.
	 */
	void 控件() {
		点击替换全部文字 = id(R.id.点击替换全部文字);
		点击替换全部文字.setOnClickListener(按钮点击);
		替换查找的文字 = (EditText) id(R.id.输入替换查找的文字);
		点击替换当前下标文字 = (Button) id(R.id.点击替换当前下标文字);
		点击替换当前下标文字.setOnClickListener(按钮点击);
		替换操作显示的控件 = (LinearLayout) id(R.id.替换操作显示的控件);
		替换搜索到文字按钮 = id(R.id.替换搜索到文字按钮);
		替换搜索到文字按钮.setOnClickListener(按钮点击);
		输入文字查找 = (EditText) id(R.id.输入文字查找文字);
		确定搜索文字按钮 = (TextView) id(R.id.确定搜索文字按钮);
		确定搜索文字按钮.setOnClickListener(按钮点击);
		搜索时显示的布局 = id(R.id.搜索时显示的布局);
		选项菜单=new TextEditMenu(this);
		选项菜单.选择编码重新打开.setVisibility(View.VISIBLE);
		选项菜单按钮=findViewById(R.id.文本编辑选项菜单按钮);
		选项菜单按钮.setOnClickListener(按钮点击);
		//初始没数据，作用就是作为后面传的数据的容器
		显示文件路径=(ListView)findViewById(R.id.显示左侧文本文件路径信息);
		侧滑数据适配 = new 左侧列表数据适配0();
		显示文件路径.setAdapter(侧滑数据适配);
		左侧滑菜单=(LeftDrawerMenu)findViewById(R.id.文本编辑查看左侧滑动菜单);
		左侧滑动菜单弹出=findViewById(R.id.文本编辑左侧滑动菜单弹出);
		左侧滑动菜单弹出.setOnClickListener(按钮点击);
		跳转设置界面=findViewById(R.id.跳转文件编辑设置界面);
		跳转设置界面.setOnClickListener(按钮点击);
		上编辑按钮=findViewById(R.id.输入框界面上编辑按钮);
		输入框界面下编辑按钮=findViewById(R.id.输入框界面下编辑按钮);
		还原撤销按钮=findViewById(R.id.输入框界面还原撤销按钮);
		撤销按钮=findViewById(R.id.输入框界面撤销按钮);
		滚动条=(VerticalScrollBar)findViewById(R.id.输入框滚动条);
		
		//提示保存文件
		提示弹窗=new SaveTextFileDialog(this);
		
		
		
		保存文件按钮=findViewById(R.id.文本界面保存文件);
		查找取消 = (TextView) findViewById(R.id.关闭查找);
		查找下标 = (LinearLayout) findViewById(R.id.ll_text_edit_查找下标);
		顶部菜单 = (LinearLayout) findViewById(R.id.ll_text_edit顶部菜单);

		输入框控件 = (CursorEditText) findViewById(R.id.et_文本框);
		显示匹配多少项 = (TextView) findViewById(R.id.显示匹配多少项);
	}
	View.OnClickListener 按钮点击=new View.OnClickListener(){
		@Override
		public void onClick(View p1)
		{
			if(p1==跳转设置界面){
				跳转文本设置界面();
			}else if(p1==选项菜单按钮){
				// The details line is rebuilt on each open from the current encoding, field length
				// and path.
				选项菜单.显示文本文件详细信息.setText("编码："+编码+"\t字数"+输入框控件.length()+"\n文件位置："+文本路径);
				选项菜单.数据变化时重新设置宽高2();
				选项菜单.设置按钮点击(选项菜单按钮点击);
				选项菜单.显示(选项菜单按钮);
				
				
			}else if(p1==左侧滑动菜单弹出){
				左侧滑菜单.打开关闭互换();
			}else if(p1==确定搜索文字按钮){
				查找下标.setVisibility(View.VISIBLE);
				顶部菜单.setVisibility(View.GONE);
				// The flag is cleared so the new search is not redone. 替换前搜索过文字 lets the replace
				// buttons work.
				查找文字过程编辑过并且没点击上下匹配=false;
				查找内容(输入文字查找.getText().toString());
				替换前搜索过文字=true;
			}else if(p1==替换搜索到文字按钮){
				搜索时显示的布局.setVisibility(View.VISIBLE);
				查找下标.setVisibility(View.VISIBLE);
				替换操作显示的控件.setVisibility(View.VISIBLE);
			}else if(p1==点击替换当前下标文字){
				if(!替换前搜索过文字){
					ts("先点查找才能进行替换操作");
					return;
				}
				if(查找文字过程编辑过并且没点击上下匹配){
					查找文字过程编辑过并且没点击上下匹配=false;
					查找内容(正在搜索的字符串);
				}
				///获取当前下标的匹配位置
				if(查找匹配下标>=字符串匹配.size()){
					ts("没有匹配替换的文字");
					return;
				}
				Integer 找到匹配处开始下标 = 字符串匹配.get(查找匹配下标);
				///获取文本框内容
				Editable e = 输入框控件.getText();
				///得到要替换进去的文字
				Editable 替换文本 = 替换查找的文字.getText();
				// The replaced range ends at the start plus the length of the search input's
				// current text.
				Editable 替换后的文本 = e.replace(找到匹配处开始下标,(找到匹配处开始下标+输入文字查找.length()),替换文本);
				// Each stored offset shifts by h, the replacement length minus the search length.
				// Replacing "ab" with "xyz" gives h=1, so [0,5,9] becomes [1,6,10]. The list is
				// then marked stale, so 显示结果 searches the new text again.
				int h = 替换文本.length()-输入文字查找.length();
				///从列表的0开始，替换操作
				for(int ss=0;ss<字符串匹配.size();ss++){
					Integer annoyingNum= 字符串匹配.get(ss);
					Integer i = annoyingNum +h;
					字符串匹配.set(ss,i);
				}
				输入框控件.setText(替换后的文本);
				查找匹配下标=查找匹配下标+1;
				输入框控件.setSelection(找到匹配处开始下标+替换查找的文字.length());
				查找文字过程编辑过并且没点击上下匹配=true;
				显示结果();
			}else if(p1==点击替换全部文字){
				if(!替换前搜索过文字){
					ts("先点查找才能进行替换操作");
					return;
				}
				if(查找文字过程编辑过并且没点击上下匹配){
					查找文字过程编辑过并且没点击上下匹配=false;
					查找内容(正在搜索的字符串);
				}
				// Replaces from the current match to the last one. Each later offset moves by the
				// total change of the replacements before it: with matches [2,8] and "ab" to "x",
				// h2 is -1, so the second replacement lands at 7.
				Integer 记录开始替换位置=0;

				///获取文本框内容
				Editable e = 输入框控件.getText();
				///得到要替换进去的文字
				Editable 替换文本 = 替换查找的文字.getText();
				//每替换一处，后面的匹配位置累计偏移h
				int h = 0;
				int h2 = 替换文本.length()-输入文字查找.length();
				for(int aaa=查找匹配下标;aaa<字符串匹配.size();aaa++){
					Integer 找到匹配处开始下标 = 字符串匹配.get(aaa);
					找到匹配处开始下标=找到匹配处开始下标+h;
					记录开始替换位置=找到匹配处开始下标;
					Integer 匹配结束位置 =(找到匹配处开始下标+输入文字查找.length());
					e=e.replace(找到匹配处开始下标,匹配结束位置,替换文本);
					h=h+h2;
				}
				输入框控件.setText(e);
				查找匹配下标++;
				输入框控件.setSelection(记录开始替换位置);
			}
			
		}
	};
	/**
	 * A chosen encoding reopens the same path through 打开最近记录, so it is refused while there are
	 * unsaved edits.
	 */
	View.OnClickListener 选项菜单按钮点击=new View.OnClickListener(){
		@Override
		public void onClick(View p1)
		{
			if(p1==选项菜单.设置按钮){
				跳转文本设置界面();
			}else if(p1==选项菜单.选择编码重新打开){
				//显示选择文字编码菜单
				选项菜单.选择编码打开菜单.数据变化时重新设置宽高2();
				选项菜单.选择编码打开菜单.showAsDropDown(选项菜单.选择编码重新打开);
				选项菜单.选择编码打开菜单.回调=new 选择文字编码打开菜单.点击回调(){
					@Override
					public void 点击编码(final String bianma)
					{
						左侧滑文本文件管理结构 左侧滑文本文件管理结 = new 左侧滑文本文件管理结构();
						左侧滑文本文件管理结.文件=new 文件信息();
						左侧滑文本文件管理结.文件.设置信息(文本路径);
						左侧滑文本文件管理结.文字编码=bianma;
						打开最近记录(左侧滑文本文件管理结);

					}
				};
				
			}
		}
	};
	
	@Override
	public void onBackPressed(){
		// The save prompt is shown only when the text changed since the last load or
		// save.
		if(可保存){
			提示弹窗.show();
			
		}
		else{
			super.onBackPressed();
		}
	}
	//点击后就会打开跳转的界面
	public void 跳转文本设置界面(){
		// The callback sits in a static field of the settings screen and, when settings are saved,
		// reapplies font size and colors with the same rules as 数据.
		srkjmszactivity.回调=new srkjmszactivity.回调保存信息(){
			@Override
			public void 保存信息()
			{
				if(数据存取操作.字体大小 >1){
					输入框控件.setTextSize(数据存取操作.字体大小);
				}
				if(数据存取操作.字体颜色 !=0){
					输入框控件.setTextColor(数据存取操作.字体颜色);
				}
				if(数据存取操作.背景颜色 !=0){
					输入框控件.setBackgroundColor(数据存取操作.背景颜色);
				}
			}
		};
		startActivity(new Intent(this,srkjmszactivity.class));
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Drops the reference to the possibly large text once the activity is gone.
		文件字符串=null;
	}
}
