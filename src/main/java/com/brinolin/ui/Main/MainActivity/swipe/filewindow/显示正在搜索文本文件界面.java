/*
 * Runs a background search under a chosen directory, by file name or text content, and lists the
 * hits, then lets the user select results and copy, move, delete or paste them. Search callbacks
 * post Messages to the page's Handler, and that Handler appends rows to the SearchingDataAdapter
 * and updates the status line. Each row's 选中 flag holds its selection; the action handlers copy
 * selected rows into 选中文件集合 and 列表文件移动文件选择的下标 before handing them to FileOperation.操作. Paste
 * checks for name clashes first, and delete and paste report progress through a
 * FileOperationStatus added to the shared status list.
 */
package com.brinolin.ui.Main.MainActivity.swipe.filewindow;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrora.storage.DocumentsUtils;
import com.dorrora.storage.StorageManager2;
import com.lantetec.u5176u5b83.ToastUtils;
import com.lantetec.u5176u5b83.log;
import com.brinolin.Application.FileOperationStatusHandler;
import com.brinolin.Application.FileOperationStatusHandler.FileOperationStatus;
import com.brinolin.tools.安卓文件处理适配;
import com.brinolin.tools.安卓文件处理适配.删除文件回调;
import com.brinolin.tools.工具单例管理;
import com.brinolin.data.Constants;
import com.brinolin.dataadapter.SearchingDataAdapter;
import com.brinolin.logic.FileSearchHelper;
import com.brinolin.logic.FileOperation;
import com.brinolin.logic.Settings2;
import com.brinolin.ui.Main.MainActivity.MainActivity;
import com.brinolin.ui.Main.MainActivity底部菜单管理;
import com.brinolin.ui.R;
import com.brinolin.ui.dialog.DeleteFilePromptDialog;
import com.brinolin.ui.dialog.FileOpStatusDialog;
import com.brinolin.ui.dialog.FileConflictDialog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import 通用.数据处理.文字处理.文字.搜索线程.搜索回调1;
import common.file.process.FileHandler;
import common.file.process.FileHandler.FileInfo2Struct;
import common.file.process.FileHandler.FileInfoExtra;
import common.file.process.FileHandler.FileHandlerCallback;
import 通用.文件.文件处理.结构.文件信息;
import common.thread.ThreadPool;

//搜索界面
public class 显示正在搜索文本文件界面 extends WindowPageParams {
    /**
     * Message codes for the Handler: 1 carries a 数据结构 (file plus text snippet), 23 carries a plain
     * File, and 3 asks the adapter to sort by size.
     */
    public static final int 匹配到文本文件显示 = 1;
    public static final int 添加文件 = 23;
    public boolean 搜索文本文件 = false;
    public String 搜索文字;
    public String 搜索的目录;
    /**
     * Selection mode. While true, a tap toggles a row instead of opening it; a long press sets it
     * and the back key clears it.
     */
    public boolean 长按 = false;
    ListView 显示搜索到的文件列表;
    SearchingDataAdapter 适配 = new SearchingDataAdapter();
    TextView 正在搜索断点状态显示;
    TextView 显示正在搜索的字符串;
    /**
     * Built without a Looper argument, so it handles messages on the thread that created the page;
     * the search callbacks reach the adapter only through it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 添加文件) {
                File file = (File) msg.obj;
                适配.添加数据(file);
                // count is bumped by the search callback before the message is queued, so the
                // shown total can run ahead of the rows already added.
                正在搜索断点状态显示.setText("正在搜索...已经搜到：" + count + "条文件");
                适配.notifyDataSetChanged();
            } else if (msg.what == 匹配到文本文件显示) {
                数据结构 o = (数据结构) msg.obj;
                适配.添加数据(o);
                正在搜索断点状态显示.setText("正在搜索...已经搜到：" + count + "条文件");
                适配.notifyDataSetChanged();
            } else if (msg.what == 3) {//排序
                适配.按文件大小排序();
            }
        }
    };
    /**
     * Volatile because the search callbacks write it and the Handler reads it; reset to 0 at the
     * start of each search.
     */
    volatile long count = 0;
    DeleteFilePromptDialog deleteConfirmDialog;
    /**
     * Mirrors the delete dialog's checkbox, and is read from the checkbox again when deletion
     * starts.
     */
    boolean moveToTrash = true;
    boolean duplicate = false;
    FileOpStatusDialog operationStatusDialog;
    FileSearchHelper searchHelper;
    /**
     * Last started search thread; stopping goes through searchHelper.stopThread, not through this
     * Thread.
     */
    Thread searchThread = null;//搜索的线程

