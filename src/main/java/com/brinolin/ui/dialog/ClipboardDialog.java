/*
 * Popup dialog that lists copies of the entries in FileOperation.操作.粘贴板 through a 文件列表gv适配
 * adapter. 显示 rebuilds that list from the shared clipboard list each time and then shows the
 * dialog. Tapping a row removes the row from the adapter's own list only.
 */
package com.brinolin.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.view.PopupDialog;
import com.brinolin.数据适配.文件列表gv适配;
import com.brinolin.logic.FileOperation;
import com.brinolin.ui.R;

import 通用.文件.文件处理.结构.文件信息;

public class ClipboardDialog extends PopupDialog {

    文件列表gv适配 gvAdapter;

    /**
     * Field initializers run after the PopupDialog constructor returns and before the body of this
     * constructor, so this lookup happens before the adapter is created and attached.
     */
    ListView 剪贴板弹窗列表 = (ListView) id(R.id.剪切板弹窗的列表);

    public ClipboardDialog(Context con) {
        super(con);
        gvAdapter =new 文件列表gv适配(con);
        剪贴板弹窗列表.setAdapter(gvAdapter);

        剪贴板弹窗列表.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the adapter list changes here; because 显示 rebuilds from 粘贴板, the next call
                // lists the clipboard contents again.
                gvAdapter.文件数据.remove(position);
                gvAdapter.notifyDataSetChanged();
            }
        });
    }
    public void 显示() {
        // Clears the list first, then fills it with the current clipboard entries.
        gvAdapter.文件数据.clear();
        for (int i = 0; i <FileOperation.操作.粘贴板.size(); i++) {
            文件信息 fileInfo= FileOperation.操作.粘贴板.get(i);
            // A fresh 文件信息 is built from the file object through 设置信息2 instead of adding the
            // clipboard entry itself, so removing rows never alters the objects held in 粘贴板.
            文件信息 clipboardFile=new 文件信息();
            clipboardFile.设置信息2(fileInfo.文件对象);
            gvAdapter.文件数据.add(clipboardFile);
        }

        gvAdapter.notifyDataSetChanged();
        show();
    }

    @Override
    protected int 布局文件() {
        return R.layout.tc_czjqb;
    }
}
