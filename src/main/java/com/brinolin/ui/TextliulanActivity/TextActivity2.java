/*
 * An Android screen that opens the text file named by the "textpath" intent extra in an editable
 * field, with search highlighting, saving, undo/redo, caret history, a scroll bar and display
 * settings. onCreate runs 控件 to bind views, then 数据 to load the file and config, then 操作 to attach
 * listeners; the later steps use fields that 控件 fills. A text watcher sets 可保存 on edits, and
 * saving clears it. While 可保存 is true, back press opens a save prompt instead of leaving. Search
 * keeps match start offsets in 字符串匹配 and repaints the field with coloured spans.
 */
package com.brinolin.ui.TextliulanActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrora.storage.DocumentsUtils;
import com.工具.输入框工具.输入框文本撤回;
import com.工具.输入框工具.输入框编辑光标记录;
import com.view.layout.LeftDrawerMenu;
import com.telvadex.view.control.VerticalScrollBar;
import com.view.CursorEditText;
import com.brinolin.base.BaseActivity;
import com.brinolin.ui.R;
import com.brinolin.ui.dialog.SaveTextFileDialog;
import com.brinolin.ui.dialog.FindTextDialog;

import java.io.IOException;
import java.util.List;

import 通用.数据处理.文字处理.文字.字符工具;

public class TextActivity2 extends BaseActivity {
    /**
     * Supplies the font size, text colour and background colour that 数据 applies at start and the
     * settings callback applies again.
     */
    TextEditConfigStore 数据存取操作;

    输入框文本撤回 输入撤回 = new 输入框文本撤回();
    输入框编辑光标记录 光标编辑记录 = new 输入框编辑光标记录();
     String 文件字符串 = "";
    字符工具 字符工具 = new 字符工具();
    LeftDrawerMenu  左侧滑菜单;
    TextEditMenu 选项菜单;
    int 可编辑字体颜色 = -16777216 ,文本编辑控件编辑颜色 = -7829368;
    int 当前文本显示下标 = 0;
    int 编辑前文字数量 = 0;
    int 编辑后文字数量 = 0;
    /**
     * 可保存 is set by onTextChanged, cleared by a successful save, and read by onBackPressed and the
     * save prompt's save button.
     */
    boolean 编辑 = false,可保存 = false;
    TextFileCache 记录管理;
    String 文本路径;
    /**
     * Start offsets of the matches from the latest search; null until the first search runs.
     */
    List<Integer> 字符串匹配;

