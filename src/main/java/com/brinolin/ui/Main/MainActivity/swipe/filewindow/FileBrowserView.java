package com.brinolin.ui.Main.MainActivity.swipe.filewindow;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrora.storage.DocumentsUtils;
import com.dorrora.storage.StorageManager2;
import com.lantetec.u5176u5b83.log;
import com.brinolin.Application.ActivityContextSingleton;
import com.brinolin.Application.FileOperationStatusHandler;
import com.brinolin.Application.FileOperationStatusHandler.FileOperationStatus;
import com.brinolin.data.CommonDataStore;
import com.brinolin.data.Constants;
import com.brinolin.logic.FileOperation;
import com.brinolin.logic.FileSearchHelper;
import com.brinolin.logic.Settings2;
import com.brinolin.tools.安卓文件处理适配;
import com.brinolin.tools.安卓文件处理适配.删除文件回调;
import com.brinolin.tools.工具单例管理;
import com.brinolin.ui.Main.MainActivity底部菜单管理;
import com.brinolin.ui.R;
import com.brinolin.ui.dialog.BatchRenameDialog;
import com.brinolin.ui.dialog.DeleteFilePromptDialog;
import com.brinolin.ui.dialog.DialogManager;
import com.brinolin.ui.dialog.FileConflictDialog;
import com.brinolin.ui.dialog.FileOpStatusDialog;
import com.brinolin.ui.dialog.NewFileDialog;
import com.brinolin.ui.dialog.RenameDialog;
import com.brinolin.ui.menu.BottomMoreMenu;
import com.brinolin.ui.菜单.文件界面右上角点击显示菜单;
import com.brinolin.数据适配.ThreeColumnFileAdapter;
import com.brinolin.数据适配.抽取文件适配代码;
import com.brinolin.数据适配.文件列表gv适配;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import common.file.process.FileHandler;
import common.file.process.FileHandler.FileHandlerCallback;
import common.file.process.FileHandler.FileInfo2Struct;
import common.file.process.FileHandler.FileInfoExtra;
import common.thread.ThreadPool;
import 通用.数据处理.文字处理.文字.搜索线程.搜索回调1;
import 通用.文件.文件处理.结构.文件信息;

//文件列表界面：目录、文件集合、搜索结果
public class FileBrowserView extends WindowPageParams {
    public boolean 长按 = false;
    GridView 文件列表;
    TextView 状态显示;
    文件界面右上角点击显示菜单 加号菜单;
    FileSearchHelper searchHelper;
    /**
     * Worker threads hand their results to this handler, so the adapter only changes on the main
     * thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public FileBrowserView(FileWindow fileWindow, int 界面类型) {
        super(fileWindow);
        this.界面类型 = 界面类型;
        加载布局(R.layout.fragment_item_file_jiemian);
        文件列表 = findViewById(R.id.gv_main_list文件列表);
        状态显示 = findViewById(R.id.文件界面状态显示);
        设置布局显示();
        操作();
    }

    public FileBrowserView(FileWindow fileWindow, File dir, int 界面类型) {
        this(fileWindow, 界面类型);
        当前目录 = dir;
        加载目录();
    }

    /**
     * 列表布局1 uses the list row adapter in one column; the grid layouts use ThreeColumnFileAdapter
     * with 3, 2 or 1 columns. A new adapter is set so no view of the old layout is recycled.
     */
    void 设置布局显示() {
        int 布局 = Settings2.sz.窗口界面显示布局;
        抽取文件适配代码 适配;
        if (布局 == Settings2.列表布局1) {
            适配 = new 文件列表gv适配(context);
            文件列表.setNumColumns(1);
        } else {
            适配 = new ThreeColumnFileAdapter(context);
            文件列表.setNumColumns(布局 == Settings2.三列表格布局 ? 3 : 布局 == Settings2.设置二列布局 ? 2 : 1);
        }
        if (当前列表数据适配 != null) {
            适配.文件数据 = 当前列表数据适配.文件数据;
            适配.多选状态(长按);
        }
        当前列表数据适配 = 适配;
        文件列表.setAdapter(适配);
    }

