/*
 * Inflates a text editing layout and watches its EditText so that each typed edit is recorded in
 * one shared 输入框文本撤回. For each change, beforeTextChanged classifies it (nothing added means
 * delete, nothing removed means add, otherwise replace) and stores the removed text while the old
 * content is still available. onTextChanged then records the inserted text for an add, or
 * completes the pending replacement. The undo and redo buttons rewrite the whole text with
 * setText, with a flag raised so that the watcher skips the edits it causes. afterTextChanged
 * refreshes the character count label.
 */
package com.view.inputbox;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import jalratia.example.com.gongjubao2.R;

public class 输入框自定义 {
    Context context;
    View 主界面;

    TextView 显示字数;
    ImageButton 文本撤回;
    ImageButton 文本前进;
    EditText 文本框;
    //    底部保存区
    Button 保存文件按钮;

    Button 查看撤回按钮;


    /**
     * 上点击 and 下点击 are set by 撤回 and 前进 only while their setText runs; while either is set, no
     * edits are recorded.
     */
    boolean 上点击 = false;

    boolean 下点击 = false;


    /**
     * Cleared in beforeTextChanged and set again in afterTextChanged, so it is false only while a
     * change is in progress.
     */
    boolean 编辑 = false;

    boolean 立即保存 = false;

    //保存 ch.替换前那步操作
    volatile 撤回文字 替换前字符截取;

    /**
     * The single history shared by the watcher and the undo and redo buttons.
     */
    输入框文本撤回 ch = new 输入框文本撤回();

    public 输入框自定义(Context 上下文) {
        context = 上下文;
        主界面 = LayoutInflater.from(context).inflate(R.layout.zdy_srkzjm, null);
        显示字数 = findViewById(R.id.显示字数);
        文本撤回 = findViewById(R.id.文本撤回);
        文本前进 = findViewById(R.id.文本前进);
        文本框 = findViewById(R.id.文本框);
        保存文件按钮 = findViewById(R.id.保存文件按钮);
        查看撤回按钮  = findViewById(R.id.查看撤回按钮);
        交互();
    }

    /**
     * Unchecked cast: the caller's target type must match the real view class, or a
     * ClassCastException is thrown at the assignment.
     */
    private <T extends View> T findViewById(int 控件ID) {
        return (T) 主界面.findViewById(控件ID);
    }

    /**
     * 点击
     */
    public void 点击(View view) {
        switch (view.getId()) {
            case R.id.保存文件按钮:

                break;
            case R.id.查看撤回按钮:

                break;
        }
    }


    private void 交互() {
        文本框.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the field clears both flags, so recording resumes.
                上点击 = 下点击 = false;
            }
        });
        文本框.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                编辑 = false;
                int drawingCase;
                if (上点击 || 下点击) {//撤回或前进引起的改动不记录
                    return;
                }
                drawingCase = start;
                // Here s is still the old text, so the deleted characters can be read. Deleting
                // "b" from "abc" gives start 1 and count 1, which stores "b" at position 1.
                if (after == 0) {//删除
                    ch.撤回操作 = 输入框文本撤回.删除;
                    String text = s.toString();
                    String text_sc = text.substring(start, start + count);

                    ch.删除操作字符截取(text_sc, drawingCase);

                } else if (count == 0) {//增加
                    // Inserted text does not exist until the change happens, so only the kind is
                    // noted here and onTextChanged does the recording.
                    ch.撤回操作 = 输入框文本撤回.增加;
                } else {//替换
                    ch.撤回操作 = 输入框文本撤回.替换;
                    String text = s.toString();
                    String text_th_pre = text.substring(start, start + count);
                    // The entry is kept so that onTextChanged can add the replacement text to it.
                    替换前字符截取 = ch.替换前字符截取(text_th_pre, drawingCase);
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (上点击 || 下点击) {
                    return;
                }
                int drawingCase;

                // Relies on ch.撤回操作 set by beforeTextChanged for this same change. A deletion was
                // already fully recorded there.
                if (ch.撤回操作 == 输入框文本撤回.增加) {
                    String text = s.toString();
                    String text_zj = text.substring(start, start + count);
                    drawingCase = start;
                    ch.增加操作字符截取(text_zj, drawingCase);
                } else if (ch.撤回操作 == 输入框文本撤回.替换) {
                    String text = s.toString();
                    String text_th_pst = text.substring(start, start + count);
                    // Fills in the new text on the entry saved in beforeTextChanged, and also
                    // stores count in it.
                    ch.替换后字符截取22(替换前字符截取, text_th_pst, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                编辑 = true;
                // The label shows the current character count after every change, including the
                // ones undo and redo cause.
                显示字数.setText("字数："+ s.length());
            }
        });
        文本撤回.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                撤回();
            }
        });
        文本前进.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                前进();
            }
        });
    }

    public void 显示下面默认按钮(){

    }

    public void 开启撤回前进按钮(){

    }

    /**
     * 文本撤回
     */
    public void 撤回() {
        // setText calls the TextWatcher synchronously, so the flag must be raised before it and
        // cleared after it, or the undo itself would be recorded as a new edit.
        上点击 = true;
        String text = ch.撤回文字(文本框.getText().toString());
        文本框.setText(text);
        上点击 = false;
    }

    /**
     * 文本前进
     */
    public void 前进() {
        // Same guard as in 撤回, so that reapplying an edit does not add a new entry or cut off the
        // redo history.
        下点击 = true;
        String text = ch.撤回文字前进(文本框.getText().toString());
        文本框.setText(text);
        下点击 = false;
    }


}
