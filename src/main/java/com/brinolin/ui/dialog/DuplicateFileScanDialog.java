/*
 * Popup dialog for starting a duplicate file scan. The caller sets 路径 and the 点击 callback, then
 * calls 显示, which either shows the path in the dialog or, when 路径 is null, shows a toast instead.
 * The radio group writes a sort code into 排序方式 as the user picks, and the confirm button passes
 * the click to 点击 before the dialog closes.
 */
package com.brinolin.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lantetec.u5176u5b83.ToastUtils;
import com.lantetec.u5176u5b83.log;
import com.view.PopupDialog;
import com.brinolin.ui.R;

import java.io.File;

public class DuplicateFileScanDialog extends PopupDialog implements View.OnClickListener {
    Button confirmButton, cancelButton;
    TextView scanPathView;
    RadioGroup sortRadioGroup;

    /**
     * Sort code from 1 to 4 (total size, single file size, file count, creation time), set by the
     * radio listener; volatile, so another thread reading it sees the latest choice.
     */
    public volatile int 排序方式 = 1;

    /**
     * The default callback only logs, so confirming without assigning 点击 does nothing else.
     */
    public View.OnClickListener 点击 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            log.输出("没用设置点击回调");
        }
    };
    public File 路径;

    public DuplicateFileScanDialog(Context context) {
        super(context);
        bindViews();
        setupListeners();
        loadData();
    }


    private void bindViews() {
        confirmButton = id(R.id.重复文件弹窗确定);
        cancelButton = id(R.id.重复文件弹窗取消);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        scanPathView = id(R.id.扫描的目录路径重复文件弹窗);
        sortRadioGroup = id(R.id.单选排序方式重复文件弹窗);

    }

    private void setupListeners() {
        // 排序按钮监听
        sortRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.单选按总大小排序重复文件弹窗) {
                    排序方式 = 1;
                } else if (checkedId == R.id.单选按单文件大小排序重复文件弹窗) {
                    排序方式 = 2;
                } else if (checkedId == R.id.单选按文件数量排序重复文件弹窗) {
                    排序方式 = 3;
                } else if (checkedId == R.id.单选按创建时间排序重复文件弹窗) {
                    排序方式 = 4;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than cancel (that is, confirm) runs the callback; both paths then
        // dismiss the dialog.
        if (v != cancelButton) {
            点击.onClick(v);
        }
        dismiss();
    }

    @Override
    protected int 布局文件() {
        return R.layout.tc_smcfwj;
    }

    private void loadData() {

    }

    public void 显示() {
        if (路径 == null) {
            ToastUtils.showToast(getContext(), "暂时不支持扫描集合文件");
        } else {
            scanPathView.setText(路径.toString());
            show();
        }
    }
}