    /**
     * The layout is loaded before 控件 and 操作 because both look up views in it.
     */
    public 显示正在搜索文本文件界面(FileWindow fileWindow) {
        super(fileWindow);
        加载布局(R.layout.sswjjzbj);
        界面布局 = fileWindow.文件界面容器;
        控件();
        操作();
        operationStatusDialog = new FileOpStatusDialog(context);
    }

    /**
     * Also sets 当前目录 to the searched directory, so a later paste on this page targets that
     * directory.
     */
    public void 设置数据开始搜索(String 搜索文字, String 目录, boolean 搜索文本文件) {
        显示正在搜索的字符串.setText("搜索：" + 搜索文字);
        this.搜索文字 = 搜索文字;
        this.搜索的目录 = 目录;
        this.当前目录 = new File(目录);
        this.搜索文本文件 = 搜索文本文件;
        显示按钮1设置文字("正在搜索文件 请等待...");
        搜索文件(new File(目录), 搜索文字, 搜索文本文件);
    }

    /**
     * Shows the status line again if the 5-second timeout after a finished search has hidden it.
     */
    private void 显示按钮1设置文字(String S) {
        if (正在搜索断点状态显示.getVisibility() == View.GONE) {
            正在搜索断点状态显示.setVisibility(View.VISIBLE);
        }
        正在搜索断点状态显示.setText(S);
    }

