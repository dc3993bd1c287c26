/*
 * A popup dialog that renames a caller-supplied list of files in one of four modes: sequential
 * numbers, a numbered prefix and/or suffix, a replaced extension, or an extra appended extension.
 * The caller passes the files and folder through 设置批量命名数据 and the result handler through 设置按钮点击回调.
 * Tapping one of the four mode labels (OnClick) stores the mode in 批量命名方式, highlights that label
 * and shows the one matching input panel. Text watchers enable or grey out the confirm button. On
 * confirm, 批量命名操作 renames each file through DocumentsUtils.renameTo and, on success, updates that
 * 文件信息 entry in place, before the callback and dismiss run.
 */
package com.brinolin.ui.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lantetec.u5176u5b83.ToastUtils;
import com.lantetec.u5176u5b83.log;
import com.dorrora.storage.DocumentsUtils;
import com.view.PopupDialog;
import com.brinolin.ui.R;

import java.io.File;
import java.util.ArrayList;

import common.file.process.FileHandler;
import 通用.文件.文件处理.结构.文件信息;
import 通用.数据处理.文字处理.文字.字符工具;

public class BatchRenameDialog extends PopupDialog implements View.OnClickListener {
    public static BatchRenameDialog 操作对象;
    public static Integer tb = 0;
    public ButtonClickCallback 点击回调;
    /**
     * Values for 批量命名方式, which starts as 不保留文件名 and changes only when a mode label is tapped.
     */
    static final int 不保留文件名 = 0, 保留文件名 = 1, 只命名扩展名 = 2, 修改扩展名保留原扩展名 = 3;
    int 批量命名方式 = 不保留文件名;
    /**
     * Replaced by the caller's own list in 设置批量命名数据, so the in-place updates after a successful
     * rename are visible to the caller.
     */
    ArrayList<文件信息> 选中文件集合 = new ArrayList<>(0);
    /**
     * The four mode labels, treated as a single-choice group. All of them lose their background
     * before the tapped one is coloured.
     */
    ArrayList<View> 单选按钮存放 = new ArrayList<>();
    /**
     * The three input panels. 显示指定控件隐藏其他控件 keeps one visible, and both extension modes share
     * 扩展名布局批量弹窗.
     */
    ArrayList<View> 选择命名方式处理显示和隐藏 = new ArrayList<>();
    OnClick click = new OnClick();
    //    textview多选 选中后的背景颜色显示， 没选中就显示另一个颜色
    int 多选选择颜色 = 0xffff0000;
    int 不选中颜色 = 0xffffffff;
    FileHandler cl = new FileHandler();
    /**
     * Field initializers run after the superclass constructor returns and before the constructor
     * body, so these lookups depend on the layout already being available at that point.
     */
    TextView 不保留文件名命名重命名弹窗 = (TextView) findViewById(R.id.不保留文件名命名重命名弹窗);
    TextView 增加末尾扩展名改名 = (TextView) findViewById(R.id.增加末尾扩展名改名);
    TextView 保留文件名增加字段重命名弹窗 = (TextView) findViewById(R.id.保留文件名增加字段重命名弹窗);
    TextView 只修改扩展名重命名弹窗 = (TextView) findViewById(R.id.只修改扩展名重命名弹窗);
    View 批量重命名窗口二选一布局2;
    //    批量重命名窗口二选一布局2中控件
    public EditText 输入框新前增文件名;
    public EditText 输入框新增后文件名;
    public Button 确定;
    public Button 取消;
    View 扩展名布局批量弹窗;
    public EditText 输入框输入数字;
    public EditText 输入框修改扩展名;
    /**
     * One watcher shared by the prefix and suffix boxes, so typing in either box re-evaluates the
     * confirm button from both.
     */
    TextWatcher 输入框输入一起监听2;

