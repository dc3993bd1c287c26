/*
 * Popup with a text field and confirm and cancel buttons for a large-file scan. Both buttons go
 * through clickListener, which forwards the click to the public listener and then dismisses.
 * Callers replace listener, tell the buttons apart by the view passed in, and read editText
 * themselves.
 */
package com.brinolin.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.view.PopupDialog;
import com.brinolin.ui.R;

public class LargeFileScanDialog extends PopupDialog {

    public EditText editText;
    /**
     * Reads listener at click time, so a listener assigned after construction still receives
     * clicks.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.onClick(v);
            dismiss();
        }
    };
    /**
     * Defaults to a no-op, so forwarding works before a caller assigns its own listener.
     */
    public View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };
    public TextView 确定, 取消;

    public LargeFileScanDialog(Activity activity) {
        super(activity);
        editText = findViewById(R.id.et_dialog_大文件扫描);
        确定 = findViewById(R.id.tv_dialog扫描大文件确定);
        取消 = findViewById(R.id.tv_dialog扫描大文件取消);


        确定.setOnClickListener(clickListener);
        取消.setOnClickListener(clickListener);
    }

    @Override
    protected int 布局文件() {
        return R.layout.dialog_saomiaodwjtc;
    }
}
