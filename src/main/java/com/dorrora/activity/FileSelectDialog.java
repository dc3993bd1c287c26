/*
 * Popup dialog that lists chosen files: its adapter is pointed at the shared
 * LIUlanwenjianxuanze.选择的文件 list, and 显示 refreshes that adapter before showing, so changes made to
 * the list since construction appear.
 */
package com.dorrora.activity;

import android.content.Context;
import android.widget.ListView;

import com.example.azxmk.R;
import com.view.PopupDialog;

public class FileSelectDialog extends PopupDialog
{
    public FileListAdapter sp;
    ListView listView;

    public FileSelectDialog(Context context)
    {
        super(context);
        控件();
    }

    @Override
    protected int 布局文件()
    {
        return R.layout.tc_xzwj;
    }

    private void 控件()
    {
        listView = (ListView) id(R.id.选择文件弹窗选择文件列表);

        sp = new FileListAdapter();
        listView.setAdapter(sp);
        sp.wjxx = LIUlanwenjianxuanze.选择的文件;
    }

    public void 显示()
    {
        sp.notifyDataSetChanged();
        show();
    }
}
