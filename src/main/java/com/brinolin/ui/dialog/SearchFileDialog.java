/*
 * Collects search text and a case-sensitivity checkbox, and on confirm calls the ConfirmCallback
 * set through 设置回调. The caller then reads 搜索内容文本框 and checkBox itself. Both buttons dismiss after
 * their click is handled. 当前搜索目录 stores the directory to search and shows it as the input hint.
 */
package com.brinolin.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.view.PopupDialog;
import com.brinolin.logic.FileSearchHelper;
import com.brinolin.ui.Main.MainActivity.MainActivity;
import com.brinolin.ui.R;

import java.io.File;
import java.util.List;

public class SearchFileDialog extends PopupDialog implements View.OnClickListener {
    private Button confirmButton, hideButton;
    public EditText 搜索内容文本框;
    public CheckBox checkBox;
    public ConfirmCallback 回调;
    public File 目录, 当前目录;
    public String 搜索内容;
    public List<File> 多目录;
    int count=0;
    MainActivity activity;
    FileSearchHelper searchHelper;

    public SearchFileDialog(Context context) {
        super(context);
        // Requires a MainActivity context; the cast throws for any other.
        activity = (MainActivity) context;
        搜索内容文本框 = findViewById(R.id.et_dialog文本内容搜索);
        checkBox = findViewById(R.id.rb_dialog区分大小写);
        confirmButton = findViewById(R.id.btn_dialog_text确定);
        hideButton = findViewById(R.id.btn_dialog_text取消);
        confirmButton.setOnClickListener(this);
        hideButton.setOnClickListener(this);

        searchHelper = new FileSearchHelper();
    }

    @Override
    public void onClick(View v) {
        // Only confirm reaches 回调, so 设置回调 must be called before the dialog can be confirmed.
        if (v != hideButton && v == confirmButton) {
            //点击确定
            回调.确定搜索点击();
        }
        dismiss();
    }

    public void 设置回调(ConfirmCallback callback) {
        this.回调 = callback;
    }

    @Override
    protected int 布局文件() {
        return R.layout.dialog_text_sousuo;
    }

    /* 回调的抽象类*/
    public static abstract class ConfirmCallback{
        public abstract void 确定搜索点击();
    }

    public void 当前搜索目录(File f) {
        this.当前目录 = f;
        // A null directory is still stored but leaves the previous hint; /sdcard/Download gives
        // the hint 搜:/sdcard/Download.
        if (f != null) 搜索内容文本框.setHint("搜:"+f.toString());
    }
}
