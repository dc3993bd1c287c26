/*
 * A save prompt that looks up its save and exit-without-saving buttons once at construction and
 * exposes them publicly for the caller to attach actions.
 */
package com.brinolin.ui.dialog;

import android.content.Context;
import android.widget.Button;

import com.view.PopupDialog;
import com.brinolin.ui.R;

public class SaveTextFileDialog extends PopupDialog {
    public Button 弹窗保存文件;
    public Button 弹窗不保存文件推出;

    public SaveTextFileDialog(Context mcontext) {
        super(mcontext);
        控件();
    }

    @Override
    protected int 布局文件() {
        return R.layout.tc_tsbcwj;
    }
    /**
     * 控件类
     */
    void 控件() {
//      保存
        弹窗保存文件 = findViewById(R.id.弹窗保存文件);
//      不保存退出
        弹窗不保存文件推出 = findViewById(R.id.弹窗不保存文件推出);

    }
}
