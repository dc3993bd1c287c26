/*
 * Shows a popup that applies one choice to a whole list of FileHandler.FileInfo2Struct entries at
 * once. The caller passes the list in through 设置数据 and may set 操作回调. All four buttons share one
 * ClickHandler. It writes the chosen 操作类型 code into every entry of that list in place, calls 操作回调
 * if it is set, then dismisses. The caller reads its own list back inside the callback to learn
 * the choice. 设置数据 has to run before any button other than close is clicked.
 */
package com.brinolin.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.lantetec.u5176u5b83.log;
import com.view.PopupDialog;
import com.brinolin.ui.R;

import java.util.List;

import common.file.process.FileHandler;

public class FileConflictDialog extends PopupDialog {

    Button skipButton, overwriteButton, autoRenameButton, closeButton;
    ListView conflictList;

    /**
     * One listener instance serves all four buttons and tells them apart by view id in onClick.
     */
    ClickHandler clickHandler = new ClickHandler();

    /**
     * Holds the caller's list object itself, so the values written in onClick are seen by whoever
     * passed it in.
     */
    List<FileHandler.FileInfo2Struct> opDataList;
    public OperationCallback 操作回调;

    public FileConflictDialog(Context context) {
        super(context);

        // initViews must run first, because bindListeners attaches the listener to the buttons it
        // looks up.
        initViews();
        bindListeners();
    }

    void initViews() {
        closeButton = findViewById(R.id.重名弹窗关闭按钮);

        conflictList = findViewById(R.id.显示重名的文件列表);
        skipButton = findViewById(R.id.重名弹窗跳过按钮);
        overwriteButton = findViewById(R.id.重名弹窗覆盖按钮);
        autoRenameButton = findViewById(R.id.重名弹窗自动重命名按钮);
    }

    void bindListeners() {
        skipButton.setOnClickListener(clickHandler);
        overwriteButton.setOnClickListener(clickHandler);
        autoRenameButton.setOnClickListener(clickHandler);
        closeButton.setOnClickListener(clickHandler);
    }

    public void 设置数据(List<FileHandler.FileInfo2Struct> opDataList) {
        this.opDataList = opDataList;
    }


    @Override
    protected int 布局文件() {
        return R.layout.tc_wjcmtscz;
    }

    public class ClickHandler implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.重名弹窗覆盖按钮:
                    // Every entry gets the same code, with no per-file choice: for a list of three
                    // entries, all three end with 操作类型 2.
                    for (int i = 0; i < opDataList.size(); i++) {
                        opDataList.get(i).操作类型 = 2L;
                    }
                    break;
                case R.id.重名弹窗自动重命名按钮:
                    for (int i = 0; i < opDataList.size(); i++) {
                        opDataList.get(i).操作类型 = 4L;
                        log.输出("点击22222" + (int) opDataList.get(i).文件操作 + " " + opDataList.get(i).扫描的文件);
                    }
                    break;

                case R.id.重名弹窗跳过按钮:
                    for (int i = 0; i < opDataList.size(); i++) {
                        opDataList.get(i).操作类型 = 3L;
                    }
                    break;
                // Close changes no entry but still reaches the callback and dismiss below, so the
                // caller finds 操作类型 as it was.
                case R.id.重名弹窗关闭按钮:
                    break;
            }
            // Runs before dismiss, after every button including close.
            if (操作回调 != null) {
                操作回调.操作完成回调();
            }
            dismiss();
        }
    }

    public interface OperationCallback {
        public void 操作完成回调();
    }
}
