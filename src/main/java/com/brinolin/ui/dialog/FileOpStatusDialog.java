package com.brinolin.ui.dialog;

import android.content.Context;

import com.view.PopupDialog;
import com.brinolin.ui.R;

public class FileOpStatusDialog extends PopupDialog {

    public static FileOpStatusDialog 操作弹窗;

    private static Context 弹窗上下文;

    /**
     * The dialog is created once per context and reused. Later calls with the same context return the
     * existing instance.
     */
    public static FileOpStatusDialog 创建弹窗(Context context) {
        if (操作弹窗 == null || 弹窗上下文 != context) {
            操作弹窗  = new FileOpStatusDialog(context);
            弹窗上下文 = context;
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
