/*
 * Popup that lists the files about to be deleted through a 文件列表gv适配 adapter. It has a count label,
 * confirm and cancel text views, and a checkbox preset from Settings2.sz.删除文件放到回收目录. The views are
 * public so the caller can wire the buttons and read the checkbox. The two setters feed the
 * adapter either plain File objects or 文件信息 records.
 */
package com.brinolin.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.view.PopupDialog;
import com.brinolin.数据适配.文件列表gv适配;
import com.brinolin.logic.Settings2;
import com.brinolin.ui.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import 通用.文件.文件处理.结构.文件信息;

public class DeleteFilePromptDialog extends PopupDialog {
    ListView 查看删除文件列表;
    public TextView 删除文件数量显示, 取消, 确定;
    文件列表gv适配 gv适配;
    public View.OnClickListener listener = null;
    public CheckBox cb文件删除放回删除目录;

    public DeleteFilePromptDialog(Activity activity) {
        super(activity);

        gv适配 = new 文件列表gv适配(activity);
        查看删除文件列表 = (ListView) findViewById(R.id.查看删除文件列表);
        查看删除文件列表.setAdapter(gv适配);
        删除文件数量显示 = (TextView) findViewById(R.id.删除文件数量显示);
        确定 = (TextView) findViewById(R.id.btn_dialog删除文件确定);
        取消 = (TextView) findViewById(R.id.btn_dialog删除文件取消);
        cb文件删除放回删除目录 = (CheckBox) findViewById(R.id.cb文件删除放回删除目录);
        // Copies the setting into the checkbox once, at construction. Toggling the checkbox does
        // not write back to Settings2 here.
        cb文件删除放回删除目录.setChecked(Settings2.sz.删除文件放到回收目录);

    }


    public void 设置数据适配(ArrayList<File> filesList) {
        gv适配.设置数据2ListFile(filesList);
    }

    public void 设置数据适配2(ArrayList<文件信息> filesList) {
        // The raw List cast lets the 文件信息 list reach 设置数据 without a generic type check.
        gv适配.设置数据((List) filesList);
    }

    @Override
    protected int 布局文件() {
        return R.layout.dialog_wjjm_scwjtc;
    }
}
