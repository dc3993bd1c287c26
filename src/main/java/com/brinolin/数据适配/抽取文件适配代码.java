/*
 * Keeps a list of 文件信息 entries built from File objects and serves it to list views through
 * BaseAdapter, while subclasses draw the rows. The 设置数据 overloads fill the list. Small inputs are
 * converted and sorted by name on the caller's thread. Arrays over 500 entries, 设置数3ListFile and
 * 设置数据当前目录内所有文件 instead build a new list on ThreadPool and assign it to 文件数据 in a Runnable posted
 * to the handler. The removal methods put an empty placeholder in 文件数据 while they edit the real
 * list, so getCount and getItem see nothing in between. Selection lives in each entry's 选中 flag,
 * and each sort call flips its own direction flag.
 */
package com.brinolin.数据适配;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import common.file.sort.FileListSort;
import common.file.process.FileHandler;
import 通用.文件.文件处理.结构.文件信息;
import common.thread.ThreadPool;

/**
 * 处理文件数据对象
 */
public abstract class 抽取文件适配代码 extends BaseAdapter {

    /**
     * Replaced by whole-list assignment in several methods; volatile makes each new reference
     * visible to other threads.
     */
    public volatile ArrayList<文件信息> 文件数据 = new ArrayList<>();
    /**
     * Empty list assigned to 文件数据 while a removal edits the real list.
     */
    public volatile ArrayList<文件信息> 空数据用于删除不造成问题 = new ArrayList<>(0);


    Context context;
    FileListSort fileSorter = new FileListSort();
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the adapter, so
     * posted swaps and refreshes run there.
     */
    Handler handler = new Handler();
    /**
     * When true, the subclass getView shows each row's selection marker.
     */
    boolean isrb_item单选显示 = false;
    /**
     * Background colors: the highlighted value is used by 设置标记高亮 and the subclass getView, and the
     * normal value is used for every other row.
     */
    int 高亮颜色 = 1869139967;
    int 正常颜色 = 16777215;


    /**
     * The value that 全选全不选 writes into every entry next; 设置选中反选 also sets it to true.
     */
    public boolean 全选条件 = false;
    /**
     * Each sort method passes the current flag and then inverts it; the loading methods read
     * 名称排序升序 without flipping it.
     */
    boolean 名称排序升序 = true;
    boolean 大小排序降序 = true;
    boolean 创建时间降序排序 = true;
    boolean 扩展名降序排序 = true;

    /**
     * Starts as a detached View, so the first call to 设置标记高亮 has a view to reset.
     */
    View 上一个高亮;
    /**
     * Position of the highlighted row, or -1 for none.
     */
    int 高亮 = -1;

    public 抽取文件适配代码(Context context) {
        super();
        this.context = context;
        上一个高亮 = new View(context);
    }


    /**
     * Throws IndexOutOfBoundsException for a position outside the list, and does not notify, so
     * the caller must refresh.
     */
    public void 删除数据(int position) {
        // 安全删除数据
        ArrayList<文件信息> temp = 文件数据;
        文件数据 = 空数据用于删除不造成问题; // 将本对象设置为空列表

        temp.remove(position);// 在临时对象中删除

        文件数据 = temp; // 恢复对象

    }

