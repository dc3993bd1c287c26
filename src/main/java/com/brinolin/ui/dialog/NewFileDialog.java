/*
 * Collects a name and a kind for a new item. The radio group keeps 选择新建什么 at one of the constants
 * 新建目录, 新建文件 or 新建文本文件, and the caller reads that value together with 创建文件名. tv_dialog单选新目录 is
 * public and gets no listener here; the cancel view only dismisses.
 */
package com.brinolin.ui.dialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.view.PopupDialog;
import com.brinolin.ui.R;

public class NewFileDialog extends PopupDialog {

    public static final int 新建目录 = 1;
    public static final int 新建文件 = 2;
    public static final int 新建文本文件 = 3;
    /**
     * Starts at 新建目录 and is never reset here, so it keeps the last choice across showings of the
     * same instance.
     */
    public int 选择新建什么 = 新建目录;

    public TextView tv_dialog单选新目录,tv_dialog单选新取消;

    public EditText 创建文件名;
    public RadioGroup 文件目录单选;

    public NewFileDialog(Context context) {
        super(context);

        //获取布局设置监听器
        文件目录单选 = findViewById(R.id.rg_dialog新建单选);
        创建文件名 = findViewById(R.id.et_dialog新建);
        tv_dialog单选新目录 = findViewById(R.id.tv_dialog单选新目录);
        tv_dialog单选新取消 = findViewById(R.id.tv_dialog单选新取消);
        tv_dialog单选新取消.setOnClickListener(v -> dismiss());

        文件目录单选.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id that matches none of the three radio buttons leaves the previous
                // choice unchanged.
                if (checkedId == R.id.rb_dialog单选新建文件) {
                    选择新建什么 = 新建文件;
                } else if (checkedId == R.id.rb_dialog单选新目录) {
                    选择新建什么 = 新建目录;
                } else if (checkedId == R.id.rb_dialog单选新建文本文件) {
                    选择新建什么 = 新建文本文件;
                }
            }
        });
    }

    @Override
    protected int 布局文件() {
        return R.layout.dialog_xjmmwj;
    }
}
