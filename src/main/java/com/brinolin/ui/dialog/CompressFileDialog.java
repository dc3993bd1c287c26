/*
 * Asks for a zip archive name, then compresses a list of files into it on a ThreadPool worker and
 * refreshes the file browser on the UI thread. Callers open it with 显示弹窗, which stores the target
 * directory, the files, and the browser and activity to refresh, and pre-fills the name from the
 * first file. On confirm, the handler snapshots the name and the list, queues the work and
 * dismisses at once, so compression outlives the dialog.
 */
package com.brinolin.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.view.PopupDialog;
import com.brinolin.ui.Main.MainActivity.MainActivity;
import com.brinolin.ui.Main.MainActivity.swipe.filewindow.FileBrowserView;
import com.brinolin.ui.R;

import java.io.File;
import java.util.ArrayList;

import common.file.process.FileUtils;
import 通用.文件.文件处理.文件加解压.Zip加解压;
import common.thread.ThreadPool;

public class CompressFileDialog extends PopupDialog {

    public static CompressFileDialog dx;
    EditText 编辑文件名;
    Button 压缩弹窗按钮取消, 压缩弹窗按钮确定;
    Zip加解压 zip加解压 = new Zip加解压();
    ClickListener click = new ClickListener();
    /**
     * Reused across openings: 显示弹窗 clears and refills this list instead of replacing the
     * reference.
     */
    ArrayList<File> 压缩文件 = new ArrayList<>();
    String 压缩存放目录;
    MainActivity mainActivity;
    FileBrowserView wjjm;

    public CompressFileDialog(Context context) {
        super(context);
        initControls();
        设置自定义大小(context, 250, 180);
    }

    void initControls() {
        编辑文件名 = (EditText) findViewById(R.id.压缩弹窗文本框文件名);
        压缩弹窗按钮取消 = (Button) findViewById(R.id.压缩弹窗按钮取消);
        压缩弹窗按钮确定 = (Button) findViewById(R.id.压缩弹窗按钮确定);
        压缩弹窗按钮取消.setOnClickListener(click);
        压缩弹窗按钮确定.setOnClickListener(click);
    }

    public void 显示弹窗(String 压缩存放目录, ArrayList<File> 文件, FileBrowserView f, MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.wjjm = f;
        this.压缩存放目录 = 压缩存放目录;
        压缩文件.clear();
        压缩文件.addAll(文件);
        // Needs a non-empty list, because get(0) throws on an empty one. A first file named photos
        // pre-fills photos.zip.
        编辑文件名.setText(压缩文件.get(0).getName() + ".zip");
        show();
    }

    public class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.压缩弹窗按钮取消:
                    dismiss();
                    break;
                case R.id.压缩弹窗按钮确定:
                    // The name is read here on the UI thread, because views must not be touched
                    // from the worker.
                    final String s = 编辑文件名.getText().toString();
                    final ArrayList<File> 待压缩 = new ArrayList<>(压缩文件);
                    ThreadPool.执行线程(new Runnable() {
                        @Override
                        public void run() {
                            // Joins the directory and the name with a slash, so "/sdcard/Download"
                            // and "a.zip" give "/sdcard/Download/a.zip", then passes that path
                            // through FileUtils.新文件避开重名.
                            File file = FileUtils.新文件避开重名(压缩存放目录 + "/" + s);
                            // The worker reads a copy of 压缩文件 taken on the UI thread, so 显示弹窗
                            // may clear and refill the list while the archive is written.
                            zip加解压.压缩列表文件(file.toString(), 待压缩);
                            // The refresh is skipped when no browser or activity was given.
                            // Otherwise it is posted to the UI thread instead of being called from
                            // the worker.
                            if (wjjm != null && mainActivity != null) {
                                mainActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        wjjm.刷新();
                                    }
                                });

                            }
                        }
                    });

                    break;

            }
            // Runs after every click, so confirm closes the dialog right after queuing the task,
            // without waiting for the archive.
            dismiss();
        }
    }

    @Override
    protected int 布局文件() {
        return R.layout.tc_yswjcl;
    }
}
