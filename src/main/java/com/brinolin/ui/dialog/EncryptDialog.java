/*
 * Encrypts or decrypts each selected file with a password through SymmetricCrypto on a ThreadPool
 * worker. Progress and outcome reach the screen through a Handler that shows or hides ll_dialog加解密
 * and shows toasts. The radio group sets is加密, and setFiles supplies the file map before 确定 is
 * pressed. 运行中 blocks a second run until the worker posts back that it has finished. The
 * one-argument constructor is the one that loads the layout and binds views and listeners.
 */
package com.brinolin.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import common.thread.ThreadPool;
import com.brinolin.ui.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import common.data.crypto.SymmetricCrypto;

public class EncryptDialog extends Dialog implements View.OnClickListener {
    Context context;
    public EditText et_dialog加解密;
    public RadioGroup rg_dialog加解密;
    public RadioButton rb_dialog加密, rb_dialog解密;
    public Button 确定, 取消;
    public HashMap<Integer, File> 选中文件 = new HashMap<>();
    int ac = 0;//0进度中,1进度结束
    /**
     * Message codes handled below: 加密中 shows the progress panel; 加密完成 and 加密失败 hide it and show a
     * toast.
     */
    final int 加密中 = 0;
    final int 加密完成 = 1;
    final int 加密失败 = 2;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the dialog. Messages
     * and posted runnables therefore run there, which lets the worker change views only
     * indirectly.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 加密中:
                    ll_dialog加解密.setVisibility(View.VISIBLE);
                    break;
                case 加密完成:
                    ll_dialog加解密.setVisibility(View.GONE);
                    ts("加密完成");
                    break;
                case 加密失败:
                    ll_dialog加解密.setVisibility(View.GONE);
                    ts("加密失败");
                    break;

            }


        }
    };
    public TextView tv_dialog加解密;
    public LinearLayout ll_dialog加解密;


    public EncryptDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected EncryptDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public EncryptDialog(Context context) {
        super(context);
        // Only this constructor stores context, which ts needs for its toasts.
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_jiajiemi);

        initview();
        setListeners();

    }

    private void initview() {
        et_dialog加解密 = findViewById(R.id.et_dialog加解密);
        rg_dialog加解密 = findViewById(R.id.rg_dialog加解密);
        rb_dialog加密 = findViewById(R.id.rb_dialog加密);
        rb_dialog解密 = findViewById(R.id.rb_dialog解密);
        确定 = findViewById(R.id.btn_dialog加解密_确定);
        取消 = findViewById(R.id.btn_dialog加解密_取消);
        tv_dialog加解密 = findViewById(R.id.tv_dialog加解密);
        ll_dialog加解密 = findViewById(R.id.ll_dialog加解密);
    }

    private void setListeners() {
        确定.setOnClickListener(this);
        取消.setOnClickListener(this);
        rg_dialog加解密.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_dialog加密:
                        is加密 = true;
                        break;
                    case R.id.rb_dialog解密:
                        is加密 = false;
                        break;
                }
            }
        });


    }

    /**
     * Starts as encrypt until the radio group reports a different choice.
     */
    boolean is加密 = true;//是否加密,否则解密
    boolean 运行中 = false;//只在UI线程读写

    @Override
    public void onClick(View v) {
        if (v == 确定) {
            // Ignores extra taps on 确定 while a run is still in progress.
            if (运行中) {
                return;
            }
            运行中 = true;
            runTimeConsumingTask();
        } else if (v == 取消) {
            ts("取消");
            this.dismiss();
        }
    }

    SymmetricCrypto symmetricCrypto = new SymmetricCrypto();

    private void runTimeConsumingTask() {
        // The password is read on the UI thread before the hand-off.
        final String mm = et_dialog加解密.getText().toString();
        final boolean 加密 = is加密;
        ThreadPool.执行线程(new Runnable() {
            public void run() {
                Log.d("xxx", "大小：" + 选中文件.size());

                // With an empty map no result message is sent; only 运行中 is reset.
                if (选中文件.size() > 0) {
                    boolean 失败 = false;
                    for (Map.Entry<Integer, File> entry : 选中文件.entrySet()) {
                        File file = entry.getValue();
                        // Directories are skipped and do not count as failures.
                        if (!file.isDirectory()) {//判断是否为文件夹
                            // The mode is captured up front, so changing the selection mid-run
                            // does not affect the remaining files.
                            try {
                                symmetricCrypto.加解密文件(file.toString(), mm, 加密);
                            } catch (RuntimeException e) {
                                失败 = true;
                                continue;
                            }
                            // Sent after each file that succeeds, so the panel appears once the
                            // first file is done.
                            handler.sendEmptyMessage(加密中);
                        }
                    }
                    handler.sendEmptyMessage(失败 ? 加密失败 : 加密完成);
                }
                // 运行中 is reset through the handler so it is written on the same thread that reads
                // it. This runs even when the map was empty.
                handler.post(new Runnable() {
                    public void run() {
                        运行中 = false;
                    }
                });

            }
        });
    }

    /**
     * Hides the progress panel at the moment a dismiss listener is registered, not when the dialog
     * is dismissed.
     */
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        ll_dialog加解密.setVisibility(View.GONE);
    }

    /**
     * Replaces the map reference. The worker reads this field when it runs, so call this before
     * 确定.
     */
    public void setFiles(HashMap<Integer, File> 选中) {
        this.选中文件 = 选中;
    }

    public void ts(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