    private void 操作() {
        显示搜索到的文件列表 = (ListView) findViewById(R.id.显示搜索到的文件列表2);
        // Outside selection mode, a tap hands the row's 文件信息 to the inherited 文件处理 to open it.
        显示搜索到的文件列表.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (长按) {
                    适配.文件列表.get(position).文件.选中 = !适配.文件列表.get(position).文件.选中;//反转
                    适配.notifyDataSetChanged();
                    return;
                }

                文件信息 这次点击的文件 = 适配.文件列表.get(position).文件;
                文件处理(这次点击的文件);
            }
        });
        // Enters selection mode, shows the multi-select menu and selects the pressed row;
        // returning true consumes the press so no click follows.
        显示搜索到的文件列表.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                长按 = true;
                MainActivity底部菜单管理.get底部菜单管理().文件管理界面长按显示菜单();
                适配.文件列表.get(position).文件.选中 = true;
                适配.notifyDataSetChanged();
                return true;
            }
        });
        显示搜索到的文件列表.setAdapter(适配);
    }

    void 控件() {
        正在搜索断点状态显示 = (TextView) findViewById(R.id.正在搜索断点状态显示);
        显示正在搜索的字符串 = (TextView) findViewById(R.id.显示正在搜索的字符串);
    }

    /**
     * Stops any running search first, then starts a fresh FileSearchHelper on a new thread with
     * the match counter reset to 0.
     */
    public void 搜索文件(File 目录, String 搜索内容, boolean 搜索文本文件) {
        停止搜索线程();
        searchHelper = new FileSearchHelper();
        count = 0;
        正在搜索断点状态显示.setVisibility(View.VISIBLE);
        正在搜索断点状态显示.setText("正在搜索文件请稍后....");
        搜索回调1 callback = new 搜索回调1() {
            @Override
            public void 匹配到文件名(String fileName, List<Integer> r) {
                count++;
                添加数据(new File(fileName));
            }

            @Override
            public void 匹配到文本文件内容(String fileName, ArrayList<Long> 匹配位置列表) {
                count++;
                // Builds a short preview around the match from the search buffer; it stays null
                // when there is no buffer or both decodings fail.
                String string = null;
                //取匹配位置前后的一段文字用于显示
                if (缓存区 != null) {
                    // Window starts 11 bytes before the match index, clamped at 0: index 30 gives
                    // bytes 19 to 38, index 5 gives bytes 0 to 19.
                    int start = (int) ((匹配显示下标 - 11));
                    if (start < 0) {
                        start = 0;
                    }
                    // This local count shadows the page's match counter, which was already bumped
                    // above; it is only the preview length.
                    int count = 20;
                    // Clamped to the bytes left after start, so a match near the end of a short
                    // file does not read past the buffer.
                    if (count > 缓存大小 - start) {
                        // For example, with 缓存大小 25 and start 19 the length drops from 20 to 6.
                        count = 缓存大小 - start;
                    }
                    try {
                        // Newlines are stripped so the preview fits on one row; if 文字编码 is not a
                        // known charset name, UTF-8 is tried instead.
                        string = new String(缓存区, start, count, 文字编码).replace("\n", "");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        try {
                            string = new String(缓存区, start, count, "utf-8");
                        } catch (UnsupportedEncodingException ex) {
                            e.printStackTrace();
                        }
                    }
                }
                添加数据匹配到文本文件(new File(fileName), string);
            }

            @Override
            public void 搜索完成() {
            }
        };
        // Captured so the completion code can tell whether a newer search has replaced this one.
        final FileSearchHelper helper = searchHelper;
        searchThread = new Thread(new Runnable() {
            @Override
            public void run() {
                helper.searchByName(目录, 搜索内容, 搜索文本文件, callback);
                // Runs after searchByName returns. If searchHelper now holds a different helper, a
                // newer search owns the status line and this one backs off; if it is null
                // (stopped) or the same helper, the finished text is shown.
                handler.post(() -> {
                    if (searchHelper != helper && searchHelper != null) {
                        return;
                    }
                    searchHelper = null;
                    正在搜索断点状态显示.setText("文件搜索完毕，5秒后自动隐藏");
                });
                // Five seconds later the status line is hidden, but only if no search has started
                // in the meantime.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (searchHelper == null) {
                            正在搜索断点状态显示.setVisibility(View.GONE);
                        }
                    }
                }, 5000);
            }
        });
        searchThread.start();
    }


    @Override
    public void 停止搜索线程() {
        if (searchHelper != null) {
            searchHelper.stopThread();
            searchHelper = null;
        }
    }

    //匹配到文件
    public void 添加数据(File 文件) {
        // Message.obtain takes a pooled Message; handleMessage casts obj back to File for code 23.
        Message message = Message.obtain();
        message.what = 添加文件;
        message.obj = 文件;
        handler.sendMessage(message);
    }

    //匹配到文本文件
    public void 添加数据匹配到文本文件(File 文件, String 文字内容) {
        // Pairs the file with its preview so the Handler can add both as one row under code 1.
        数据结构 o = new 数据结构();
        o.文件 = 文件;
        o.文字内容 = 文字内容;
        Message message = Message.obtain();
        message.what = 匹配到文本文件显示;
        message.obj = o;
        handler.sendMessage(message);
    }

    @Override
    public boolean 点击返回键() {
        if (FileOperation.操作.操作界面 != null) {
            FileOperation.操作.操作界面.刷新2();
        }
        if (长按) {
            长按 = false;
            MainActivity底部菜单管理.get底部菜单管理().隐藏部分只显示粘贴();
            取消多选();
            return false;
        } else {//返回上一步，原始界面
            return super.点击返回键();
        }
    }

    /**
     * Clears both the collected selection and every row's flag.
     */
    private void 取消多选() {
        选中文件集合.clear();
        适配.全不选();
    }


    //--------------------------------------------------------------------------分隔开
    @Override
    public void MainActivity复制按钮点击() {
        super.MainActivity复制按钮点击();
        for (int i = 0; i < 适配.文件列表.size(); i++) {
            if (适配.文件列表.get(i).文件.选中) {
                选中文件集合.add(适配.文件列表.get(i).文件);
                列表文件移动文件选择的下标.add(i);
            }
        }
        FileOperation.操作.操作界面 = this;//操作完成后用于刷新本界面
        FileOperation.操作.添加复制文件(选中文件集合);
        取消多选();
    }


    @Override
    public void MainActivity移动文件按钮点击() {
        移动复制删除操作文件前获取选中文件();
        FileOperation.操作.操作界面 = this;
        FileOperation.操作.添加移动文件(选中文件集合);
        取消多选();
    }


    @Override
    public void MainActivity删除文件按钮点击() {
        移动复制删除操作文件前获取选中文件();
        if (窗口.mainActivity != null) {
            deleteConfirmDialog = new DeleteFilePromptDialog(窗口.mainActivity);
        } else {
            deleteConfirmDialog = new DeleteFilePromptDialog((Activity) 窗口.根view.getContext());
        }

        deleteConfirmDialog.删除文件数量显示.setText("选中" + 选中文件集合.size() + "个文件");
        deleteConfirmDialog.设置数据适配2(选中文件集合);
        // Cancel clears the selection through 刷新 before closing.
        deleteConfirmDialog.取消.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                刷新();
                deleteConfirmDialog.dismiss();
            }
        });
        // Each toggle also stores the trash preference through Settings2.
        deleteConfirmDialog.cb文件删除放回删除目录.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                moveToTrash = isChecked;
                Settings2.sz.设置放到回收目录(isChecked);
            }
        });
        // Confirming closes the prompt, shows the progress dialog and runs the deletion on the
        // thread pool.
        deleteConfirmDialog.确定.setOnClickListener(v -> {


            deleteConfirmDialog.dismiss();
            operationStatusDialog.show();
            正在搜索断点状态显示.setVisibility(View.VISIBLE);
            正在搜索断点状态显示.setText("正在删除文件....");

            ThreadPool.执行线程(new Runnable() {
                @Override
                public void run() {

                    // The status object goes into the shared list so FileOperationStatusHandler
                    // can show progress. 总大小 simply tracks the running total: deleting files of
                    // 10, 20 and 5 bytes gives 10, 30, 35 and a count of 3.
                    安卓文件处理适配 androidFileAdapter = 工具单例管理.安卓文件处理适配(((FileWindow) 窗口).context);
                    FileOperationStatus cczj = new FileOperationStatus();
                    FileOperationStatusHandler.文件操作处理.文件状态列表.add(cczj);
                    cczj.操作文件类型 = FileOperationStatus.删除文件;
                    moveToTrash = deleteConfirmDialog.cb文件删除放回删除目录.isChecked();
                    List<File> list = new ArrayList<>();
                    // The adapter deletes by File, so each 文件信息 is unwrapped through 文件对象.
                    for (int i = 0; i < 选中文件集合.size(); i++) {
                        list.add(选中文件集合.get(i).文件对象);
                    }
                    androidFileAdapter.删除文件(list, moveToTrash, new 删除文件回调() {
                        @Override
                        public void 删除中文件(File 文件) {
                            cczj.当前处理大小 += 文件.length();
                            cczj.总大小 = cczj.当前处理大小;
                            cczj.文件1 = 文件.toString();
                            cczj.操作文件数量 += 1;
                            FileOperationStatusHandler.文件操作处理.hd.文件量(cczj.当前处理大小);
                            FileOperationStatusHandler.文件操作处理.hd.文件地址(文件.toString());

                        }

                        @Override
                        public void 删除失败(String 路径) {
                            // Marks the whole operation failed and posts the toast through the
                            // Handler so it is shown on the Handler's thread.
                            cczj.操作结果 = FileOperationStatus.处理文件失败;
                            FileOperationStatusHandler.文件操作处理.hd.处理结果(FileOperationStatus.处理文件失败);
                            handler.post(() -> ts("删除：【" + 路径 + "】文件失败"));
                        }

                        @Override
                        public void 删除完成() {
                            // On completion the whole result list is emptied, not only the deleted
                            // rows, and the bottom menu is hidden.
                            选中文件集合.clear();
                            operationStatusDialog.dismiss();
                            cczj.操作结果 = FileOperationStatus.处理文件完成;
                            FileOperationStatusHandler.文件操作处理.hd.处理结果(FileOperationStatus.处理文件完成);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    适配.文件列表.clear();
                                    适配.全不选();
                                    ts("删除文件完成");
                                    正在搜索断点状态显示.setText("删除文件完成");
                                    operationStatusDialog.dismiss();//关闭进度条
                                    MainActivity底部菜单管理.get底部菜单管理().全部隐藏();
                                    适配.notifyDataSetChanged();
                                }
                            });
                            try {
                                // Keeps "删除文件完成" visible for 2 seconds before the status line is
                                // hidden; this sleep blocks the thread running the callback.
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    正在搜索断点状态显示.setVisibility(View.GONE);
                                }
                            });
                        }
                    });
                }
            });
        });
        deleteConfirmDialog.show();
    }

    @Override
    public void mainactivity粘贴按钮点击() {
        //粘贴：先检查重名，有重名时由弹窗处理后再粘贴
        duplicate = false;
        ToastUtils.showToast(窗口.mainActivity, "正在操作文件...");
        MainActivity.进程.执行线程(() -> {
            FileHandler fileHandler = new FileHandler();
            List<File> files = new ArrayList<>();
            List<文件信息> 移动列表 = FileOperation.操作.粘贴板;
            for (int i = 0; i < 移动列表.size(); i++) {
                files.add(移动列表.get(i).文件对象);
            }
            List<FileInfo2Struct> 批量扫描操作 = fileHandler.批量扫描文件处理移动复制到其他目录操作(files);
            //移动复制到当前目录
            fileHandler.批量扫描比对目标目录是否重名(批量扫描操作, 当前目录.toString());
            //只要有一个文件重名就弹窗，不直接粘贴
            boolean 有重名 = false;
            // The outer condition and the break stop at the first clash; the conflict dialog is
            // posted to the Handler, and the paste runs only from its completion callback.
            for (int i = 0; i < 批量扫描操作.size() && !有重名; i++) {
                List<FileInfoExtra> 扫描的文件 = 批量扫描操作.get(i).扫描的文件;
                for (int j = 0; j < 扫描的文件.size(); j++) {
                    if (扫描的文件.get(j).重名) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                FileConflictDialog duplicate = new FileConflictDialog(窗口.mainActivity);
                                duplicate.设置数据(批量扫描操作);
                                duplicate.操作回调 = new FileConflictDialog.OperationCallback() {
                                    @Override
                                    public void 操作完成回调() {
                                        粘贴文件操作处理2(批量扫描操作);
                                    }
                                };
                                duplicate.show();
                            }
                        });
                        有重名 = true;
                        break;
                    }
                }
            }
            if (!有重名) {
                粘贴文件操作处理2(批量扫描操作);
            }
            // Cleared at the end of the scan thread on both paths, including before a
            // dialog-driven paste has run.
            FileOperation.操作.操作界面 = null;
        });
    }


    //处理逻辑,移动复制文件
    private void 粘贴文件操作处理2(List<FileInfo2Struct> 批量扫描操作) {
        // Reports progress through a new FileOperationStatus, then decides on the pool thread
        // whether each scanned item is moved (1) or copied (2) before FileHandler carries it out.
        FileHandler wjcl = new FileHandler();
        FileOperationStatus cczj = new FileOperationStatus();
        FileOperationStatusHandler.文件操作处理.文件状态列表.add(cczj);
        wjcl.回调指针 = new FileHandlerCallback() {
            @Override
            public void 处理文件回调(File file) {
                if (!目录) {//只统计文件，不统计目录
                    cczj.当前处理大小 += file.length();
                    cczj.总大小 = cczj.当前处理大小;
                    cczj.文件1 = file.toString();
                    cczj.操作文件数量 += 1;
                    FileOperationStatusHandler.文件操作处理.hd.文件量(cczj.当前处理大小);
                    FileOperationStatusHandler.文件操作处理.hd.文件地址(file.toString());
                }
            }

            @Override
            public void 处理失败2(File src, File dest, int 移动或复制) {

                handler.post(() -> ts("移动文件失败"));
                cczj.操作结果 = FileOperationStatus.处理文件失败;
                FileOperationStatusHandler.文件操作处理.hd.处理结果(FileOperationStatus.处理文件失败);
                //失败后换一种方式再处理一次：1 为移动，2 为复制
                if (移动或复制 == 1) {
                    DocumentsUtils.renameTo(窗口.mainActivity, src, dest);
                } else if (移动或复制 == 2) {
                    new 安卓文件处理适配(窗口.mainActivity).复制或覆盖文件(src, dest);
                }
            }
        };

        ThreadPool.执行线程(new Runnable() {
            @Override
            public void run() {
                // An empty clipboard aborts the paste with a message.
                if (FileOperation.操作.粘贴板.size() <= 0) {
                    log.ts(窗口.mainActivity, "移动失败，程序错误，反馈给开发者");
                    return;
                }
                //检查文件来源是否在内存卡，目标是否在内存卡
                boolean 源目录是内存卡根目录 = FileOperation.操作.粘贴板.get(0).文件地址.contains(StorageManager2.内存卡路径);
                boolean 目标是内存卡 = 当前目录.toString().contains(StorageManager2.内存卡路径);
                if (FileOperation.常量 == Constants.移动文件) {
                    cczj.操作文件类型 = FileOperationStatus.移动文件;
                    //移动文件
                    for (int i = 0; i < 批量扫描操作.size(); i++) {
                        批量扫描操作.get(i).文件操作 = 1;
                        // A move stays a move only when source and target are on the same side;
                        // card to internal, for example, becomes 2, a copy.
                        if ((源目录是内存卡根目录 && 目标是内存卡) || (!源目录是内存卡根目录 && !目标是内存卡)) {
                        } else {
                            批量扫描操作.get(i).文件操作 = 2;//源和目标不在同一存储时改为复制
                        }
                    }
                } else if (FileOperation.常量 == Constants.复制文件) {
                    cczj.操作文件类型 = FileOperationStatus.复制文件;
                    //复制文件
                    for (int i = 0; i < 批量扫描操作.size(); i++) {
                        批量扫描操作.get(i).文件操作 = 2;
                    }
                }

                wjcl.集合批量处理文件移动操作(批量扫描操作);
                // Marked complete only if no failure callback set the failed result during the
                // batch.
                if (cczj.操作结果 != FileOperationStatus.处理文件失败) {
                    cczj.操作结果 = FileOperationStatus.处理文件完成;
                    FileOperationStatusHandler.文件操作处理.hd.处理结果(FileOperationStatus.处理文件完成);
                }
                // 刷新 posts to the Handler, so calling it from this pool thread is allowed; the
                // originating page is refreshed too and then unregistered.
                刷新();
                if (FileOperation.操作.操作界面 != null) {
                    FileOperation.操作.操作界面.刷新();
                    FileOperation.操作.操作界面 = null;
                }

                handler.post(() -> ts("移动文件完成"));

            }
        });
    }

    //--------------------------------------------------------------------------分隔开


    //通用方法--开始
    private void 移动复制删除操作文件前获取选中文件() {
        // Appends to 选中文件集合 without clearing it first; 取消多选 and 刷新 are what empty it between
        // actions.
        for (int i = 0; i < 适配.文件列表.size(); i++) {
            if (适配.文件列表.get(i).文件.选中) {
                //记录选中的文件
                选中文件集合.add(适配.文件列表.get(i).文件);

                //顺序记录下标，移除时逆序
                列表文件移动文件选择的下标.add(i);
            }
        }
    }

    //已被处理成功的粘贴文件移除列表
    @Override
    public void 列表文件移动成功文件移除列表() {
        //倒序移除文件,存储是顺序，清除时是逆序
        for (int i = 列表文件移动文件选择的下标.size() - 1; i >= 0; i--) {
            int 下标 = 列表文件移动文件选择的下标.get(i);
            if (下标 < 适配.文件列表.size()) {//防止下标越界
                适配.文件列表.remove(下标);
            }
        }
        适配.notifyDataSetChanged();
    }

    @Override
    public void 刷新() {
        // Posted so that worker threads can call it; 刷新2 below does the same work inline for
        // callers already on the Handler's thread, such as the back key.
        handler.post(() -> {
            MainActivity底部菜单管理.get底部菜单管理().全部隐藏();
            选中文件集合.clear();
            适配.全不选();
            适配.notifyDataSetChanged();
        });
    }

    @Override
    public void 刷新2() {
        选中文件集合.clear();
        适配.全不选();
        适配.notifyDataSetChanged();
    }

    /**
     * Shows a message with this page's context through log.ts.
     */
    public void ts(String ss) {
        log.ts(context, ss);
    }

    /**
     * One content-match row: the matched file and its preview text, which may be null.
     */
    public static class 数据结构 {
        public File 文件;
        public String 文字内容;
    }

    //--------------------------------------------------------------------------分隔开
}
