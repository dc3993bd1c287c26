/*
 * Shows a popup listing a set of files and counts the files and directories they hold and their
 * total size. 详细信息 replaces the list, installs a fresh FileHandler and starts calculate. calculate
 * walks the tree on a ThreadPool thread, updates fileCount, dirCount and usedSpace, and posts to
 * handler. handler writes those counters to the text views on the thread that built the dialog:
 * message 0 is a progress update and 1 is the end. A run stops once its FileHandler is no longer
 * the current fileHandler, so reopening the dialog abandons the previous count.
 */
package com.brinolin.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import com.app.utils.ScreenUtils;
import com.view.PopupDialog;
import com.brinolin.dataadapter.FileDetailDialogAdapter;
import common.thread.ThreadPool;
import com.brinolin.ui.Main.MainActivity.MainActivity;
import com.brinolin.ui.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import common.file.process.FileHandler;
import common.file.process.FileUtils;

public class FileDetailDialog extends PopupDialog {

    public MainActivity activity;
    FileDetailDialogAdapter adapter;
    ListView listView;
    TextView tvFileCount, tvDirCount, tvTotal, tvClose;

    public FileDetailDialog(Context context) {
        super(context);

        listView = findViewById(R.id.lv_dialog_wjxx文件详细列表);
        tvClose = findViewById(R.id.tv_dialog_wjxx文件关闭);
        tvClose.setOnClickListener(v -> {
            dismiss();
            usedSpace = 0;
            fileCount = 0;
            dirCount = 0;
        });
        tvFileCount = findViewById(R.id.tv_dialog_wjxx文件数量);
        tvDirCount = findViewById(R.id.tv_dialog_wjxx目录数量);
        tvTotal = findViewById(R.id.tv_dialog_wjxx文件总计);
        // The cast means the dialog can only be built with a MainActivity context; any other
        // context throws ClassCastException here.
        activity = (MainActivity) context;
        adapter = new FileDetailDialogAdapter(context);
        listView.setAdapter(adapter);

        //动态获取屏幕尺寸
        ScreenUtils.获取屏幕大小((Activity) context);

        // Zeroes the counters on every dismissal, so the text shown after the next opening starts
        // from zero.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                usedSpace = 0;
                fileCount = 0;
                dirCount = 0;
            }
        });
    }

    /**
     * volatile so the worker thread sees a replacement made by 详细信息; each run compares its
     * captured handler with this field to learn whether it is still current.
     */
    volatile FileHandler fileHandler = new FileHandler();

    public void 详细信息(List<File> files) {
        // Asks a walk in progress to stop, and the replacement that follows keeps the old run
        // stopped through its fh != fileHandler checks.
        fileHandler.停止搜索 = true;
        fileHandler = null;
        fileHandler = new FileHandler();
        // details is cleared and refilled rather than reassigned, so the adapter is given the same
        // list object on every call.
        details.clear();
        details.addAll(files);
        adapter.设置数据(details);

        //开启线程统计文件信息
        timestamp = System.currentTimeMillis();
        // Restarts the throttle, so the first progress message waits until more than 1000 ms have
        // passed since timestamp.
        refreshInterval = 1000;
        calculate();
        show();
    }

    List<File> details = new ArrayList<>();

    void calculate() {
        // Captures the handler and a copy of details, so a later 详细信息 call that refills details
        // does not change what this run iterates.
        final FileHandler fh = fileHandler;
        final List<File> list = new ArrayList<>(details);
        ThreadPool.执行线程(() -> {
            fileCount = 0;
            dirCount = 0;
            usedSpace = 0;
            for (File file : list) {
                // 遍历2 clears 停止搜索 when it stops, so a replaced handler is the lasting stop signal.
                if (fh.停止搜索 || fh != fileHandler) return;
                if (file.isDirectory()) {
                    dirCount++;

                    fh.遍历2(file, new FileHandler.TraverseListener() {
                        @Override
                        public void file(File file) {
                            if (fh.停止搜索 || fh != fileHandler) return;
                            if (file.isDirectory()) {
                                dirCount++;
                            } else {
                                fileCount++;
                                usedSpace += file.length();
                            }
                            //刷新一次
                            if (System.currentTimeMillis() - timestamp > refreshInterval) {
                                handler.sendEmptyMessage(0);
                                // Each message widens the interval by 1 ms, so updates thin out
                                // slightly over time: after three messages the next one waits more
                                // than 1003 ms.
                                refreshInterval++;
                                timestamp = System.currentTimeMillis();
                            }
                        }
                    });
                } else {
                    fileCount++;
                    usedSpace += file.length();
                }
            }
            // Only a run that is still current reports completion; a replaced run sends nothing,
            // so its counts never mark the status as finished.
            if (fh != fileHandler) return;
            handler.sendEmptyMessage(1);
        });
    }

    long timestamp = 0;
    long refreshInterval = 1000;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            tvFileCount.setText(fileCount + "");
            tvDirCount.setText(dirCount + "");
            // what 0 labels the total as still searching, and anything else labels it finished.
            // For usedSpace 2048, the text is FileUtils.获取文件大小(2048), then (2048), then the
            // status.
            if (msg.what == 0) {
                tvTotal.setText(FileUtils.获取文件大小(usedSpace) + "(" + usedSpace + ")" + "查找中..");
            } else {
                tvTotal.setText(FileUtils.获取文件大小(usedSpace) + "(" + usedSpace + ")" + "查找完毕");
            }
            adapter.notifyDataSetChanged();
        }
    };


    /**
     * Shared by the worker in calculate and handleMessage; zeroed at the start of each run and on
     * each dismissal.
     */
    long fileCount = 0;
    long dirCount = 0;
    long usedSpace = 0;

    @Override
    protected int 布局文件() {
        return R.layout.dialog_wjxx;
    }
}
