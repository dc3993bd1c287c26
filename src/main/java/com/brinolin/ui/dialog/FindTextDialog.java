/*
 * Wraps a search-text dialog that InitialDialog builds from R.layout.dialog_textsous, exposing its
 * input box and two buttons. Cancel dismisses on its own. The caller sets the search button's
 * action through 设置点击事件 and a dismiss listener through 隐藏弹窗监听, then calls 显示. Each of these acts
 * on the inherited dialog field.
 */
package com.brinolin.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.view.InitialDialog;
import com.brinolin.ui.R;

public class FindTextDialog extends InitialDialog {
    public Button 取消;
    public Button 查找;
    public EditText 查找内容;

    public FindTextDialog(Activity context) {
        super(context, R.layout.dialog_textsous);
        查找内容 = (EditText) findViewById(R.id.et_text_dialog查找内容);
        取消 = (Button) findViewById(R.id.btn_dialog_text取消);
        查找 = (Button) findViewById(R.id.btn_dialog_text查找);

        取消.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void 设置点击事件(View.OnClickListener listener) {
        查找.setOnClickListener(listener);
    }

    public void 隐藏弹窗监听(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    public void 显示() {
        dialog.show();
    }

}
