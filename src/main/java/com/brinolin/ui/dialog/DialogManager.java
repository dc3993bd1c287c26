/*
 * Keeps one lazily created instance of each file dialog per manager, all built on the Activity
 * passed to 初始化. 初始化 also stores the manager in the static field 弹窗管理 for global access. Some
 * getters show the dialog before returning it, while others return it unshown for the caller to
 * configure and show.
 */
package com.brinolin.ui.dialog;

import android.app.Activity;

public class DialogManager {
    public static DialogManager 弹窗管理;

    private NewFileDialog newFolderDialog = null;
    SearchFileDialog fileSearchDialog;
    LargeFileScanDialog largeFileScanDialog;
    FileDetailDialog fileDetailDialog;
    TrashFileTipDialog trashTipDialog;
    DeleteFileDialog deleteFileDialog;
    public Activity activity;

    private DialogManager(Activity context) {
        this.activity = context;
    }

    /**
     * Each call replaces the static instance, so dialogs cached by an earlier manager can no
     * longer be reached through 弹窗管理.
     */
    public static DialogManager 初始化(Activity activity) {
        弹窗管理 = new DialogManager(activity);
        return 弹窗管理;
    }

    public DeleteFileDialog 删除文件弹窗() {
        if (deleteFileDialog == null) {
            deleteFileDialog = new DeleteFileDialog(activity);
        }
        return deleteFileDialog;
    }

    public NewFileDialog 新建文件目录弹窗() {
        if (newFolderDialog == null) {
            newFolderDialog = new NewFileDialog(activity);
        }
        newFolderDialog.show();
        return newFolderDialog;
    }

    public LargeFileScanDialog 大文件扫描弹窗() {
        if (largeFileScanDialog == null) {
            largeFileScanDialog = new LargeFileScanDialog(activity);
        }
        largeFileScanDialog.show();
        return largeFileScanDialog;
    }

    /**
     * Uses ac only on the first call; later calls return the dialog built with that first Activity
     * and ignore their argument.
     */
    public FileDetailDialog 文件详细弹窗(Activity ac) {
        if (fileDetailDialog == null) {
            fileDetailDialog = new FileDetailDialog(ac);
        }
        return fileDetailDialog;
    }

    public TrashFileTipDialog 清空垃圾桶文件提示() {
        if (trashTipDialog == null) {
            trashTipDialog = new TrashFileTipDialog(activity);
        }
        return trashTipDialog;
    }

    @Deprecated
    public SearchFileDialog 文件搜索弹窗() {
        if (fileSearchDialog == null) {
            fileSearchDialog = new SearchFileDialog(activity);
        }
        fileSearchDialog.show();
        return fileSearchDialog;
    }

}
