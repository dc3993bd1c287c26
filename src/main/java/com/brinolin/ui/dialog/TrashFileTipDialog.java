/*
 * Confirmation dialog that exposes its clear button and title views publicly, so callers attach
 * their own action and text; only the cancel view is wired here, and it dismisses the dialog.
 */
package com.brinolin.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.view.PopupDialog;
import com.brinolin.ui.R;

public class TrashFileTipDialog extends PopupDialog {

   public TextView 清空;
   public TextView 取消;
   public TextView 标题;
    public TrashFileTipDialog(Context context) {
        super(context);

        清空=findViewById(R.id.tv弹窗清空垃圾桶文件);
        取消=findViewById(R.id.tv弹窗清空垃圾桶文件取消);
        取消.setOnClickListener(v -> dismiss());
        标题=findViewById(R.id.tv删除文件弹窗显示);

    }

    @Override
    protected int 布局文件() {
        return R.layout.dialog_tsqkwj;
    }
}
