/*
 * Rename dialog. 命名文件 loads the current name into the input, 数字普通命名数据 sets the source file and
 * target directory, and 设置按钮点击回调 supplies the callback; confirm relies on all three. A text
 * watcher keeps confirm disabled while the input still equals the original name. On confirm,
 * normalRename renames through DocumentsUtils.renameTo and passes the new file to the callback, or
 * the original file if the rename failed. Cancel calls 取消, and both buttons dismiss the dialog.
 */
package com.brinolin.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dorrora.storage.DocumentsUtils;
import com.lantetec.u5176u5b83.log;
import com.view.PopupDialog;
import com.brinolin.ui.R;

import java.io.File;
import java.util.ArrayList;

import common.file.process.FileHandler;

public class RenameDialog extends PopupDialog implements View.OnClickListener {

    /**
     * Shared instance managed by 获取操作, tied to the activity recorded in 所属活动.
     */
    public static RenameDialog 操作对象;

    private Activity 所属活动;//创建该实例的活动

    /**
     * 成员变量
     */
    public EditText editText;
    public Button 确定, 取消;
    public ButtonClickCallback 点击回调;//重命名按钮的回调
    /**
     * Paired with nameBefore so the text watcher can tell whether the input still equals the
     * original name.
     */
    int originalNameLength = 0;//原文件名称长度




    File currentDir;//当前目录
    ArrayList<File> selectedFiles = new ArrayList<>();//已选中的文件列表
    String nameBefore = "";//修改前的文件名
    File nameBeforeFile = null;//文件名修改前

    FileHandler fileHandler = new FileHandler();

    public RenameDialog(Context con) {
        super(con);

        /* 初始化控件 */
        editText = findViewById(R.id.et_dialog重命名);
        确定 = findViewById(R.id.dialog_wjtcwjjm确定);
        取消 = findViewById(R.id.dialog_wjtcwjjm取消);

        /*事件*/
        确定.setOnClickListener(this);
        取消.setOnClickListener(this);
        addTextWatcher();


    }


    public static RenameDialog 获取操作(Activity activity) {

        // The instance is reused while the same activity asks for it; another activity gets a new one.
        if (操作对象 == null || 操作对象.所属活动 != activity) {
            操作对象 = new RenameDialog(activity);
            操作对象.所属活动 = activity;
        }

        return 操作对象;

    }

    /**
     * 添加文本监听器
     */
    private void addTextWatcher() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 文本变化前调用
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 文本变化时调用
                if (s.length() == originalNameLength && nameBefore.equals(s.toString())) {
                    setConfirmEnabled(false);
                } else {
                    setConfirmEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 文本变化后调用
            }
        });
    }

    // 根据条件设置确定按钮的可用性和颜色
    private void setConfirmEnabled(boolean enabled) {
        确定.setEnabled(enabled);
        if (enabled) {//可用
            确定.setTextColor(0xFFFF0000); // 红色
        } else {//不可用
            确定.setTextColor(0xFFCCCCCC);
        }
    }


    @Override
    public void onClick(View view) {

        File newFile = null;
        // Buttons are told apart by reference to the fields assigned in the constructor.
        if (view == 确定) {
            newFile = normalRename();
            // newFile is the renamed target on success and nameBeforeFile on failure, so the
            // callback gets the file under whichever name it now has.
            点击回调.确定(newFile);
        } else if (view == 取消) {
            点击回调.取消();
        }
        dismiss();

    }

    public void 命名文件(File file) {
        nameBefore = file.getName();
        originalNameLength = nameBefore.length();
        editText.setText(nameBefore);
    }


    /**
     * 设置确定取消按钮的回调
     *
     * @param callback 回调
     */
    public void 设置按钮点击回调(ButtonClickCallback callback) {
        this.点击回调 = callback;
    }




    /*
    设置一些数据
     */
    public void 数字普通命名数据(File before,File newFile) {
        nameBeforeFile = before;
        // A non-null newFile is used as the target directory; null falls back to the source's
        // parent, e.g. before=/sdcard/a.txt gives currentDir=/sdcard, so the rename stays in
        // place.
        currentDir =newFile!=null?newFile:before.getParentFile();
    }







    /*
    重命名文件
     */
    private  File normalRename() {
        Editable text = editText.getText();
        // The typed name is resolved inside currentDir, e.g. currentDir=/sdcard and input "b.txt"
        // give /sdcard/b.txt.
        File newFile = new File(currentDir, text.toString());
        boolean ren = DocumentsUtils.renameTo(getContext(),nameBeforeFile, newFile);
        if (ren) {
            log.ts(getContext(), "重命名成功");
        }else{
            log.ts(getContext(), "重命名失败");
            return nameBeforeFile;
        }
        return newFile;
    }




    @Override
    protected int 布局文件() {
        return R.layout.dialog_cmmtstc;
    }

    public interface ButtonClickCallback {

        void 确定(File newFile);

        void 取消();

    }

}
