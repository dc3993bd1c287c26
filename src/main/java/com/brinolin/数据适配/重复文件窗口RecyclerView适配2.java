/*
 * Backs a ListView of duplicate-file groups. 扫描路径 runs the shared duplicate scan and, when the
 * sorted groups arrive, wraps each one in a FileInfo that holds its combined size and its own
 * nested adapter for the group's files. It also rebuilds 列设置, the open/closed flag array, with the
 * first group open. getView binds rows through the jg holder, which shows or toggles each nested
 * list from those flags. 删除选中文件 and 排序 remove or reorder groups and flags together, because 重复集合
 * and 列设置 must stay index-aligned.
 */
package com.brinolin.数据适配;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.utils.ScreenUtils;
import com.lantetec.u5176u5b83.ToastUtils;
import com.brinolin.Application.FileOperationStatusHandler;
import com.brinolin.logic.DuplicateScanLogic;
import com.brinolin.logic.LogicSingletonManager;
import com.brinolin.logic.TrashManager;
import com.brinolin.model.FileInfo;
import com.brinolin.tools.安卓文件处理适配;
import com.brinolin.tools.工具单例管理;
import com.brinolin.ui.R;
import com.brinolin.ui.dialog.DialogManager;

import g.wj.数据结构.重复文件结构;
import g.wj.project.filesearch.FindDuplicateFiles;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import common.file.process.FileUtils;
import 通用.数据处理.数据结构算法.排序算法.希尔排序通用;
import 通用.数据处理.数据结构算法.排序算法.排序比较;

public class 重复文件窗口RecyclerView适配2 extends BaseAdapter {

    /**
     * Created on the thread that constructs the adapter; the deletion callback and 刷新 post their
     * view work through it.
     */
    Handler handler = new Handler();

    Context context;

    int 大小 = 0;
    /**
     * One entry per duplicate group; its index is also the index into 列设置 and the 当前列表下标 of its
     * nested adapter.
     */
    public ArrayList<FileInfo<重复文件结构>> 重复集合 = new ArrayList<>();

    String 路径;
    /**
     * Sort mode 1 to 4 as handled in 排序; it is copied into the scan logic before each search.
     */
    public int 排序方式 = 1;
    DuplicateScanLogic 扫重复文件;
    TrashManager 删除文件;


    public 重复文件窗口RecyclerView适配2(Context context) {
        this.context = context;
        扫重复文件 = LogicSingletonManager.lj.扫描重复文件逻辑();
    }

    /**
     * 扫描路径，完成回调。
     *
     * @param 扫描路径
     * @param 扫描完成回调
     */
    public void 扫描路径(String 扫描路径, Runnable 扫描完成回调) {
        // Kept so 刷新 can rescan the same location.
        路径 = 扫描路径;
        // Cleared first because the scan callback only appends.
        重复集合.clear();
        扫重复文件.sortMode = 排序方式;
        // Only the sorted-result callback does any work; the other two callbacks are empty.
        扫重复文件.search(扫描路径, new FindDuplicateFiles.FindCallback() {
            @Override
            public void 按大小分类完成() {

            }

            @Override
            public void 查找重复文件完成排序(重复文件结构[] duplicateInfos) {
                for (int i = 0; i < duplicateInfos.length; i++) {
                    重复文件结构 info = duplicateInfos[i];
                    FileInfo<重复文件结构> fileInfo = new FileInfo<>();
                    // The combined size is the first file's length times the copy count, so three
                    // copies of a 2 MB file give 6 MB; every group must hold at least one file for
                    // get(0).
                    fileInfo.文件大小 = info.重复文件集合.get(0).length() * info.重复文件集合.size();
                    fileInfo.object = info;
                    重复文件窗口RecyclerView中的展开重复列表适配 expandDuplicateListAdapter = new 重复文件窗口RecyclerView中的展开重复列表适配(context);
                    expandDuplicateListAdapter.设置数据(info);
                    expandDuplicateListAdapter.当前列表下标 = i;
                    fileInfo.展开重复列表适配 = expandDuplicateListAdapter;
                    重复集合.add(fileInfo);
                }
                // The flags are rebuilt one-for-one with the new groups and start closed.
                列设置 = new 列数据项[重复集合.size()];
                for (int i = 0; i < 列设置.length; i++) {
                    列设置[i] = new 列数据项();
                }
                // The guard keeps an empty scan result from indexing into a zero-length array.
                if (列设置.length > 0) {
                    列设置[0].打开 = true;
                }
                // The caller's callback runs before the list is told to redraw.
                扫描完成回调.run();
                notifyDataSetChanged();
            }

            @Override
            public void 查找重复文件完成(ArrayList<重复文件结构> duplicateInfos) {

            }
        });
    }

