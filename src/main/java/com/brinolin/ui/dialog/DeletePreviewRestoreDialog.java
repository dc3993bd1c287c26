/*
 * A popup for one trash entry that shows its restore path and how long remains before automatic
 * deletion. The three public action labels are left for the caller to wire.
 */
package com.brinolin.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.view.PopupDialog;
import com.brinolin.model.TrashEntry;
import com.brinolin.ui.R;

import common.statics.TimeCalc;

public class DeletePreviewRestoreDialog extends PopupDialog {
    public TextView dialog垃圾桶文件预览;
    public TextView dialog垃圾桶文件测底删除;
    public TextView dialog垃圾桶文件恢复还原;
    TrashEntry 文件;
    /**
     * 29 days in milliseconds, which is 2,505,600,000. The 1000L literal keeps the product in long
     * arithmetic, since the value exceeds the int maximum.
     */
    long 多少毫秒后删除 = 1000L * 60 * 60 * 24 * 29;
    View inflate = view;
    TextView tv弹窗垃圾桶文件详细 = findViewById(R.id.tv弹窗垃圾桶文件详细);

    public DeletePreviewRestoreDialog(Context mcontext) {
        super(mcontext);
        initview();
    }

    @Override
    protected int 布局文件() {
        return R.layout.dialog_tswjsc;
    }

    private void initview() {
        dialog垃圾桶文件预览 = findViewById(R.id.dialog垃圾桶文件预览);
        dialog垃圾桶文件测底删除 = findViewById(R.id.dialog垃圾桶文件测底删除);
        dialog垃圾桶文件恢复还原 = findViewById(R.id.dialog垃圾桶文件恢复还原);
    }

    public void 文件详细(TrashEntry 回收箱的文件) {
        文件 = 回收箱的文件;
        long 移到回收箱的时间 = 回收箱的文件.修改时间;          //得到这个文件移动到回收箱文件的毫秒数
        // How long the entry has been in the trash, measured from its 修改时间.
        long 里现在时间多少毫秒 = System.currentTimeMillis() - 移到回收箱的时间;
//        这个文件在回收箱待了多少毫秒  多少天多少时多少分多少秒
        String fpath = 回收箱的文件.还原地址;
        // The retention period minus the elapsed time. For example, an entry moved 2 days ago
        // shows 27 days.
        String 剩余时间 = TimeCalc.计算时间(多少毫秒后删除 - 里现在时间多少毫秒);
        tv弹窗垃圾桶文件详细.setText("还原地址：" + fpath + "\n" + "剩余：" + 剩余时间 + "后自动删除");
    }

    public void ts(String ts) {
        Toast.makeText(getContext(), ts, Toast.LENGTH_LONG).show();
    }
}