    public BatchRenameDialog(Activity mActivity) {
        super(mActivity);
        单选按钮存放.add(不保留文件名命名重命名弹窗);
        单选按钮存放.add(增加末尾扩展名改名);
        单选按钮存放.add(保留文件名增加字段重命名弹窗);
        单选按钮存放.add(只修改扩展名重命名弹窗);
        // Registration order here does not matter, because panels are matched by identity, not by
        // index.
        批量重命名窗口二选一布局2 = this.findViewById(R.id.批量重命名窗口二选一布局2);
        输入框输入数字 = this.findViewById(R.id.批量命名窗口输入框输入数字);
        扩展名布局批量弹窗 = this.findViewById(R.id.扩展名布局批量弹窗);
        选择命名方式处理显示和隐藏.add(输入框输入数字);
        选择命名方式处理显示和隐藏.add(批量重命名窗口二选一布局2);
        选择命名方式处理显示和隐藏.add(扩展名布局批量弹窗);
        输入框新前增文件名 = this.findViewById(R.id.批量命名窗口输入框新前增文件名);
        输入框新增后文件名 = this.findViewById(R.id.批量命名窗口输入框新增后文件名);
        输入框修改扩展名 = this.findViewById(R.id.批量命名窗口输入框修改扩展名);
        确定 = this.findViewById(R.id.dialog_wjtcwjjm确定);
        取消 = this.findViewById(R.id.dialog_wjtcwjjm取消);
        确定.setOnClickListener(this);
        取消.setOnClickListener(this);
        // Wires the mode labels and the text watchers once. The dialog's own onClick is only
        // attached to the two buttons above.
        操作();
    }

    /**
     * 选中某个重命名方式时显示这个  其他隐藏
     *
     * @param 显示指定控件
     */
    public void 显示指定控件隐藏其他控件(View 显示指定控件) {
        // Only views that are currently visible are hidden. The target is made visible after the
        // loop, even if it is not in the list.
        for (int i = 0; i < 选择命名方式处理显示和隐藏.size(); i++) {
            View 每一个 = 选择命名方式处理显示和隐藏.get(i);
            if (每一个 != 显示指定控件) {
                if (每一个.getVisibility() == View.VISIBLE) {
                    每一个.setVisibility(View.GONE);
                }
            }
        }//循环结束
        显示指定控件.setVisibility(View.VISIBLE);
    }

    /***
     * 控件点击时高亮显示 其他背景默认
     */
    private void 设置点击控件背景高亮其它背景默认(View v) {
        for (int i = 0; i < 单选按钮存放.size(); i++) {
            View view = 单选按钮存放.get(i);
            // Clears every label, including v itself, so only v ends up coloured.
            view.setBackground(null);
        }
        v.setBackgroundColor(多选选择颜色);
    }