    /**
     * 删除选中的文件。
     */
    public void 删除选中文件(boolean closeProgressDialog) {
        // Collects every checked file from all groups so they are deleted in one batch.
        ArrayList<File> files = new ArrayList<>();
        // 暂存的最终删除下标
        ArrayList<Integer> 内部删除下标 = new ArrayList<>();
        ArrayList<Integer> 外部删除下标 = new ArrayList<>();
        for (int i = 0; i < 重复集合.size(); i++) {
            FileInfo<重复文件结构> fileInfo = 重复集合.get(i);
            // 清空当前分组中待删除的文件下标。
            内部删除下标.clear();
            for (int j = 0; j < fileInfo.展开重复列表适配.list.size(); j++) {
                FileInfo<File> file = fileInfo.展开重复列表适配.list.get(j);
                // 添加当前的删除对象。
                if (file.选中) {
                    files.add((File) file.object);
                    内部删除下标.add(j);
                }
            }
            // 检查删除是否被全部选中， 决定是否清空或者部分删除。
            if (内部删除下标.size() == fileInfo.object.重复文件集合.size()) {
                外部删除下标.add(i);
                fileInfo.object.重复文件集合.clear();
                fileInfo.展开重复列表适配.list.clear();
            } else {
                // 删除当前标记下标。
                for (int j = 内部删除下标.size() -1; j >= 0 ; j--) {
                    // Indices are removed from highest to lowest so earlier removals don't shift
                    // the ones still to come. The inner list may be in a different order, so the
                    // group's file list removes the same file by object.
                    int 内部下标 = 内部删除下标.get(j).intValue();
                    fileInfo.object.重复文件集合.remove(fileInfo.展开重复列表适配.list.get(内部下标).object);
                    fileInfo.展开重复列表适配.list.remove(内部下标);
                }
                // The size is recomputed for the survivors, so 4 copies of 1 MB with 2 deleted
                // leaves 2 MB.
                fileInfo.文件大小 = fileInfo.object.重复文件集合.get(0).length() * fileInfo.object.重复文件集合.size();
            }
        }
        // 删除当前数据集中的删除了全部重复项的分组，从高到低按下标删除。
        for (int i = 外部删除下标.size() - 1; i >= 0; i--) {
            重复集合.remove(外部删除下标.get(i).intValue());
        }
        // The flags are filtered by the same removed group indexes, so every remaining flag still
        // lines up with its remaining group.
        if (列设置 != null) {
            ArrayList<列数据项> 剩余列设置 = new ArrayList<>();
            for (int i = 0; i < 列设置.length; i++) {
                if (!外部删除下标.contains(i)) {
                    剩余列设置.add(列设置[i]);
                }
            }
            列设置 = 剩余列设置.toArray(new 列数据项[0]);
        }
        安卓文件处理适配 安卓文件处理适配 = 工具单例管理.安卓文件处理适配(context);
        // The status record is registered in the shared list before deletion starts, so progress
        // reporting can find it while files are removed.
        FileOperationStatusHandler.FileOperationStatus cczj = new FileOperationStatusHandler.FileOperationStatus();
        FileOperationStatusHandler.文件操作处理.文件状态列表.add(cczj);
        // 添加当前进度列表【多任务进度跟进】
        cczj.操作文件类型 = FileOperationStatusHandler.FileOperationStatus.删除文件;
        // The groups in memory were already pruned above; these callbacks only update the status
        // record and refresh views.
        安卓文件处理适配.删除文件(files, true, new 安卓文件处理适配.删除文件回调() {
            @Override
            public void 删除中文件(File file) {
                // 总大小 mirrors the running total, so after a 1 MB file and a 3 MB file both fields
                // read 4 MB.
                cczj.当前处理大小 += file.length();
                cczj.总大小 = cczj.当前处理大小;
                cczj.文件1 = file.toString();
                cczj.操作文件数量++;
                FileOperationStatusHandler.文件操作处理.hd.文件量(cczj.当前处理大小);
                FileOperationStatusHandler.文件操作处理.hd.文件地址(file.toString());
            }

            @Override
            public void 删除失败(String path) {
                cczj.操作结果 = FileOperationStatusHandler.FileOperationStatus.处理文件失败;
                FileOperationStatusHandler.文件操作处理.hd.处理结果(FileOperationStatusHandler.FileOperationStatus.处理文件失败);
            }

            @Override
            public void 删除完成() {
                cczj.操作结果 = FileOperationStatusHandler.FileOperationStatus.处理文件完成;
                FileOperationStatusHandler.文件操作处理.hd.处理结果(FileOperationStatusHandler.FileOperationStatus.处理文件完成);
                // Posting to handler makes the toast, the dialog hide and the list refresh run on
                // the handler's thread rather than on the deletion callback's thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(context, "删除完成：刷新");
                        DialogManager.弹窗管理.删除文件弹窗().hide();
                        // Each nested adapter is refreshed too, because its list was shrunk during
                        // pruning.
                        for (int i = 0; i < 重复集合.size(); i++) {
                            重复集合.get(i).展开重复列表适配.notifyDataSetChanged();
                        }
                        重复文件窗口RecyclerView适配2.this.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * 修改排序方式并刷新列表。
     *
     * @param mode
     */
    public void 排序(final int mode) {
        // The mode is stored in both the adapter and the scan logic, so a later rescan uses it.
        排序方式 = mode;
        扫重复文件.sortMode = mode;
        希尔排序通用<FileInfo<重复文件结构>> 排序对象 = null;
        // Mode 1 recomputes 总大小 from the per-file size times the current count before sorting, for
        // example 500 KB × 4 = 2000 KB.
        if (mode == 1) {
            for (int i = 0; i < 重复集合.size(); i++) {
                重复文件结构 object = 重复集合.get(i).object;
                object.总大小 = object.大小 * object.重复文件集合.size();
            }
            排序对象 = 文件总大小排序;
        } else if (mode == 2) {
            排序对象 = 单文件大小排序;
        } else if (mode == 3) {
            排序对象 = 文件数量排序;
        } else if (mode == 4) {
            // Mode 4 first sorts each group's files by creation time, then uses the first file's
            // time as the group's key; each group list must be non-empty.
            for (int i = 0; i < 重复集合.size(); i++) {
                List<FileInfo<File>> list = 重复集合.get(i).展开重复列表适配.list;
                创建时间排序.排序2(list);
                重复集合.get(i).object.时间 = list.get(0).创建时间;
            }
            排序对象 = new 希尔排序通用<>((o1, o2) -> o1.object.时间 < o2.object.时间);
        }
        // The old order is snapshotted so the flags can follow their groups after the sort.
        ArrayList<FileInfo<重复文件结构>> 原顺序 = new ArrayList<>(重复集合);
        排序对象.排序2(重复集合);
        if (列设置 != null) {
            列数据项[] 原列设置 = 列设置;
            列设置 = new 列数据项[原列设置.length];
            for (int i = 0; i < 重复集合.size(); i++) {
                // Each group's old position gives its flag, so a group that moved from index 2 to
                // index 0 takes the flag that was at 2.
                列设置[i] = 原列设置[原顺序.indexOf(重复集合.get(i))];
            }
        }
        notifyDataSetChanged();
        // The nested adapters are refreshed as well, since mode 4 reorders their lists.
        for (int i = 0; i < 重复集合.size(); i++) {
            重复集合.get(i).展开重复列表适配.notifyDataSetChanged();
        }
    }

    /**
     * Each comparator compares a single field with <, and the sort mode picks which one 排序 uses.
     */
    希尔排序通用<FileInfo<重复文件结构>> 文件总大小排序 = new 希尔排序通用<>((o1, o2) -> o1.object.总大小 < o2.object.总大小);
    希尔排序通用<FileInfo<重复文件结构>> 单文件大小排序 = new 希尔排序通用<>((o1, o2) -> o1.object.大小 < o2.object.大小);
    希尔排序通用<FileInfo<重复文件结构>> 文件数量排序 = new 希尔排序通用<>((o1, o2) -> o1.object.重复文件集合.size() < o2.object.重复文件集合.size());
    希尔排序通用<FileInfo<File>> 创建时间排序 = new 希尔排序通用<>(new 排序比较<FileInfo<File>>() {
        @Override
        public boolean t1大于t2是升序排序(FileInfo<File> o1, FileInfo<File> o2) {
            return o1.创建时间 < o2.创建时间;
        }
    });

    /**
     * Rescans the saved path from a handler post and then runs the given callback.
     */
    private void 刷新(Runnable 刷新完成回调) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                扫描路径(路径, 刷新完成回调);
            }
        });
    }

