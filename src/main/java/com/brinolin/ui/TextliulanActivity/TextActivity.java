/*
 * Lets the user view and edit a text file in an editable text box. loadData detects the charset,
 * reads the file and fills the box; a text over 200,000 characters is handed to dwbwjsrkActivity
 * instead and this activity closes. onCreate must run findViews before loadData, because loading
 * fills views and the drawer adapter that findViews creates, and setListeners last, so the text
 * watcher is not attached during the first setText. The watcher sets 编辑 and 可保存, which decide
 * whether back shows the save prompt and whether another file may be opened from the recent-file
 * drawer. A save clears both flags and resets the baseline text, size and timestamp used to spot
 * changes made outside the editor. Search paints every match red and the current one green, and
 * every programmatic setText detaches the watcher so it is not counted as an edit.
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
import android.widget.AdapterView;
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
import com.brinolin.ui.dialog.SaveTextFileDialog;
import com.brinolin.ui.dialog.FindTextDialog;

import java.io.File;
import java.io.IOException;
import java.util.List;

import 通用.数据处理.文字处理.文字.字符工具;
import common.file.process.FileUtils;
import 通用.文件.文件处理.结构.文件信息;

public class TextActivity extends BaseActivity {

    ListView 显示文件路径;//左侧滑信息
    TextView 跳转文件编辑设置界面;
    TextView 文本编辑选项菜单按钮;
    View 文本编辑左侧滑动菜单弹出;
    VerticalScrollBar 滚动条;
    View 上编辑按钮;
    FindTextDialog 弹窗;
    /**
     * File size and modification time taken at load or after the last successful save; a mismatch
     * with the file on disk is read as an outside change.
     */
    long 保存前文件大小;
    long 保存前时间戳;
    FileModifiedDialog 修改弹窗;
    String 文本路径;
    View 输入框界面下编辑按钮;
    View 还原撤销按钮, 撤销按钮;
    LinearLayout 查找下标, 顶部菜单;
    TextView 查找取消;
    CursorEditText 输入框控件;
    输入框编辑光标记录 光标编辑记录;
    RecentFileHistory 记录管理;
    输入框文本撤回 输入撤回 = new 输入框文本撤回();
    字符工具 字符工具 = new 字符工具();
    TextEditMenu 选项菜单;
    TextEditConfigStore 数据存取操作;
    String 文件字符串 = "";
    int 可编辑字体颜色 = 0xFF000000;
    int 文本编辑控件编辑颜色 = 0xFF888888;
    /**
     * Text as last loaded or saved, passed to the save routine as the baseline to compare against.
     */
    String 保存前文本 = "";
    /**
     * End offset of the match last shown, where the cursor goes back to when the find bar is
     * cancelled.
     */
    int 当前文本显示下标 = 0;
    int 编辑前文字数量 = 0, 编辑后文字数量 = 0;
    TextView 文本界面保存文件, 文本编辑显示字数;
    左侧列表数据适配0 侧滑数据适配;
    /**
     * 编辑 is set by any change and blocks opening another file; 可保存 is set only when the length
     * changes and drives the save prompt on back.
     */
    boolean 编辑 = false, 可保存 = false;

    @Override
    protected void onCreate(Bundle 创建Bundle) {
        super.onCreate(创建Bundle);
        setContentView(R.layout.activity_text);
        记录管理 = RecentFileHistory.获取操作();
        findViews();
        loadData();
        setListeners();
    }

    void setListeners() {
        显示文件路径.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter was given this same list, so the clicked position indexes the
                // matching record.
                左侧滑文本文件管理结构 左侧滑文本文件管理结 = 记录管理.最近记录文件.get(i);
                try {
                    打开最近记录(左侧滑文本文件管理结);
                    左侧滑菜单.关闭();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        });
        滚动条.hd = new VerticalScrollBar.ScrollListener() {
            @Override
            public void 滚动值(double 滚动的值) {
                // The scroll value is used as a character offset; 滚动最大值 is kept at the text
                // length, so the bar maps onto the whole text, and a value past the end is
                // ignored.
                if (滚动的值 <= 输入框控件.getText().length()) {
                    输入框控件.setSelection((int) 滚动的值);
                }
            }
        };
        输入框控件.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the text moves the bar to the cursor, the reverse of the scroll
                // listener above.
                滚动条.滚动进度 = 输入框控件.getSelectionEnd();
                滚动条.invalidate();
            }
        });
        输入框控件.addTextChangedListener(输入框监听文字);
        提示弹窗.弹窗不保存文件推出.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The activity closes only when the save cleared 可保存; if the modified-file dialog or a
        // failed save left it set, the user stays in the editor.
        提示弹窗.弹窗保存文件.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                保存文本框文件();
                if (!可保存) {
                    finish();
                }
            }
        });
    }

    void 打开最近记录(左侧滑文本文件管理结构 文件) throws IOException {
        // 编辑 is cleared only by a successful save or by this method, so any unsaved change blocks
        // the switch.
        if (编辑) {//如果编辑了没保存，提示先保存
            ts("文件没保存，先保存才能编辑下个文件");
            return;
        }
        可保存 = 编辑 = false;
        编辑前文字数量 = 编辑后文字数量 = 当前文本显示下标 = 0;
        文本路径 = 文件.文件.文件地址;
        保存前时间戳 = new File(文本路径).lastModified();
        保存前文件大小 = new File(文本路径).length();
        编码 = 文件.文字编码;
        // With no recorded encoding, reading uses the 已读取数据 and bis fields of encodingTools right
        // after getCharset on the same file, so the two calls must stay in this order.
        if (编码 == null) {
            编码 = encodingTools.获取文本编码.getCharset(new File(文本路径));
            文件字符串 = TextFileCache.输入流读字符串(encodingTools.获取文本编码.已读取数据, encodingTools.获取文本编码.bis, 编码);
        } else {
            文件字符串 = FileUtils.读文件字符串(文本路径, 编码);
        }
        侧滑数据适配.设置数据(记录管理.最近记录文件);
        // The watcher is detached so filling the box with the new file is not counted as an edit.
        输入框控件.removeTextChangedListener(输入框监听文字);
        输入框控件.setText(文件字符串);
        输入框控件.addTextChangedListener(输入框监听文字);
        保存前文本 = 文件字符串;
        文本编辑显示字数.setText("字数：" + 文件字符串.length());
        滚动条.滚动最大值 = 文件字符串.length();
        // Fresh undo and cursor-history objects, so history from the previous file does not carry
        // over.
        输入撤回 = new 输入框文本撤回();
        输入撤回.设置输入框监听(输入框控件);
        输入撤回.设置撤回和还原撤回按钮(撤销按钮, 还原撤销按钮);

        光标编辑记录 = new 输入框编辑光标记录();
        光标编辑记录.设置输入框(输入框控件);
        光标编辑记录.设置光标前进后退按钮(输入框界面下编辑按钮, 上编辑按钮);
    }

    private void loadData() {
        文本路径 = getIntent().getExtras().getString("textpath");
        光标编辑记录 = TextCursorHandler.操作.获取文本文件上次的编辑信息(文本路径);
        try {
            File 文件 = new File(文本路径);
            保存前时间戳 = 文件.lastModified();
            保存前文件大小 = 文件.length();
            编码 = encodingTools.获取文本编码.getCharset(文件);
            文件字符串 = TextFileCache.输入流读字符串(encodingTools.获取文本编码.已读取数据, encodingTools.获取文本编码.bis, 编码);
            左侧滑文本文件管理结构 左侧滑 = new 左侧滑文本文件管理结构();
            左侧滑.文字编码 = 编码;
            左侧滑.文件 = new 文件信息();
            左侧滑.文件.设置信息(文件);
            // The record is appended only when add on 路径防重复 returns true, which keeps one path
            // from being listed twice.
            if (记录管理.路径防重复.add(文本路径)) {
                记录管理.最近记录文件.add(左侧滑);
            }
            侧滑数据适配.设置数据(记录管理.最近记录文件);
            // 20_0000 is 200,000: a 250,000-character file is passed as its string (类型是文件地址 false)
            // through the static 文字数据 field, and this activity finishes.
            if (文件字符串.length() > 20_0000) {
                dwbwjsrkActivity.传入数据 传入 = new dwbwjsrkActivity.传入数据();
                传入.类型是文件地址 = false;
                传入.文件地址或字符串 = 文件字符串;
                传入.文字编码 = 编码;
                dwbwjsrkActivity.文字数据 = 传入;
                startActivity(new Intent(this, dwbwjsrkActivity.class));
                ts("文字超过20万自动跳转自定义控件显示");
                finish();
                return;
            }
            // The watcher is not attached yet (setListeners runs after loadData), so this fill
            // does not set 编辑.
            输入框控件.setText(文件字符串);
            if (Settings2.sz.记录文本文件上次打开位置) {
                光标编辑记录.跳到上次编辑位置光标方式(输入框控件);
            }
            保存前文本 = 文件字符串;
            文本编辑显示字数.setText("字数：" + 文件字符串.length());
            滚动条.滚动最大值 = 文件字符串.length();
            输入撤回.设置输入框监听(输入框控件);
            输入撤回.设置撤回和还原撤回按钮(撤销按钮, 还原撤销按钮);

            光标编辑记录.设置输入框(输入框控件);
            光标编辑记录.设置光标前进后退按钮(输入框界面下编辑按钮, 上编辑按钮);
            //如果设置了字体大小字体颜色背景颜色
            数据存取操作 = TextEditConfigStore.获取操作(this);
            // Stored settings apply only when present: font size above 1, colours other than 0.
            if (数据存取操作.字体大小 > 1) {
                输入框控件.setTextSize(数据存取操作.字体大小);
            }
            if (数据存取操作.字体颜色 != 0) {
                输入框控件.setTextColor(数据存取操作.字体颜色);
            }
            if (数据存取操作.背景颜色 != 0) {
                输入框控件.setBackgroundColor(数据存取操作.背景颜色);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ts("打开文件失败");
            finish();
        }

    }


    public void onclick(View view) {
        int 控件 = view.getId();
        if (控件 == R.id.sososo) {
            // The find dialog is built once and reused; its find button swaps the top menu for the
            // find bar before searching.
            if (弹窗 == null) {
                弹窗 = new FindTextDialog(this);
                弹窗.设置点击事件(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        弹窗.dialog.dismiss();
                        if (v == 弹窗.查找) {
                            查找下标.setVisibility(View.VISIBLE);
                            顶部菜单.setVisibility(View.GONE);
                            查找内容(弹窗.查找内容.getText().toString());
                        }
                    }
                });
            }
            弹窗.显示();
        } else if (控件 == R.id.文本界面保存文件) {
            保存文本框文件();
        } else if (控件 == R.id.iv_text_edit_查找上一个) {
            // Stays at the first match with a toast rather than going below 0.
            if (查找匹配下标 > 0) {
                查找匹配下标--;
            } else {
                ts("再上就没有了");
            }
            显示结果();
        } else if (控件 == R.id.iv_text_edit_查找下一个) {
            // Moves forward through the matches and wraps back to 0 with a toast past the end.
            if (查找匹配下标 < 字符串匹配.size()) {
                查找匹配下标++;
            } else {
                ts("到末尾了");
                查找匹配下标 = 0;
            }
            显示结果();
        } else if (view == 查找取消) {
            查找下标.setVisibility(View.GONE);
            顶部菜单.setVisibility(View.VISIBLE);
            输入框控件.setSelection(当前文本显示下标);
        }
    }

    /**
     * Set only by the overwrite choice and stays set for the rest of the activity, including files
     * opened later from the drawer.
     */
    boolean 跳过 = false;

    private void 保存文本框文件() {
        File 文件 = new File(文本路径);
        // Size or modification time differing from the values held at load (or at the last save)
        // is taken as a change made outside this editor. Unless 跳过 is set, the dialog is shown and
        // nothing is written until the user picks an action.
        if ((文件.length() != 保存前文件大小) || (文件.lastModified() != 保存前时间戳)) {//文件被修改了，外部修改了
            if (!跳过) {
                跳过 = false;
                修改弹窗 = new FileModifiedDialog(this);
                修改弹窗.设置回调(fileModifiedCallback);
                修改弹窗.show();
                return;
            }
        }
        // The save button is greyed; the watcher darkens it again on the next edit.
        文本界面保存文件.setTextColor(0xFFCCCCCC);
        String 当前字符串 = 输入框控件.getText().toString();
        boolean 保存结果;
        int 字符长度;
        // Paths on external storage are written through DocumentsUtils with the whole text; other
        // paths go through 保存文本文件, which is given the baseline text as well as the current one.
        if (DocumentsUtils.路径是否在外置存储(文本路径, this)) {
            保存结果 = DocumentsUtils.保存字符文件(this, 文本路径, 当前字符串, 编码);
            字符长度 = 当前字符串.length();
        } else {
            保存结果 = true;
            try {

                字符长度 = 字符工具.保存文本文件(保存前文本, 当前字符串, 文本路径, 编码);
            } catch (IOException e) {
                保存结果 = false;
                e.printStackTrace();
                字符长度 = 0;
            }
        }
        // The toast reports the character count returned by the save path, 0 when the write threw.
        if (保存结果) {
            ts("保存成功" + 字符长度);
        } else {
            ts("保存失败");
        }
        if (!保存结果) {
            return;
        }
        // After success the flags clear, and size and timestamp are re-read so the next
        // outside-change check compares against this write.
        可保存 = 编辑 = false;
        保存前文本 = 当前字符串;
        保存前文件大小 = 文件.length();
        保存前时间戳 = 文件.lastModified();
    }

    void 设置状态按钮(View 按钮, boolean 设置 ) {
        if (设置) {
            按钮.setBackgroundColor(0x61FF1F);
        } else {
            // 0 clears the background to fully transparent.
            按钮.setBackgroundColor(0);
        }
    }

    String 编码;
    String 正在搜索的字符串;

    /**
     * Re-reads the box so offsets match what is shown, then restarts at the first match.
     */
    private void 查找内容(String 文本) {
        正在搜索的字符串 = 文本;
        文件字符串 = 输入框控件.getText().toString();
        if (文件字符串 != null) {
            字符串匹配 = 字符工具.字符串匹配(文件字符串, 文本);
            查找匹配下标 = 0;
            查找字符串长度 = 文本.length();
            设置没到光标的字符串高亮();
            显示结果();
        }
    }

    /**
     * Start offsets of matches; each highlight spans start to start plus 查找字符串长度.
     */
    List<Integer> 字符串匹配;
    /**
     * Separate instance used for charset detection and reading, whose state is read right after
     * getCharset.
     */
    字符工具 encodingTools = new 字符工具();
    SpannableStringBuilder 查找显示样式;//高亮文本
    int 查找字符串长度;

    private void 设置没到光标的字符串高亮() {
        if (字符串匹配 != null) {
            // Rebuilt from the plain text each time, so the previous green span is dropped and
            // every match goes back to red.
            查找显示样式 = new SpannableStringBuilder(文件字符串);
            for (int i = 0; i < 字符串匹配.size(); i++) {
                Integer 下标 = 字符串匹配.get(i);
                BackgroundColorSpan 背景 = new BackgroundColorSpan(0xffff0000);
                查找显示样式.setSpan(背景, 下标, 下标 + 查找字符串长度, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            输入框控件.removeTextChangedListener(输入框监听文字);
            输入框控件.setText(查找显示样式);
            输入框控件.addTextChangedListener(输入框监听文字);
            // The watcher is detached during setText and this flag is cleared, so a highlight
            // refresh is not mistaken for a user edit.
            查找文字过程编辑过并且没点击上下匹配 = false;
        }
    }

    /**
     * Index into 字符串匹配 of the match shown in green.
     */
    int 查找匹配下标 = 0;//匹配结果收的下标

    private void 显示结果() {
        // An edit since the last search may have moved the offsets, so the search is rerun, which
        // also resets the position to the first match.
        if (查找文字过程编辑过并且没点击上下匹配) {
            查找文字过程编辑过并且没点击上下匹配 = false;
            查找内容(正在搜索的字符串);
        }
        设置没到光标的字符串高亮();
        输入框控件.setFocusable(true);
        if (字符串匹配 != null && 查找匹配下标 < 字符串匹配.size()) {
            BackgroundColorSpan 背景 = new BackgroundColorSpan(0xff00ff00);
            // For a match at 10 with length 3, 下标 is 13 and 字符串长度 is 10: green covers 10 to 13 and
            // the cursor lands at 13.
            int 下标 = 字符串匹配.get(查找匹配下标) + 查找字符串长度;
            int 字符串长度 = 下标 - 查找字符串长度;
            查找显示样式.setSpan(背景, 字符串长度, 下标, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            输入框控件.removeTextChangedListener(输入框监听文字);
            输入框控件.setText(查找显示样式);
            输入框控件.addTextChangedListener(输入框监听文字);
            查找文字过程编辑过并且没点击上下匹配 = false;
            输入框控件.setSelection(下标);
            当前文本显示下标 = 下标;
        } else {
            // The toast appears only when nothing matched, not when the index has run past the
            // last match.
            if (字符串匹配 == null || 字符串匹配.size() == 0) {
                ts("没匹配到符合条件的字");
            }
        }
    }

    int 点击次数 = 0;

    @Override
    public void onBackPressed() {
        点击次数++;
        // Only a change in length sets 可保存, so back exits without a prompt after a same-length
        // replacement.
        if (可保存) {
            提示弹窗.show();
        } else {
            super.onBackPressed();
        }
    }

    FileModifiedDialog.ButtonCallback fileModifiedCallback = new FileModifiedDialog.ButtonCallback() {
        @Override
        public void 点击覆盖() {
            // Choosing overwrite sets 跳过, so later saves stop raising the modified-file dialog.
            // The empty baseline makes 保存文本文件 rewrite the whole file, not only a changed tail.
            跳过 = true;
            保存前文本 = "";
            修改弹窗.关闭();
            保存文本框文件();
        }

        @Override
        public void 点击另存() {
            // The copy goes to a new non-clashing file; 文本路径 and the baselines stay the same, so
            // the next save on the original still meets the modified-file check.
            File 新文件 = FileUtils.新文件避开重名(文本路径);
            FileUtils.保存字符串(输入框控件.getText().toString(), 编码, 新文件.toString());
            修改弹窗.关闭();
        }

        // Closes the dialog and writes nothing.
        @Override
        public void 点击取消() {
            修改弹窗.关闭();
        }
    };
    SaveTextFileDialog 提示弹窗;
    boolean 查找文字过程编辑过并且没点击上下匹配 = false;
    TextWatcher 输入框监听文字 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Fires on every change, including undo and same-length edits, before the new text is
            // known.
            编辑 = true;
            编辑前文字数量 = s.length();
            编辑后文字数量 = 编辑前文字数量;
            文本界面保存文件.setTextColor(可编辑字体颜色);//编辑过的字体颜色加深
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 编辑前文字数量 holds the length before the change; a 5-character text becoming 6 sets 可保存,
            // while a 1-for-1 replacement does not.
            if (编辑前文字数量 != s.length()) {
                可保存 = true;
            }
            文本编辑显示字数.setText("字数：" + s.length());
            滚动条.滚动进度 = 输入框控件.getSelectionEnd();
            滚动条.invalidate();
            文件字符串 = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            滚动条.滚动最大值 = s.length();
            滚动条.invalidate();
            // Marks the search results as out of date so the next previous or next press searches
            // again.
            查找文字过程编辑过并且没点击上下匹配 = true;
        }
    };
    Handler handler = new Handler();


    LeftDrawerMenu 左侧滑菜单;

    void findViews() {
        选项菜单 = new TextEditMenu(this);
        显示文件路径 = (ListView) findViewById(R.id.显示左侧文本文件路径信息);
        // The adapter is kept in 侧滑数据适配 so loading and opening recent files can refresh the drawer
        // list.
        左侧列表数据适配0 左侧数据适配 = new 左侧列表数据适配0();
        侧滑数据适配 = 左侧数据适配;
        显示文件路径.setAdapter(左侧数据适配);
        左侧滑菜单 = (LeftDrawerMenu) findViewById(R.id.文本编辑查看左侧滑动菜单);
        文本编辑左侧滑动菜单弹出 = findViewById(R.id.文本编辑左侧滑动菜单弹出);
        文本编辑左侧滑动菜单弹出.setOnClickListener(按钮点击);
        文本编辑选项菜单按钮 = (TextView) findViewById(R.id.文本编辑选项菜单按钮);
        文本编辑选项菜单按钮.setOnClickListener(按钮点击);
        跳转文件编辑设置界面 = (TextView) findViewById(R.id.跳转文件编辑设置界面);
        跳转文件编辑设置界面.setOnClickListener(按钮点击);
        上编辑按钮 = findViewById(R.id.输入框界面上编辑按钮);
        输入框界面下编辑按钮 = findViewById(R.id.输入框界面下编辑按钮);
        还原撤销按钮 = findViewById(R.id.输入框界面还原撤销按钮);
        撤销按钮 = findViewById(R.id.输入框界面撤销按钮);
        滚动条 = (VerticalScrollBar) findViewById(R.id.输入框滚动条);
        // Created here because setListeners attaches its buttons' handlers, which is why findViews
        // must run first.
        提示弹窗 = new SaveTextFileDialog(this);
        文本界面保存文件 = (TextView) findViewById(R.id.文本界面保存文件);
        查找取消 = (TextView) findViewById(R.id.tv__text_edit_查找取消);
        查找下标 = (LinearLayout) findViewById(R.id.ll_text_edit_查找下标);
        顶部菜单 = (LinearLayout) findViewById(R.id.ll_text_edit顶部菜单);
        输入框控件 = (CursorEditText) findViewById(R.id.et_文本框);
        文本编辑显示字数 = (TextView) findViewById(R.id.文本编辑显示字数);
    }

    View.OnClickListener 按钮点击 = new View.OnClickListener() {
        @Override
        public void onClick(View 按钮) {
            if (按钮 == 跳转文件编辑设置界面) {
                跳转文本设置界面();
            } else if (按钮 == 文本编辑选项菜单按钮) {
                // Shows path, encoding and character count; the click listener is reattached each
                // time the menu opens.
                选项菜单.显示文本文件详细信息.setText("文件位置：" + 文本路径 + "\n编码：" + 编码 + "\t字数" + 输入框控件.length());
                选项菜单.设置按钮点击(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v == 选项菜单.文本编辑菜单设置按钮) {
                            跳转文本设置界面();
                        }
                    }
                });
                选项菜单.显示(文本编辑选项菜单按钮);
            } else if (按钮 == 文本编辑左侧滑动菜单弹出) {
                左侧滑菜单.打开关闭互换();
            }
        }
    };

    public void 跳转文本设置界面() {
        // The settings screen is reached through a static callback set before it starts; on return
        // the callback reapplies size and colours from the same 数据存取操作 object loadData fetched.
        srkjmszactivity.回调 = new srkjmszactivity.回调保存信息() {
            @Override
            public void 保存信息() {
                if (数据存取操作.字体大小 > 1) {
                    输入框控件.setTextSize(数据存取操作.字体大小);
                }
                // As in loadData, a font colour of 0 counts as not set.
                if (数据存取操作.字体颜色 != 0) {
                    输入框控件.setTextColor(数据存取操作.字体颜色);
                }
                if (数据存取操作.背景颜色 != 0) {
                    输入框控件.setBackgroundColor(数据存取操作.背景颜色);
                }
            }
        };
        startActivity(new Intent(this, srkjmszactivity.class));
    }
}