    /**
     * Removes every entry whose 选中 is set, then posts a refresh.
     */
    public void 移除选中的数据() {
        // 安全删除数据
        ArrayList<文件信息> temp = 文件数据;
        文件数据 = 空数据用于删除不造成问题;// 将本对象设置为空列表


        for (int i = 0; i < temp.size(); i++) {
            if (temp.get(i).选中) {
                temp.remove(i);
                // Steps back so the entry that shifted into index i is also checked; with entries
                // 2 and 3 both selected, removing 2 moves 3 into index 2.
                i--;
            }
        }
        文件数据 = temp;
        // The refresh runs on the handler's thread, not on the caller's.
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });

    }

    @Deprecated
    public void 多选状态(boolean 显示多选) {
        isrb_item单选显示 = 显示多选;
        全选条件 = 显示多选;
    }


    /**
     * Successive calls alternate: with 全选条件 true every entry is selected and the flag becomes
     * false, so the next call clears all.
     */
    public void 全选全不选() {
        for (int i = 0; i < 文件数据.size(); i++) {
            文件数据.get(i).选中 = 全选条件;
        }
        全选条件 = !全选条件;
        notifyDataSetChanged();
    }


    public void 全不选() {
        for (int i = 0; i < 文件数据.size(); i++) {
            文件数据.get(i).选中 = false;
        }
        notifyDataSetChanged();
    }


    public void 设置数据(File[] fileList, TextView 提示) {
        // 数据少的清空直接加上，排序后显示。
        // 多的清空加文件，先界面显示，后添加数据

        if (fileList == null || fileList.length == 0) {
            // A null or empty array leaves the current list and display unchanged.
            return;
        }
        int length = fileList.length;

        // Above 500 files the hint is shown and the list is built and sorted off the caller's
        // thread; the handler then assigns it, refreshes and hides the hint. At 500 or fewer the
        // work runs synchronously.
        if (length > 500) {
            if (提示 != null) {
                提示.setVisibility(View.VISIBLE);
                提示.setText("正在处理中....");
            }

            ThreadPool.执行线程(new Runnable() {
                @Override
                public void run() {
                    // The adapter does not hold this list until the posted assignment.
                    ArrayList<文件信息> 新数据 = new ArrayList<>(fileList.length);
                    for (File f : fileList) {
                        文件信息 fi = new 文件信息();
                        fi.设置信息(f);
                        新数据.add(fi);
                    }
                    fileSorter.按字母排序(新数据, 名称排序升序);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            文件数据 = 新数据;
                            notifyDataSetChanged();
                            if (提示 != null) {
                                提示.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            });
        } else {
            // Entries are appended through 添加数据, then sorted by 名称排序升序 without flipping it.
            文件数据.clear();
            for (File f : fileList) {
                添加数据(f);
            }
            fileSorter.按字母排序(文件数据, 名称排序升序);
            notifyDataSetChanged();

        }

    }

    /**
     * Copies the entries into the existing list unsorted, and calls notifyDataSetInvalidated
     * rather than notifyDataSetChanged.
     */
    public void 设置数据(List<文件信息> 数据) {
        文件数据.clear();
        文件数据.addAll(数据);
        notifyDataSetInvalidated();
    }

    public void 设置数据(ArrayList<File> fileList) {
        设置数据2ListFile(fileList);
    }

    /**
     * Converts, sorts and notifies synchronously on the caller's thread.
     */
    public void 设置数据2ListFile(ArrayList<File> fileList) {
        文件数据.clear();
        int size = fileList.size();
        for (int i = 0; i < size; i++) {
            File file = fileList.get(i);
            文件信息 fi = new 文件信息();
            fi.设置信息(file);

            文件数据.add(fi);
        }
        fileSorter.按字母排序(文件数据, 名称排序升序);
        notifyDataSetChanged();
    }


    public void 设置数3ListFile(ArrayList<File> fileList) {

        // Until the posted callback puts the filled list back, the adapter shows the empty
        // placeholder. The pool thread fills a new list that no reader holds.
        ArrayList<文件信息> 临时拿出 = new ArrayList<>(); // 主线程和非主线程里面的数据分别单独操作
        文件数据 = 空数据用于删除不造成问题;


        临时拿出.clear();
        ThreadPool.执行线程(new Runnable() {
            @Override
            public void run() {
                int size = fileList.size();
                for (int i = 0; i < size; i++) {
                    File file = fileList.get(i);
                    文件信息 fi = new 文件信息();
                    fi.设置信息(file);
                    临时拿出.add(fi);
                }
                // Sorted before the posted assignment, so the first display is already in order.
                fileSorter.按字母排序(临时拿出, 名称排序升序);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        文件数据 = 临时拿出; // 主线程和非主线程里面的数据分别单独操作
                        notifyDataSetChanged();
                    }
                });

            }
        });


    }

    /**
     * Appends one entry with no sort or refresh; 设置数据(File[]) does both afterwards.
     */
    public void 添加数据(File f) {
        文件信息 fi = new 文件信息();
        fi.设置信息(f);
        文件数据.add(fi);
    }


    /**
     * A new list is filled on a pool thread, then swapped in and refreshed on the handler's
     * thread.
     */
    public void 设置数据当前目录内所有文件(ArrayList<文件信息> 文件) {
        ThreadPool.执行线程(new Runnable() {
            @Override
            public void run() {
                ArrayList<文件信息> 新数据 = new ArrayList<>();
                int size = 文件.size();
                for (int i = 0; i < size; i++) {
                    文件信息 fi = 文件.get(i);

                    // A directory entry is not kept: 遍历2 walks it, and the listener adds new
                    // entries for the files it reports. Other entries are reused as the same
                    // objects, and the result is not sorted.
                    if (fi.目录) {
                        FileHandler fileHandler = new FileHandler();
                        fileHandler.遍历2(fi.文件对象, new FileHandler.TraverseListener() {
                            @Override
                            public void file(File 文件) {
                                if (!fileHandler.目录) {
                                    文件信息 fi = new 文件信息();
                                    fi.设置信息(文件);
                                    新数据.add(fi);
                                }
                            }
                        });
                    } else {
                        新数据.add(fi);
                    }
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        文件数据 = 新数据;
                        notifyDataSetChanged();
                    }
                });
            }
        });

    }


    /**
     * Resets the previous view to the normal color before coloring the new one. A null item only
     * moves 高亮 and clears the old highlight, and 上一个高亮 keeps the old view.
     */
    public void 设置标记高亮(int 点击位置, View item) {
        高亮 = 点击位置;
        上一个高亮.setBackgroundColor(正常颜色);// 取消上一个高亮颜色

        if (item != null) {
            item.setBackgroundColor(高亮颜色);
            上一个高亮 = item;
        }
    }

    public void 按字母拼音排序() {
        按字母拼音排序单线程(名称排序升序);
        名称排序升序 = !名称排序升序;
        notifyDataSetChanged();
    }


    /**
     * Sorts without flipping any flag or notifying.
     */
    public void 按字母拼音排序单线程(boolean inc) {
        fileSorter.按字母排序(文件数据, inc);
    }


    public void 按文件大小排序() {
        fileSorter.按文件大小排序(文件数据, 大小排序降序);
        大小排序降序 = !大小排序降序;
        notifyDataSetChanged();
    }


    public void 按时间排序() {
        fileSorter.按文件时间排序(文件数据, 创建时间降序排序);
        创建时间降序排序 = !创建时间降序排序;
        notifyDataSetChanged();
    }


    public void 界面菜单按扩展名排序() {
        fileSorter.界面菜单按扩展名排序(文件数据, 扩展名降序排序);
        扩展名降序排序 = !扩展名降序排序;
        notifyDataSetChanged();
    }


    /**
     * Becoming selected sets 全选条件 to true, while deselecting leaves it as it was.
     */
    public void 设置选中反选(int position) {
        文件数据.get(position).选中 = !(文件数据.get(position).选中);
        if (文件数据.get(position).选中) {
            全选条件 = true;
        }
        notifyDataSetChanged();
    }


    /**
     * Returns the File, not the 文件信息 entry.
     */
    public File getItem(int i) {
        return 文件数据.get(i).文件对象;
    }


    public int getCount() {
        return 文件数据.size();
    }

    /**
     * The position doubles as the id.
     */
    public long getItemId(int i) {
        return i;
    }

}
