package com.brinolin.ui.dialog;

import android.content.Context;

import com.view.PopupDialog;
import com.brinolin.ui.R;

public class FileOpStatusDialog extends PopupDialog {

    public static FileOpStatusDialog 操作弹窗;

    /**
     * The dialog is created once and reused. Later calls ignore their context and return the first
     * instance.
     */
    public static FileOpStatusDialog 创建弹窗(Context context) {
        if (操作弹窗 == null) {
            操作弹窗  = new FileOpStatusDialog(context);
        }
        return 操作弹窗;
    }

    public FileOpStatusDialog(Context context) {
        super(context);
    }

    @Override
    protected int 布局文件() {
        return R.layout.tc_wjczxs;
    }
}
