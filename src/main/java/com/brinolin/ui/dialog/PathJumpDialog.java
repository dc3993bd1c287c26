/*
 * Dialog where the user types or picks a path; on confirm, the resulting directory is handed to a
 * PathJumpCallback. Three shortcut views only fill the input field with preset paths. One shared
 * OnClick listener dispatches every click by view id. 回调 has to be assigned before confirm is
 * pressed on an existing path, because that branch calls it directly.
 */
package com.brinolin.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lantetec.u5176u5b83.ToastUtils;
import com.dorrora.文件.安卓存储操作;
import com.view.PopupDialog;
import com.brinolin.ui.R;

import java.io.File;

public class PathJumpDialog extends PopupDialog {

    private EditText pathInput;
    private Button confirmButton, cancelButton;
    public PathJumpCallback 回调;//跳转到指定目录回调

    View jumpToEtcView;//根Etc目录
    TextView jumpToUserDataView;//用户数据目录
    TextView jumpToPrivateView;//跳转到应用私有目录

    /**
     * A single listener instance serves all five clickable views; it exists before the constructor
     * runs initListeners, which attaches it.
     */
    OnClick click = new OnClick();
    public PathJumpDialog(Context context) {
        super(context);
        initView();
        initListeners();
    }

    private void initView(){
        jumpToUserDataView=findViewById(R.id.跳转到用户数据目录);
        jumpToPrivateView=findViewById(R.id.跳转到私有目录);
        jumpToEtcView=findViewById(R.id.跳转到根ect目录);
        pathInput = findViewById(R.id.输入路径_跳转路径弹窗);
        confirmButton = findViewById(R.id.确定_跳转路径弹窗);
        cancelButton = findViewById(R.id.取消_跳转路径弹窗);
    }


    private void initListeners() {
        jumpToPrivateView.setOnClickListener(click);
        confirmButton.setOnClickListener(click);
        cancelButton.setOnClickListener(click);
        jumpToEtcView.setOnClickListener(click);
        jumpToUserDataView.setOnClickListener(click);
    }

    @Override
    protected int 布局文件() {
        return R.layout.ljtz_tc;
    }

    public File 路径;

    class OnClick implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.取消_跳转路径弹窗) {
                dismiss();
            } else if (id == R.id.确定_跳转路径弹窗) {
                String inputPath = pathInput.getText().toString();
                // Example: input "/etc/hosts" exists and is not a directory, so its parent "/etc"
                // reaches the callback; a path that does not exist only produces the toast.
                File file = new File(inputPath);
                if (file.exists()) {
                    if (!file.isDirectory()) {//校正是文件就跳到该文件所在目录
                        file=file.getParentFile();
                    }
                    回调.确定点击(file);
                } else {
                    ToastUtils.showToast(getContext(), "文件不存在");
                }
                // Reached on both branches, so the dialog also closes after the not-found toast.
                dismiss();
            } else if (id == R.id.跳转到根ect目录) {
                // The shortcut branches only change the text; nothing jumps until confirm is
                // pressed.
                pathInput.setText("/etc");
            } else  if (id == R.id.跳转到用户数据目录) {
               String path= 安卓存储操作.data里面应用数据目录路径(getContext());
                pathInput.setText(path);
            } else  if (id == R.id.跳转到私有目录) {
                pathInput.setText("/data/data/com.ljlm.brinolin2");
            }
        }
    }

    public interface PathJumpCallback {
        void 确定点击(File path);
    }

} //class