    FindTextDialog 弹窗;
    SaveTextFileDialog 提示弹窗;
    LinearLayout 查找下标;
    TextView 查找取消,跳转文件编辑设置界面,文本界面保存文件,文本编辑选项菜单按钮,文本编辑显示字数;
    LinearLayout 顶部菜单 ;
    CursorEditText 输入框控件;
    Handler handler = new Handler();
    /**
     * Text as last loaded or saved; onTextChanged compares against it, and it is passed to
     * 字符工具.保存文本文件.
     */
    String 保存前文本 = "";
    VerticalScrollBar 滚动条;
    SpannableStringBuilder 查找显示样式;
    View 输入框界面上编辑按钮,输入框界面下编辑按钮,输入框界面还原撤销按钮,输入框界面撤销按钮,文本编辑左侧滑动菜单弹出;
    /**
     * Index into 字符串匹配 of the match shown in green; each new search resets it to 0.
     */
    int matchIndex = 0;
    int 查找字符串长度 ;
    String 编码 ;
   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        记录管理 = TextFileCache.获取操作();
       控件();
       数据();
       操作();
    }

    private void 操作() {
        // Scroll progress is read as a character offset and truncated to int, so 42.7 puts the
        // caret at 42; any value above the text length is ignored.
        滚动条.hd =  new VerticalScrollBar.ScrollListener(){
            @Override
            public void 滚动值(double 滚动进度) {
                int length = 输入框控件.getText().length();
                if(滚动进度 <= length)
                    输入框控件.setSelection((int)滚动进度);
            }
        };

        输入框控件.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field moves the scroll bar to the caret.
                滚动条.滚动进度 = 输入框控件.getSelectionEnd();
                滚动条.invalidate();
            }
        });

        //设置监听
        输入框控件.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                编辑 = true;  //修改之前
                编辑前文字数量 = s.length();
                编辑后文字数量 = 编辑前文字数量;
              // Restores the save button colour that 保存文本框文件 greyed out.
              文本界面保存文件.setTextColor(可编辑字体颜色);

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {       //修改时
                // A change in length, or text that differs from the last saved text, marks it as
                // savable.
                if(编辑前文字数量  !=  s.length() || !s.toString().equals(保存前文本)){
                    可保存 = true;
                }
                文本编辑显示字数.setText("字数：" + s.length());
                // The scroll position follows the selection end on each change, and
                // afterTextChanged updates the maximum to the new length.
                滚动条.滚动进度 = 输入框控件.getSelectionEnd();
                滚动条.invalidate();
            }
            @Override
            public void afterTextChanged(Editable s) {
                滚动条.滚动最大值 = s.length();
                滚动条.invalidate();
            }
        });

        提示弹窗.弹窗不保存文件推出.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without writing the file.
                finish();
            }
        });
        提示弹窗.弹窗保存文件.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                保存文本框文件();
                // 保存文本框文件 clears 可保存 only on a successful write, so a failed save keeps the screen
                // open.
                if (!可保存) {
                    finish();
                }
            }
        });
    }

    private void 数据() {
        Intent intent = getIntent();
        文本路径 = intent.getExtras().getString("textpath");
        try {
            // Any failure here shows a message and calls finish(), which does not return early, so
            // the config below is still read.
            左侧滑文本文件管理结构 文本文件 = 记录管理.打开文本文件(文本路径);
            文件字符串 = 文本文件.文字;
            编码 = 文本文件.文字编码;
            输入框控件.setText(文件字符串);
            保存前文本 = 文件字符串;
            文本编辑显示字数.setText("字数：" + 文件字符串.length());
            滚动条.滚动最大值 = 文件字符串.length();
            输入撤回.设置输入框监听(输入框控件);
            输入撤回.设置撤回和还原撤回按钮(输入框界面撤销按钮, 输入框界面还原撤销按钮);
            光标编辑记录.设置输入框(输入框控件);
            光标编辑记录.设置光标前进后退按钮(输入框界面下编辑按钮, 输入框界面上编辑按钮);
        } catch (Exception e) {
            e.printStackTrace();
            ts("打开文件失败");
            finish();
        }

        数据存取操作 = TextEditConfigStore.获取操作(this);
        // Only sizes above 1 are applied; a colour of 0 counts as not set.
        if(数据存取操作.字体大小 > 1)
            输入框控件.setTextSize(数据存取操作.字体大小);
        if(数据存取操作.字体颜色 != 0)
            输入框控件.setTextColor(数据存取操作.字体颜色);
        if(数据存取操作.背景颜色 != 0)
            输入框控件.setBackgroundColor(数据存取操作.背景颜色);

    }

    /**
     * Chooses the action by view id, except for the cancel button, which is matched by object
     * identity.
     */
    public void onclick(View v) {
        int id = v.getId();
        if (id == R.id.sososo) {
            // The find dialog is created once and reused. Its listener closes the dialog on any
            // click and starts a search only for the 查找 button.
            if (弹窗 == null) {
                弹窗 = new FindTextDialog(this);
                弹窗.设置点击事件(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        弹窗.dialog.dismiss();
                        if(v == 弹窗.查找){
                            查找下标.setVisibility(View.VISIBLE);
                            顶部菜单.setVisibility(View.GONE);
                            查找内容(弹窗.查找内容.getText().toString());
                        }
                    }
                });
            }
            弹窗.显示();
        } else if (id == R.id.文本界面保存文件) {
            保存文本框文件();
        }else if (id == R.id.iv_text_edit_查找上一个) {
            // Going back stops at the first match and does not wrap.
            if(matchIndex > 0){
                matchIndex --;
            }

            显示结果();
        } else if (id == R.id.iv_text_edit_查找下一个) {
            // On the last match the next press shows the end message and wraps to 0. With 3
            // matches, presses go 1, 2, then 0.
            if (matchIndex < 字符串匹配.size() - 1) {
                matchIndex++;
            }else {
                ts("到末尾了");
                matchIndex=0;
            }
            显示结果();
        }else if( v == 查找取消){
            查找下标.setVisibility(View.GONE);
            顶部菜单.setVisibility(View.VISIBLE);
            // Cancelling clears the highlights, keeping the current text, and moves the cursor to
            // 当前文本显示下标, which this class leaves at 0.
            输入框控件.setText(输入框控件.getText().toString());
            输入框控件.setSelection(当前文本显示下标);
        }
    }

    private void 保存文本框文件() {
        // The grey stays until the next edit restores it in beforeTextChanged.
        文本界面保存文件.setTextColor(0xFFCCCCCC);
        String content = 输入框控件.getText().toString() ;      //得到内容
        int 保存文本文件 = 0;
        boolean 储存状态 = false;
        // On the DocumentsUtils path the reported count is the content length; on the other path
        // it is whatever 字符工具.保存文本文件 returns from the old and new text.
        if ( DocumentsUtils.路径是否在外置存储(文本路径,this)){
            储存状态 = DocumentsUtils.保存字符文件(this,文本路径,content,编码);
            保存文本文件 = content.length();
        }else {
            try {
                保存文本文件 = 字符工具.保存文本文件(保存前文本,content,文本路径,编码);
                储存状态 = true;
            } catch (IOException e) {
                ts("保存失败");
                e.printStackTrace();
            }
        }
        if(储存状态){
            ts("保存成功"+保存文本文件);
            // Both are reset only when the write succeeded, so back press keeps prompting otherwise.
            可保存 = false;
            保存前文本 =content;
        } else{
            ts("保存失败");
        }
    }

    void 设置状态按钮(View v, boolean b) {
        if (b) {
            v.setBackgroundColor(0x61FF1F);
        } else {
            v.setBackgroundColor(0);
        }
    }

    private void 查找内容(String 查找) {
        // The search itself runs over the field's current text, not over 文件字符串.
        if(文件字符串==null)
            return;
        String 当前文本 = 输入框控件.getText().toString();
        // The returned integers are used as span start offsets below.
        字符串匹配 = 字符工具.字符串匹配(当前文本, 查找);
        matchIndex = 0; //第一次查找,重置匹配下标是0


        查找字符串长度 = 查找.length();
        if (字符串匹配 != null && 字符串匹配.size() > 0) {
            // Spans are built over the current editor content, and setting it replaces what is in
            // the field with the same text.
            查找显示样式 = new SpannableStringBuilder(当前文本);
            // 所有匹配处标红色背景
            for (int i = 0; i < 字符串匹配.size(); i++) {
                Integer integer = 字符串匹配.get(i);
                BackgroundColorSpan span = new BackgroundColorSpan(-65536);
                // Each span covers the match length, e.g. "ab" found at 3 and 10 gives [3,5) and
                // [10,12). With EXCLUSIVE_EXCLUSIVE, text typed at either edge stays outside the
                // span.
                查找显示样式.setSpan(span, integer, integer + 查找字符串长度, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            输入框控件.setText(查找显示样式);
            显示结果();

        }
    }

    private void 显示结果() {
        输入框控件.setFocusable(true);
        // Paints the current match green over its red span, puts the field's text back from 查找显示样式
        // and moves the caret to the match start. The message shows only when there are no
        // matches.
        if (字符串匹配 != null && matchIndex < 字符串匹配.size()) {
            查找显示样式
                    .setSpan(new BackgroundColorSpan(-16711936),
                            字符串匹配.get(matchIndex), 字符串匹配.get(matchIndex) + 查找字符串长度, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            输入框控件.setText(查找显示样式);
            输入框控件.setSelection(字符串匹配.get(matchIndex));
        }else if(字符串匹配 == null || 字符串匹配.size() == 0)
            ts("没匹配到符合条件的字");
    }

    private void 控件() {
        // The options menu is built once, and its details and listener are refilled each time it
        // opens.
        选项菜单 = new TextEditMenu(this);
        左侧滑菜单 = (LeftDrawerMenu)findViewById(R.id.文本编辑查看左侧滑动菜单);
        文本编辑左侧滑动菜单弹出 = findViewById(R.id.文本编辑左侧滑动菜单弹出);
        文本编辑左侧滑动菜单弹出.setOnClickListener(按钮点击);
        文本编辑选项菜单按钮 =  findViewById(R.id.文本编辑选项菜单按钮);
        文本编辑选项菜单按钮.setOnClickListener(按钮点击);
        跳转文件编辑设置界面 = findViewById(R.id.跳转文件编辑设置界面);
        跳转文件编辑设置界面.setOnClickListener(按钮点击);
        输入框界面上编辑按钮 = findViewById(R.id.输入框界面上编辑按钮);
        输入框界面下编辑按钮 = findViewById(R.id.输入框界面下编辑按钮);
        输入框界面还原撤销按钮 = findViewById(R.id.输入框界面还原撤销按钮);
        输入框界面撤销按钮 = findViewById(R.id.输入框界面撤销按钮);
        滚动条 = findViewById(R.id.输入框滚动条);
        提示弹窗 = new SaveTextFileDialog(this);
        文本界面保存文件 =  findViewById(R.id.文本界面保存文件);
        查找取消 =  findViewById(R.id.tv__text_edit_查找取消);
        查找下标 = findViewById(R.id.ll_text_edit_查找下标);
        顶部菜单 = findViewById(R.id.ll_text_edit顶部菜单);
        输入框控件 =  findViewById(R.id.et_文本框);
        文本编辑显示字数 = findViewById(R.id.文本编辑显示字数);
    }

    int 点击次数 = 0;

    @Override
    public void onBackPressed() {
        点击次数 ++;
        // Unsaved edits open the save prompt, whose buttons either finish at once or save and then
        // finish.
        if (可保存) {
            提示弹窗.show();
        } else {
            super.onBackPressed();
        }
    }
    View.OnClickListener 按钮点击 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v==跳转文件编辑设置界面){
                跳转文本设置界面();
            }else if(v == 文本编辑选项菜单按钮){
                // The character count shown is that of the text as loaded, not of the current
                // edits.
                选项菜单.显示文本文件详细信息.setText("文件位置："+文本路径+"\n编码："+编码+"\t字数"+文件字符串.length());
                选项菜单.设置按钮点击(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(v == 选项菜单.文本编辑菜单设置按钮){
                            跳转文本设置界面();
                        }
                    }
                });
                选项菜单.显示(文本编辑选项菜单按钮);
            }else if(v == 文本编辑左侧滑动菜单弹出){
                左侧滑菜单.打开关闭互换();
            }
        }
    };

    public void 跳转文本设置界面() {
        // 设置接口监听事件
        srkjmszactivity.回调 = new srkjmszactivity.回调保存信息() {
            @Override
            public void 保存信息() {
                if(数据存取操作.字体大小 > 1)
                    输入框控件.setTextSize(数据存取操作.字体大小);
                // As at startup, a text colour of 0 counts as not set.
                if(数据存取操作.字体颜色 != 0)
                    输入框控件.setTextColor(数据存取操作.字体颜色);
                if(数据存取操作.背景颜色 != 0)
                    输入框控件.setBackgroundColor(数据存取操作.背景颜色);
            }
        };
        Intent intent = new Intent(TextActivity2.this, srkjmszactivity.class);
        startActivity(intent);
    }


}
