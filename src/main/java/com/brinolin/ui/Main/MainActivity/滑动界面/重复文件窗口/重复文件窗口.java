package com.brinolin.ui.Main.MainActivity.滑动界面.重复文件窗口;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lantetec.u5176u5b83.ToastUtils;
import com.lantetec.u5176u5b83.log;
import com.brinolin.Application.MyApplication;
import com.brinolin.base.BaseViewPagerWindow;
import common.thread.ThreadPool;
import com.brinolin.数据适配.重复文件窗口RecyclerView适配2;
import com.brinolin.ui.R;
import com.brinolin.ui.dialog.DeleteFileDialog;
import com.brinolin.ui.dialog.DialogManager;

import g.wj.数据结构.重复文件结构;

import java.io.File;
import java.util.List;

import common.file.process.FileUtils;

public class 重复文件窗口 extends BaseViewPagerWindow {
    重复文件窗口RecyclerView适配2 recyclerView适配2;
    public int 排序方式 = 1;
    DeleteFileDialog 删除文件弹窗;
    LinearLayout ll主界面重复文件窗口正在扫描;
    LinearLayout ll主界面重复文件窗口扫描结果显示;
    TextView tv重复文件窗口删除按钮;
    RadioGroup 排序单选;
    ListView 主界面窗口显示重复列表;
    TextView tv重复文件窗口结果信息显示;
    long 文件数量 = 0L;
    long 文件大小 = 0L;

    public 重复文件窗口(Context context) {
        super(context);
        // 初始化 checks the sort radio before 操作 attaches its listener, so the initial check never
        // triggers a sort of the still empty adapter.
        初始化();
        操作();
    }

    public void 初始化() {
        排序单选 = findViewById(R.id.重复文件窗口排序单选);
        // Sort codes 1 to 4 map to the four radio buttons. The same codes are passed to 排序 in 操作,
        // so both mappings must stay in step.
        if(排序方式 == 1){
            排序单选.check(R.id.重复文件按总大小排序);
        }else if(排序方式 == 2){
            排序单选.check(R.id.重复文件按单文件大小排序);
        }else if(排序方式 == 3){
            排序单选.check(R.id.重复文件按文件数量排序);
        }else if(排序方式 == 4){
            排序单选.check(R.id.重复文件按最新时间排序);
        }
        tv重复文件窗口结果信息显示 = findViewById(R.id.tv重复文件窗口结果信息显示);
        ll主界面重复文件窗口正在扫描 = findViewById(R.id.ll主界面重复文件窗口正在扫描);
        ll主界面重复文件窗口扫描结果显示 = findViewById(R.id.ll主界面重复文件窗口扫描结果显示);
        tv重复文件窗口删除按钮 = findViewById(R.id.tv重复文件窗口删除按钮);

        主界面窗口显示重复列表 = findViewById(R.id.主界面窗口显示重复列表);
        recyclerView适配2 = new 重复文件窗口RecyclerView适配2(context);
        // The adapter gets its own int copy of the code here. Later changes to this field do not
        // reach it; only 排序 calls do.
        recyclerView适配2.排序方式 = this.排序方式;
        主界面窗口显示重复列表.setAdapter(recyclerView适配2);
    }

    private void 操作() {

        tv重复文件窗口删除按钮.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is fetched on every click and its confirm listener is set again each
                // time.
                删除文件弹窗 = DialogManager.弹窗管理.删除文件弹窗();
                删除文件弹窗.btn删除弹窗确实.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The recycle bin radio state is read when confirm is pressed, not when
                        // the dialog opens.
                        recyclerView适配2.删除选中文件(删除文件弹窗.rb_dialog删除文件_回收站.isChecked());
                    }
                });
                删除文件弹窗.show();
            }
        });
        排序单选.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.重复文件按总大小排序) {
                    recyclerView适配2.排序(1);
                } else if (checkedId == R.id.重复文件按单文件大小排序) {
                    recyclerView适配2.排序(2);
                } else if (checkedId == R.id.重复文件按文件数量排序) {
                    recyclerView适配2.排序(3);
                } else if (checkedId == R.id.重复文件按最新时间排序) {
                    recyclerView适配2.排序(4);
                }
            }
        });
    }

    @Override
    public boolean 点击返回键() {
        return super.点击返回键();
    }

    @Override
    public int 加载布局() {
        return R.layout.main_cfwkck;
    }

    public void 扫描目录(List<File> 输入列表) {

    }

    public void 扫描目录(File 输入文件) {
        // Null, non-directory and missing paths stop here with a toast, and the scanning view is
        // never shown.
        if (输入文件 == null || !输入文件.isDirectory() || !输入文件.exists()) {
            ToastUtils.showToast(context, "当前不是目录界面，找不到目录");
            log.输出("换行：" + 输入文件);
            return;
        }
        // A sort set after construction (MainActivity.添加扫描重复文件界面(dir, sortMode)) reaches the
        // radio, whose listener hands it to the adapter before the scan.
        排序单选.check(new int[]{R.id.重复文件按总大小排序, R.id.重复文件按单文件大小排序, R.id.重复文件按文件数量排序, R.id.重复文件按最新时间排序}[排序方式 - 1]);
        // The scanning view is shown before the background work starts, so it is visible for the
        // whole scan.
        扫描中显示视图(true);
        log.输出("扫描路径：" + 输入文件.toString());
        // The scan runs on a pool thread. Its completion callback posts back to the main handler
        // because views may only be touched there.
        ThreadPool.执行线程(() -> {
            recyclerView适配2.扫描路径(输入文件.toString(), () -> {
                MyApplication.handler.post(() -> {
                    扫描中显示视图(false);
                    设置信息();
                });
            });
        });
    }

    /**
     * Sums files and bytes on a pool thread, then posts the text to the main thread. Each group is
     * sized from its first file times its file count, so a group must hold at least one file.
     */
    private void 设置信息() {
        ThreadPool.执行线程(() -> {
            文件数量 = 0;
            文件大小 = 0;
            for (int i = 0; i < recyclerView适配2.重复集合.size(); i++) {
                重复文件结构 数据 = recyclerView适配2.重复集合.get(i).object;
                List<File> temp = 数据.重复文件集合;
                int 数量 = temp.size();
                long 单个大小 = temp.get(0).length();
                文件数量 += 数量;
                // An int count times a long size gives a long. For example, 3 files of 2048 bytes
                // add 3 to the count and 6144 to the size.
                文件大小 += 数量 * 单个大小;

            }
            MyApplication.handler.post(() -> {
                tv重复文件窗口结果信息显示.setText("文件数量：" + 文件数量 + ",总大小：" + FileUtils.获取文件大小(文件大小));
            });
        });
    }

    // 扫描时显示进度视图，扫描结束显示结果视图
    private void 扫描中显示视图(boolean 正在扫描) {
        if (正在扫描) {
            ll主界面重复文件窗口正在扫描.setVisibility(View.VISIBLE);
            ll主界面重复文件窗口扫描结果显示.setVisibility(View.GONE);
        } else {
            ll主界面重复文件窗口正在扫描.setVisibility(View.GONE);
            ll主界面重复文件窗口扫描结果显示.setVisibility(View.VISIBLE);
        }
    }
}