    private void 操作() {
        增加末尾扩展名改名.setOnClickListener(click);
        不保留文件名命名重命名弹窗.setOnClickListener(click);
        保留文件名增加字段重命名弹窗.setOnClickListener(click);
        只修改扩展名重命名弹窗.setOnClickListener(click);
        输入框输入一起监听2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads both boxes rather than s, because s is only the box that changed. Confirm
                // is enabled if either box is non-empty.
                String st = 输入框新前增文件名.getText().toString();
                String st2 = 输入框新增后文件名.getText().toString();
                if ((st != null && !st.equals("")) || (st2 != null && !st2.equals(""))) {
                    设置确定按钮可用(true);
                } else {
                    设置确定按钮可用(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        输入框新前增文件名.addTextChangedListener(输入框输入一起监听2);
        输入框新增后文件名.addTextChangedListener(输入框输入一起监听2);
        输入框修改扩展名.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This watcher only affects the button in extension-only mode. In 修改扩展名保留原扩展名
                // mode, typing here leaves the button as it was.
                if (批量命名方式 == 只命名扩展名) {
                    if (s != null && !s.toString().equals("")) {
                        设置确定按钮可用(true);
                    } else {
                        设置确定按钮可用(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Enabled shows red text and disabled shows grey, so the colour tracks the enabled state.
     */
    private void 设置确定按钮可用(boolean 可用) {
        确定.setEnabled(可用);
        if (可用) {
            确定.setTextColor(0xffff0000);
        } else {
            // Disabled text is drawn in opaque grey.
            确定.setTextColor(0xffcccccc);
        }
    }

    @Override
    public void onClick(View v) {
        // The renames finish before 点击回调.确定 runs, so the callback sees the updated entries. 点击回调
        // must be set through 设置按钮点击回调 before either button is tapped. The dialog dismisses after
        // either button.
        if (v == 确定) {
            批量命名操作();
            点击回调.确定();
        } else if (v == 取消) {
            点击回调.取消();
        }
        dismiss();
    }

    public void 设置按钮点击回调(ButtonClickCallback callback) {
        this.点击回调 = callback;
    }

    public static interface ButtonClickCallback {
        public void 确定();

        public void 取消();
    }

    class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The highlight is applied before the switch, so any label passed to this listener
            // gets coloured.
            设置点击控件背景高亮其它背景默认(v);
            switch (v.getId()) {
                case R.id.不保留文件名命名重命名弹窗:
                    批量命名方式 = 不保留文件名;
                    显示指定控件隐藏其他控件(输入框输入数字);
                    break;
                case R.id.保留文件名增加字段重命名弹窗:
                    批量命名方式 = 保留文件名;
                    显示指定控件隐藏其他控件(批量重命名窗口二选一布局2);
                    break;
                case R.id.只修改扩展名重命名弹窗:
                    批量命名方式 = 只命名扩展名;
                    显示指定控件隐藏其他控件(扩展名布局批量弹窗);
                    break;
                case R.id.增加末尾扩展名改名:
                    批量命名方式 = 修改扩展名保留原扩展名;
                    显示指定控件隐藏其他控件(扩展名布局批量弹窗);
                    break;
            }
        }
    }

    /**
     * 初始化页面数据
     */
    public void 设置为批量命名() {
        // Hides the prefix/suffix and extension panels but leaves the number box as it is, which
        // matches the default mode. 批量命名方式 and the label highlight are not reset here.
        批量重命名窗口二选一布局2.setVisibility(View.GONE);
        扩展名布局批量弹窗.setVisibility(View.GONE);

    }
    /**
     * The target folder for every new path. It is set by 设置批量命名数据. Only the number mode falls back
     * to the first file's parent when it is null.
     */
    File 当前目录;

    private void 批量命名操作() {
        if (批量命名方式 == 不保留文件名) {
            String 文件名开始的数字 = 输入框输入数字.getText().toString();
            int 开始的数字;
            // An empty box starts numbering at 1. A non-digit entry, or a digit string too large
            // for an int, shows a toast and renames nothing.
            if (文件名开始的数字 != null && !文件名开始的数字.equals("")) {
                boolean isNumber = 字符工具.字符串全都是数字(文件名开始的数字);
                if (isNumber) {
                    try {
                        开始的数字 = Integer.parseInt(文件名开始的数字);
                    } catch (NumberFormatException e) {
                        // All digits but too large for an int.
                        ToastUtils.showToast(getContext(), "数字框只能输入数字");
                        return;
                    }
                } else {
                    ToastUtils.showToast(getContext(), "数字框只能输入数字");
                    return;
                }
            } else {
                开始的数字 = 1;
            }
            for (int j = 0; j < 选中文件集合.size(); j++) {
                文件信息 fi = 选中文件集合.get(j);
                String 扩展名 = cl.获取文件后缀名(fi.文件名);
                // Runs at most once, because the first file's parent is stored and reused for the
                // rest of the list.
                if (当前目录 == null) {
                    当前目录 = fi.文件对象.getParentFile();
                    if (当前目录 == null) {
                        log.ts2(getContext(), "批量重命名的当前目录有问题");
                        return;
                    }
                }
                // Start 5 with a.txt and b.jpg gives 5.txt and 6.jpg; a name without an extension
                // gets the number alone. The number advances even when a rename fails, which leaves a gap.
                String newName = 开始的数字 + (扩展名.isEmpty() ? "" : "." + 扩展名);
                String newNamePath = 当前目录 + "/" + newName;
                开始的数字++;
                File newFile = new File(newNamePath);
                boolean success = DocumentsUtils.renameTo(getContext(), fi.文件对象, newFile);
                if (success) {
                    fi.文件名 = newName;
                    fi.文件对象 = newFile;
                    fi.文件地址 = newFile.toString();
                }
                // One toast per file, with the attempted new name whether the rename succeeded or
                // failed.
                ToastUtils.showToast(getContext(), (success ? "重命名成功" : "重命名失败") + newName);
            }//循环结束
        } else if (批量命名方式 == 保留文件名) {
            String aText = 输入框新前增文件名.getText().toString();
            String bText = 输入框新增后文件名.getText().toString();
            int aNumber;
            // A box that fails the digit check counts as -1. Because the test below is <= 0, an
            // entry of 0 also counts as unused.
            if (字符工具.字符串全都是数字(aText)) {
                aNumber = Integer.parseInt(aText);
            } else {
                aNumber = -1;
            }
            int bNumber;
            if (字符工具.字符串全都是数字(bText)) {
                bNumber = Integer.parseInt(bText);
            } else {
                bNumber = -1;
            }
            // If both numbers are unused, this warns and returns without renaming.
            if (aNumber <= 0 && bNumber <= 0) {
                log.ts(
                        getContext(), "请填入的文字是数字");
                return;
            }
            for (int j = 0; j < 选中文件集合.size(); j++) {
                文件信息 fi = 选中文件集合.get(j);
                String fileNameString = fi.文件名;
                String 扩展名 = cl.获取文件后缀名(fi.文件名);
                // ".ext", or nothing when the name has no extension.
                String 点扩展名 = 扩展名.isEmpty() ? "" : "." + 扩展名;
                // Strips ".ext". For example, "photo.jpg" with "jpg" becomes "photo"; "readme" stays whole.
                String 名字 = fileNameString.substring(0, (fileNameString.length() - 点扩展名.length()));
                String newName;
                // Both numbers advance per file. For example, prefix 3 and suffix 7 turn a.txt and
                // b.txt into 3a7.txt and 4b8.txt.
                if (aNumber > 0 && bNumber > 0) {
                    newName = 当前目录 + "/" + aNumber + 名字 + bNumber + 点扩展名;
                    aNumber++;
                    bNumber++;
                } else if (aNumber > 0) {
//        aNumber > 0 新名字 + 原文件名开头的字   [newName]1[name].ext
                    newName = 当前目录 + "/" + aNumber + 名字 + 点扩展名;
                    aNumber++;
                } else if (bNumber > 0) {
//        bNumber > 0  原文件名+ 新结尾字把后添加的数字 [name]2.ext
                    newName = 当前目录 + "/" + 名字 + bNumber + 点扩展名;
                    bNumber++;
                } else {
                    newName = "";
                }
                File newFile = new File(newName);
                boolean success = DocumentsUtils.renameTo(getContext(), fi.文件对象, newFile);
                // The stored name is taken from the last path component of the new file rather
                // than rebuilt from its parts.
                String 新文件名 = newFile.getName();
                if (success) {
                    fi.文件名 = 新文件名;
                    fi.文件对象 = newFile;
                    fi.文件地址 = newFile.toString();
                }
                // On failure the toast shows the old name, unlike the number mode, which shows the
                // attempted one.
                ToastUtils.showToast(getContext(), (success ? "重命名成功" + 新文件名 : "重命名失败" + fileNameString));
            }
        } else if (批量命名方式 == 只命名扩展名) {
            String 命名扩展名 = 输入框修改扩展名.getText().toString();
            for (int j = 0; j < 选中文件集合.size(); j++) {
                文件信息 fi = 选中文件集合.get(j);
                String 文件名称 = fi.文件名;
                String 扩展名 = cl.获取文件后缀名(fi.文件名);
                // Only the extension length is removed, so the dot stays. "a.txt" with input "md"
                // becomes "a.md", which means the input is typed without a dot. A name without one gets
                // it: "readme" becomes "readme.md".
                String 名字 = 文件名称.substring(0, (文件名称.length() - 扩展名.length()));
                if (!名字.endsWith(".")) {
                    名字 += ".";
                }
                // The path is built from 当前目录 as given, with no fallback to the file's parent.
                String newName = 当前目录 + "/" + 名字 + 命名扩展名;
                File newFile = new File(newName);
                boolean success = DocumentsUtils.renameTo(getContext(), fi.文件对象, newFile);
                if (success) {
                    fi.文件名 = 名字 + 命名扩展名;
                    fi.文件对象 = newFile;
                    fi.文件地址 = newFile.toString();
                }
                ToastUtils.showToast(getContext(), (success ? "修改扩展名成功" : "修改扩展名失败") + 文件名称);
            }
        } else if (批量命名方式 == 修改扩展名保留原扩展名) {
            // The existing name is kept whole and the typed text goes after a new dot, so "a.txt"
            // with "bak" becomes "a.txt.bak".
            String 命名扩展名 = 输入框修改扩展名.getText().toString();
            for (int j = 0; j < 选中文件集合.size(); j++) {
                文件信息 fi = 选中文件集合.get(j);
                String 文件名 = fi.文件名;
                String newName = 当前目录 + "/" + 文件名 + "." + 命名扩展名;
                File newFile = new File(newName);
                boolean success = DocumentsUtils.renameTo(getContext(), fi.文件对象, newFile);
                if (success) {
                    fi.文件名 = 文件名 + "." + 命名扩展名;
                    fi.文件对象 = newFile;
                    fi.文件地址 = newFile.toString();
                }
                ToastUtils.showToast(getContext(), (success ? "重命名成功" : "重命名失败") + 文件名);
            }
        }
    }

    /**
     * The list is kept by reference, not copied. This call also resets panel visibility through
     * 设置为批量命名.
     */
    public void 设置批量命名数据(ArrayList<文件信息> 选中文件集合, File 文件夹) {
        this.选中文件集合 = 选中文件集合;
        this.当前目录 = 文件夹;
        设置为批量命名();
    }

    @Override
    protected int 布局文件() {
        // The layout the superclass uses for this dialog.
        return R.layout.dialog_pl_cmmtstc;
    }
}
