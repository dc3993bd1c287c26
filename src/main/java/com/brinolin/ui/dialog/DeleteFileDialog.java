/*
 * Deprecated delete-confirmation dialog with a title-less window, message and file labels, a
 * recycle-bin checkbox, and cancel and confirm buttons. It acts as its own click listener. Confirm
 * pulls the selected files from the OnClickDataBack registered through setOnClick and replaces
 * 选中文件 with them. view() attaches this listener to the cancel button.
 */
package com.brinolin.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brinolin.ui.R;
import com.brinolin.ui.menu.OnClickDataBack;

import java.io.File;
import java.util.HashMap;

@Deprecated
public class DeleteFileDialog extends Dialog implements View.OnClickListener {
    public TextView tv删除弹窗显示信息;
    public TextView tv删除弹窗文件;
    private Button btn删除弹窗取消;
    public Button btn删除弹窗确实;
    OnClickDataBack onClick数据Back;
    public CheckBox rb_dialog删除文件_回收站;
    /**
     * On confirm this map is replaced wholesale by the callback's result, cast unchecked to
     * HashMap<Integer, File>.
     */
    public HashMap<Integer, File> 选中文件 = new HashMap<>();


    public DeleteFileDialog(Context context, int themeResId) {
        super(context, themeResId);
        view();
    }


    public DeleteFileDialog(Context context) {
        // A theme id of 0 makes Dialog fall back to its default theme.
        this(context, 0);
    }

    private void view() {
        // Must come before setContentView, because Android rejects window feature requests after
        // content has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_shanchuwenjian);
        tv删除弹窗显示信息 = (TextView) findViewById(R.id.tv删除弹窗显示信息);
        tv删除弹窗文件 = (TextView) findViewById(R.id.tv删除弹窗文件);
        btn删除弹窗取消 = (Button) findViewById(R.id.btn删除弹窗取消);
        btn删除弹窗确实 = (Button) findViewById(R.id.btn删除弹窗确实);
        rb_dialog删除文件_回收站 = findViewById(R.id.rb_dialog删除文件_回收站);

        btn删除弹窗取消.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Buttons are matched by view reference, not by id.
        if (view == btn删除弹窗取消) {
            this.dismiss();
        } else if (view == btn删除弹窗确实) {
            // With no callback set, confirm leaves 选中文件 unchanged.
            if (onClick数据Back != null)
                选中文件 = (HashMap<Integer, File>) onClick数据Back.backOnClick数据();
        }
    }

    public void setOnClick(OnClickDataBack onClick数据Back) {
        this.onClick数据Back = onClick数据Back;
    }
}