    private void 操作() {
        文件列表.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (长按) {
                    当前列表数据适配.设置选中反选(position);
                    return;
                }
                文件处理(当前列表数据适配.文件数据.get(position));
            }
        });
        文件列表.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                长按 = true;
                MainActivity底部菜单管理.get底部菜单管理().文件管理界面长按显示菜单();
                当前列表数据适配.多选状态(true);
                当前列表数据适配.文件数据.get(position).选中 = true;
                当前列表数据适配.notifyDataSetChanged();
                return true;
            }
        });
    }

    void 加载目录() {
        File[] 文件 = 当前目录.listFiles();
        if (文件 == null || 文件.length == 0) {
            当前列表数据适配.设置数据(new ArrayList<文件信息>());
        } else {
            当前列表数据适配.设置数据(文件, 状态显示);
        }
    }

    void 状态(String 文字) {
        状态显示.setVisibility(View.VISIBLE);
        状态显示.setText(文字);
    }

    public void ts(String s) {
        log.ts(context, s);
    }

    //--------------------------------------------------------------------------数据

    /**
     * Can be called from worker threads (large-file scan, search callbacks).
     */
    public void 添加数据(File 文件) {
        handler.post(() -> {
            当前列表数据适配.添加数据(文件);
            当前列表数据适配.notifyDataSetChanged();
        });
    }

    public void 添加数据(ArrayList<File> 文件) {
        handler.post(() -> {
            for (File f : 文件) {
                当前列表数据适配.添加数据(f);
            }
            当前列表数据适配.notifyDataSetChanged();
        });
    }

    public void 设置数据(ArrayList<文件信息> 文件) {
        当前列表数据适配.设置数据(文件);
    }

    /**
     * Directories in the list are replaced by every file under them; the walk runs on a pool
     * thread.
     */
    public void 设置数据当前目录内所有文件(ArrayList<文件信息> 文件) {
        状态("正在处理中....");
        ThreadPool.执行线程(() -> {
            ArrayList<File> 所有文件 = new ArrayList<>();
            for (int i = 0; i < 文件.size(); i++) {
                文件信息 fi = 文件.get(i);
                if (fi.目录) {
                    FileHandler fileHandler = new FileHandler();
                    fileHandler.遍历2(fi.文件对象, new FileHandler.TraverseListener() {
                        @Override
                        public void file(File f) {
                            if (!fileHandler.目录) {
                                所有文件.add(f);
                            }
                        }
                    });
                } else {
                    所有文件.add(fi.文件对象);
                }
            }
            handler.post(() -> {
                当前列表数据适配.设置数据2ListFile(所有文件);
                状态显示.setVisibility(View.GONE);
            });
        });
    }

    /**
     * Posted, so it sorts after every 添加数据 posted before it.
     */
    public void 按文件大小排序() {
        handler.post(() -> 当前列表数据适配.按文件大小排序());
    }

    public void 搜索文件(File 目录, String 搜索内容, boolean 搜索文本文件) {
        FileSearchHelper helper = 开始搜索();
        ThreadPool.执行线程(() -> {
            helper.searchByName(目录, 搜索内容, 搜索文本文件, 搜索回调());
            搜索结束(helper);
        });
    }

    public void 搜索文件(ArrayList<文件信息> 文件, String 搜索内容, boolean 搜索文本文件) {
        FileSearchHelper helper = 开始搜索();
        ThreadPool.执行线程(() -> {
            helper.searchByName(文件, 搜索内容, 搜索文本文件, 搜索回调());
            搜索结束(helper);
        });
    }

    private FileSearchHelper 开始搜索() {
        停止搜索线程();
        searchHelper = new FileSearchHelper();
        状态("正在搜索文件请稍后....");
        return searchHelper;
    }

    private 搜索回调1 搜索回调() {
        return new 搜索回调1() {
            @Override
            public void 匹配到文件名(String 文件名, List<Integer> 匹配位置) {
                添加数据(new File(文件名));
            }

            @Override
            public void 匹配到文本文件内容(String 文件名, ArrayList<Long> 位置) {
                添加数据(new File(文件名));
            }

            @Override
            public void 搜索完成() {
            }
        };
    }

    private void 搜索结束() {
        handler.post(() -> {
            searchHelper = null;
            状态显示.setText("文件搜索完毕，5秒后自动隐藏");
        });
        handler.postDelayed(() -> 状态显示.setVisibility(View.GONE), 5000);
    }

    private void 搜索结束(FileSearchHelper helper) {
        handler.post(() -> {
            if (searchHelper != helper) {
                return;
            }
            searchHelper = null;
            状态显示.setText("文件搜索完毕，5秒后自动隐藏");
            handler.postDelayed(() -> {
                if (searchHelper == null) {
                    状态显示.setVisibility(View.GONE);
                }
            }, 5000);
        });
    }

    @Override
    public void 停止搜索线程() {
        if (searchHelper != null) {
            searchHelper.stopThread();
            searchHelper = null;
        }
    }

    //--------------------------------------------------------------------------刷新、多选

    /**
     * Posted, so it can be called from worker threads. A directory page lists its directory again;
     * a list page drops the entries whose file no longer exists.
     */
    @Override
    public void 刷新() {
        handler.post(() -> {
            MainActivity底部菜单管理.get底部菜单管理().全部隐藏();
            退出多选();
            if (当前目录 != null) {
                加载目录();
            } else {
                ArrayList<文件信息> 还在 = new ArrayList<>();
                for (文件信息 fi : 当前列表数据适配.文件数据) {
                    if (fi.文件对象.exists()) {
                        还在.add(fi);
                    }
                }
                当前列表数据适配.设置数据(还在);
            }
        });
    }

    public void 刷新按钮点击() {
        刷新();
    }

    private void 退出多选() {
        长按 = false;
        选中文件集合.clear();
        当前列表数据适配.多选状态(false);
        当前列表数据适配.全不选();
    }

    /**
     * Fills 选中文件集合 and 列表文件移动文件选择的下标 from the adapter, in list order.
     */
    private void 获取选中文件() {
        选中文件集合.clear();
        列表文件移动文件选择的下标.clear();
        for (int i = 0; i < 当前列表数据适配.文件数据.size(); i++) {
            if (当前列表数据适配.文件数据.get(i).选中) {
                选中文件集合.add(当前列表数据适配.文件数据.get(i));
                列表文件移动文件选择的下标.add(i);
            }
        }
    }

    private ArrayList<File> 选中的文件() {
        获取选中文件();
        ArrayList<File> files = new ArrayList<>();
        for (int i = 0; i < 选中文件集合.size(); i++) {
            files.add(选中文件集合.get(i).文件对象);
        }
        return files;
    }

    @Override
    public boolean 点击返回键() {
        if (长按) {
            MainActivity底部菜单管理.get底部菜单管理().隐藏部分只显示粘贴();
            退出多选();
            return false;
        }
        return super.点击返回键();
    }

    //--------------------------------------------------------------------------底部按钮
    @Override
    public void MainActivity复制按钮点击() {
        获取选中文件();
        FileOperation.操作.操作界面 = this;//操作完成后用于刷新本界面
        FileOperation.操作.添加复制文件(选中文件集合);
        退出多选();
    }

    @Override
    public void MainActivity移动文件按钮点击() {
        获取选中文件();
        FileOperation.操作.操作界面 = this;
        FileOperation.操作.添加移动文件(选中文件集合);
        退出多选();
    }

    @Override
    public void MainActivity删除文件按钮点击() {
        ArrayList<File> files = 选中的文件();
        DeleteFilePromptDialog 删除弹窗 = new DeleteFilePromptDialog(窗口.mainActivity);
        删除弹窗.删除文件数量显示.setText("选中" + files.size() + "个文件");
        删除弹窗.设置数据适配2(选中文件集合);
        删除弹窗.取消.setOnClickListener(v -> {
            刷新();
            删除弹窗.dismiss();
        });
        删除弹窗.cb文件删除放回删除目录.setOnCheckedChangeListener((buttonView, isChecked) -> Settings2.sz.设置放到回收目录(isChecked));
        删除弹窗.确定.setOnClickListener(v -> {
            删除弹窗.dismiss();
            boolean 放回收站 = 删除弹窗.cb文件删除放回删除目录.isChecked();
            FileOpStatusDialog 状态弹窗 = FileOpStatusDialog.创建弹窗(context);
            状态弹窗.show();
            状态("正在删除文件....");
            ThreadPool.执行线程(() -> {
                FileOperationStatus cczj = new FileOperationStatus();
                FileOperationStatusHandler.文件操作处理.文件状态列表.add(cczj);
                cczj.操作文件类型 = FileOperationStatus.删除文件;
                工具单例管理.安卓文件处理适配(context).删除文件(files, 放回收站, new 删除文件回调() {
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
                        cczj.操作结果 = FileOperationStatus.处理文件失败;
                        FileOperationStatusHandler.文件操作处理.hd.处理结果(FileOperationStatus.处理文件失败);
                        handler.post(() -> ts("删除：【" + 路径 + "】文件失败"));
                    }

                    @Override
                    public void 删除完成() {
                        cczj.操作结果 = FileOperationStatus.处理文件完成;
                        FileOperationStatusHandler.文件操作处理.hd.处理结果(FileOperationStatus.处理文件完成);
                        handler.post(() -> {
                            状态弹窗.dismiss();
                            状态显示.setVisibility(View.GONE);
                            ts("删除文件完成");
                        });
                        刷新();
                    }
                });
            });
        });
        删除弹窗.show();
    }

    /**
     * Pastes the clipboard into 当前目录. A name clash opens FileConflictDialog first; the paste
     * then continues from its callback. A list page without a folder has nowhere to paste.
     */
    @Override
    public void mainactivity粘贴按钮点击() {
        File 目标目录 = 当前目录;
        if (目标目录 == null) {
            return;
        }
        ts("正在操作文件...");
        ThreadPool.执行线程(() -> {
            FileHandler fileHandler = new FileHandler();
            List<File> files = new ArrayList<>();
            for (文件信息 fi : FileOperation.操作.粘贴板) {
                files.add(fi.文件对象);
            }
            List<FileInfo2Struct> 批量扫描操作 = fileHandler.批量扫描文件处理移动复制到其他目录操作(files);
            fileHandler.批量扫描比对目标目录是否重名(批量扫描操作, 目标目录.toString());
            boolean 有重名 = false;
            for (FileInfo2Struct 操作 : 批量扫描操作) {
                for (FileInfoExtra 文件 : 操作.扫描的文件) {
                    有重名 = 有重名 || 文件.重名;
                }
            }
            if (有重名) {
                handler.post(() -> {
                    FileConflictDialog 重名弹窗 = new FileConflictDialog(窗口.mainActivity);
                    重名弹窗.设置数据(批量扫描操作);
                    重名弹窗.操作回调 = () -> ThreadPool.执行线程(() -> 粘贴文件(批量扫描操作, 目标目录));
                    重名弹窗.show();
                });
            } else {
                粘贴文件(批量扫描操作, 目标目录);
            }
        });
    }

    //移动复制文件，源和目标不在同一存储时移动改为复制
    private void 粘贴文件(List<FileInfo2Struct> 批量扫描操作, File 目标目录) {
        if (FileOperation.操作.粘贴板.size() <= 0) {
            return;
        }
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
                cczj.操作结果 = FileOperationStatus.处理文件失败;
                FileOperationStatusHandler.文件操作处理.hd.处理结果(FileOperationStatus.处理文件失败);
                //失败后换一种方式再处理一次：1 为移动，2 为复制
                if (移动或复制 == 1) {
                    DocumentsUtils.renameTo(context, src, dest);
                } else if (移动或复制 == 2) {
                    new 安卓文件处理适配(context).复制或覆盖文件(src, dest);
                }
            }
        };
        boolean 源是内存卡 = FileOperation.操作.粘贴板.get(0).文件地址.contains(StorageManager2.内存卡路径);
        boolean 目标是内存卡 = 目标目录.toString().contains(StorageManager2.内存卡路径);
        if (FileOperation.常量 == Constants.移动文件) {
            cczj.操作文件类型 = FileOperationStatus.移动文件;
            for (int i = 0; i < 批量扫描操作.size(); i++) {
                批量扫描操作.get(i).文件操作 = 源是内存卡 == 目标是内存卡 ? FileInfo2Struct.移动 : FileInfo2Struct.复制;
            }
        } else if (FileOperation.常量 == Constants.复制文件) {
            cczj.操作文件类型 = FileOperationStatus.复制文件;
            for (int i = 0; i < 批量扫描操作.size(); i++) {
                批量扫描操作.get(i).文件操作 = FileInfo2Struct.复制;
            }
        }
        wjcl.集合批量处理文件移动操作(批量扫描操作);
        if (cczj.操作结果 != FileOperationStatus.处理文件失败) {
            cczj.操作结果 = FileOperationStatus.处理文件完成;
            FileOperationStatusHandler.文件操作处理.hd.处理结果(FileOperationStatus.处理文件完成);
        }
        刷新();
        if (FileOperation.操作.操作界面 != null) {
            FileOperation.操作.操作界面.刷新();
            FileOperation.操作.操作界面 = null;
        }
        handler.post(() -> ts("移动文件完成"));
    }

    @Override
    public void MainActivity重命名按钮点击() {
        ArrayList<File> files = 选中的文件();
        if (files.size() == 1) {
            文件信息 fi = 选中文件集合.get(0);
            RenameDialog 重命名 = RenameDialog.获取操作(窗口.mainActivity);
            重命名.数字普通命名数据(fi.文件对象, null);
            重命名.命名文件(fi.文件对象);
            重命名.设置按钮点击回调(new RenameDialog.ButtonClickCallback() {
                @Override
                public void 确定(File newFile) {
                    fi.设置信息(newFile);
                    刷新();
                }

                @Override
                public void 取消() {
                }
            });
            重命名.show();
        } else if (files.size() > 1) {
            if (BatchRenameDialog.操作对象 == null || BatchRenameDialog.操作对象.getOwnerActivity() != 窗口.mainActivity) {
                BatchRenameDialog.操作对象 = new BatchRenameDialog(窗口.mainActivity);
                BatchRenameDialog.操作对象.setOwnerActivity(窗口.mainActivity);
            }
            BatchRenameDialog 批量重命名 = BatchRenameDialog.操作对象;
            批量重命名.设置批量命名数据(new ArrayList<>(选中文件集合), 当前目录);
            批量重命名.设置按钮点击回调(new BatchRenameDialog.ButtonClickCallback() {
                @Override
                public void 确定() {
                    刷新();
                }

                @Override
                public void 取消() {
                }
            });
            批量重命名.show();
        }
    }

    @Override
    public void MainActivity详细按钮点击() {
        DialogManager.弹窗管理.文件详细弹窗(窗口.mainActivity).详细信息(选中的文件());
    }

    @Override
    public void 创建文件快捷按钮点击() {
        CommonDataStore.实例.存快捷文件列表(选中的文件());
        ts("已创建快捷");
        刷新();
    }

    @Override
    public PopupWindow MainActivity更多按钮点击() {
        ArrayList<File> files = 选中的文件();
        BottomMoreMenu 更多菜单 = ActivityContextSingleton.单例.底部更多弹出菜单();
        if (files.size() > 0) {
            更多菜单.设置分享文件 = files.get(0);
        }
        return 更多菜单;
    }

    /**
     * Each selected directory opens in a new window tab.
     */
    public void 新窗口打开选择文件() {
        ArrayList<File> files = 选中的文件();
        for (File f : files) {
            if (f.isDirectory()) {
                窗口.mainActivity.添加文件列表窗口(f);
            }
        }
        刷新();
    }

    //--------------------------------------------------------------------------加号菜单
    @Override
    public PopupWindow 菜单() {
        if (加号菜单 == null) {
            加号菜单 = new 文件界面右上角点击显示菜单(context) {
                @Override
                public void onClick(View v) {
                    dismiss();
                    super.onClick(v);
                }
            };
            加号菜单.设置回调(new 菜单点击());
        }
        // 新建 and 扫描大文件 need a directory.
        加号菜单.设置控件显示(当前目录 == null);
        return 加号菜单;
    }

    class 菜单点击 extends 文件界面右上角点击显示菜单.u70b9u51fbu56deu8c03 {
        @Override
        public void 文件界面菜单切换显示布局() {
            Settings2.sz.设置文件界面布局方式(Settings2.sz.窗口界面显示布局 % 4 + 1);
            设置布局显示();
        }

        @Override
        public void 扫描大文件点击() {
            // The size dialog (shown by its getter; 50 MB preset) gives the lower limit.
            com.brinolin.ui.dialog.LargeFileScanDialog 弹窗 = DialogManager.弹窗管理.大文件扫描弹窗();
            弹窗.listener = v -> {
                String 大小 = 弹窗.editText.getText().toString();
                if (v == 弹窗.确定 && 大小.length() == 0) {
                    ts("请输入数字");
                } else if (v == 弹窗.确定) {
                    int 数值;
                    try {
                        数值 = Integer.parseInt(大小);
                    } catch (NumberFormatException e) {
                        ts("请输入数字");
                        return;
                    }
                    ActivityContextSingleton.单例.扫描大文件界面(窗口, 数值, 当前目录.toString());
                }
            };
        }

        @Override
        public void 扫描重复文件点击() {
            // The scan dialog confirms the folder and picks the sort before the scan.
            com.brinolin.ui.dialog.DuplicateFileScanDialog 弹窗 = ActivityContextSingleton.单例.扫描重复文件弹窗();
            弹窗.路径 = 当前目录 != null ? 当前目录 : 窗口.当前目录;
            弹窗.点击 = v -> 窗口.mainActivity.添加扫描重复文件界面(弹窗.路径, 弹窗.排序方式);
            弹窗.显示();
        }

        @Override
        public void 按照大小排序点击() {
            当前列表数据适配.按文件大小排序();
        }

        @Override
        public void 文件名排序点击() {
            当前列表数据适配.按字母拼音排序();
        }

        @Override
        public void 按照时间排序点击() {
            当前列表数据适配.按时间排序();
        }

        @Override
        public void 界面菜单按扩展名排序() {
            当前列表数据适配.界面菜单按扩展名排序();
        }

        @Override
        public void 刷新点击() {
            刷新按钮点击();
        }

        @Override
        public void 新建按钮点击() {
            NewFileDialog 新建弹窗 = DialogManager.弹窗管理.新建文件目录弹窗();
            新建弹窗.tv_dialog单选新目录.setOnClickListener(v -> {
                String 名字 = 新建弹窗.创建文件名.getText().toString();
                boolean 成功;
                if (新建弹窗.选择新建什么 == NewFileDialog.新建目录) {
                    成功 = new File(当前目录, 名字).mkdirs();
                } else {
                    if (新建弹窗.选择新建什么 == NewFileDialog.新建文本文件) {
                        名字 = 名字 + ".txt";
                    }
                    try {
                        成功 = new File(当前目录, 名字).createNewFile();
                    } catch (IOException e) {
                        成功 = false;
                    }
                }
                ts(成功 ? "新建成功" : "新建失败");
                新建弹窗.dismiss();
                刷新();
            });
        }

        @Override
        public void 只显示文件() {
            窗口.添加文件界面只显示文件(当前列表数据适配.文件数据);
        }

        @Override
        public void 显示目录内所有文件() {
            窗口.添加文件界面当前目录内所有文件(当前列表数据适配.文件数据);
        }

        @Override
        public void 设置为列表布局() {
            Settings2.sz.设置文件界面布局方式(Settings2.列表布局1);
            设置布局显示();
        }

        @Override
        public void 设置为三列布局() {
            Settings2.sz.设置文件界面布局方式(Settings2.三列表格布局);
            设置布局显示();
        }

        @Override
        public void 设置为二列布局() {
            Settings2.sz.设置文件界面布局方式(Settings2.设置二列布局);
            设置布局显示();
        }

        @Override
        public void 设置为一列布局() {
            Settings2.sz.设置文件界面布局方式(Settings2.设置一列布局);
            设置布局显示();
        }
    }
}