    @Override
    public int getCount() {
        return 重复集合.size();
    }

    @Override
    public Object getItem(int position) {
        return 重复集合.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever groups are sorted or deleted.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        jg taskHolder;
        // A recycled row reuses the holder from its tag; only new rows are inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_cfwjlb, parent, false);
            taskHolder = new jg(convertView);
            convertView.setTag(taskHolder);
        } else {
            taskHolder = (jg) convertView.getTag();
        }
        FileInfo<重复文件结构> data = 重复集合.get(position);
        taskHolder.iv_rvitem重复总量.setText(FileUtils.获取文件大小(data.文件大小));
        taskHolder.iv_rvitem重复数量.setText(data.object.重复文件集合.size() + "");
        // Rebinding updates the holder's 下标, so the click and checkbox listeners act on the group
        // now shown in this row.
        taskHolder.设置重复文件数据(data.object.重复文件集合, position);
        return convertView;
    }

    // 列表项视图持有者
    public class jg {

        private ImageView iv列表展开关闭图标显示;

        public TextView iv_rvitem重复数量;
        public TextView iv_rvitem重复总量;
        public CheckBox iv_rvitem重复文件多选;

        /**
         * The nested list's maximum height is five 50dp rows.
         */
        int 固定大小 = ScreenUtils.dp2px(context, 50) * 5;
        int 设置大小 = 固定大小;
        ListView 重复列表;
        点击事件 djsj = new 点击事件();
        /**
         * Rewritten on every bind; the listeners read it at event time rather than capturing a
         * position.
         */
        volatile int 下标 = 0;


        public jg(View v) {
            iv列表展开关闭图标显示 = (ImageView) v.findViewById(R.id.iv列表展开关闭图标显示);
            iv_rvitem重复数量 = (TextView) v.findViewById(R.id.iv_rvitem重复数量);
            iv_rvitem重复总量 = (TextView) v.findViewById(R.id.iv_rvitem重复总量);
            iv_rvitem重复文件多选 = (CheckBox) v.findViewById(R.id.iv_rvitem重复文件多选);
            重复列表 = (ListView) v.findViewById(R.id.l重复文件展示列表);
            // 阻止父列表拦截内部列表的滑动事件。
            重复列表.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    重复列表.requestDisallowInterceptTouchEvent(true);
                    // 不消费事件，继续交给列表自身处理
                    return false;
                }
            });
            // The holder is the row's tag, so 点击事件 can recover the row's group index from the
            // clicked view.
            v.setTag(this);
            v.setOnClickListener(djsj);
            // Checking the group box copies the state onto every file in the group's nested list,
            // and 删除选中文件 later reads those flags.
            iv_rvitem重复文件多选.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // 当前点击的分组
                    FileInfo<重复文件结构> fileInfo = 重复集合.get(下标);
                    fileInfo.选中 = isChecked;
                    // 给展开中的每一个文件设置选中状态。
                    List<FileInfo<File>> list = fileInfo.展开重复列表适配.list;
                    int size = list.size();
                    for (int j = 0; j < size; j++) {
                        list.get(j).选中 = isChecked;
                    }
                    fileInfo.展开重复列表适配.notifyDataSetChanged();
                }


            });
        }


        public void 设置重复文件数据(List<File> data, int position) {
            下标 = position; // 这里是外部适配器的下标。 内部可以以此为索引构建自身的属性集合。
            隐藏显示打开的(position);
            设置选中();
        }

        private void 隐藏显示打开的(int position) {
            // The expanded state comes from 列设置 at the holder's index, so a recycled row shows the
            // state of the group it now holds.
            if (列设置[下标].打开) {
                // An open group shows its own files, also in a recycled row or before any click.
                重复列表.setAdapter(重复集合.get(下标).展开重复列表适配);
                iv列表展开关闭图标显示.setClickable(true);
                重复列表.setVisibility(View.VISIBLE);
            } else {
                // A closed group hides its list and makes the icon non-clickable.
                iv列表展开关闭图标显示.setClickable(false);
                重复列表.setVisibility(View.GONE);
            }
        }

        private void 设置选中() {

        }

        // 监听点击事件。当点击某行的时候展开或收起列表。
        public class 点击事件 implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                jg v1 = (jg) v.getTag();
                列设置[v1.下标].打开 = !列设置[v1.下标].打开;

                重复文件窗口RecyclerView中的展开重复列表适配 expandDuplicateListAdapter = 重复集合.get(v1.下标).展开重复列表适配;
                重复列表.setAdapter(expandDuplicateListAdapter);

                //设置重复列表的高度。
                if (expandDuplicateListAdapter.list.size() <= 5) {
                    设置大小 = ScreenUtils.dp2px(context, 50) * expandDuplicateListAdapter.list.size();
                } else {
                    设置大小 = 固定大小;
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 设置大小);
                重复列表.setLayoutParams(layoutParams);
                隐藏显示打开的(v1.下标);
            }
        }


    }

    @Deprecated
    public 列数据项[] 列设置;

    /**
     * Per-group row state; 打开 records whether the group's nested list is expanded.
     */
    static class 列数据项 {
        boolean 打开 = false;
        int 数量;
    }

}
