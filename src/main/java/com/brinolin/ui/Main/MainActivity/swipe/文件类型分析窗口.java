/*
 * A deprecated pager page that runs a file-type analysis on 扫描目录 on a pool thread. It then
 * switches to the results layout on the handler's thread and lists the png files it found. Each
 * type button then shows that type's file list with its count. 扫描目录 must be set before 开始分析, and
 * the buttons read the analyzer that 开始分析 creates, so they depend on it having run first.
 */
package com.brinolin.ui.Main.MainActivity.swipe;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brinolin.base.BaseViewPagerWindow;
import common.thread.ThreadPool;
import com.brinolin.数据适配.文件列表gv适配;
import com.brinolin.ui.R;

import g.wj.工程.分析文件.分析文件类型;

import java.io.File;
import java.util.ArrayList;

/**
 * 扫描文件类型并显示
 * 包括:扫描的目录
 */
@Deprecated
public class 文件类型分析窗口 extends BaseViewPagerWindow {

    @Override
    public int 加载布局() {
        return R.layout.ck_wjlxfx;
    }


    //显示文件分析数量
    TextView 文件分析参数显示;
    //扫描显示布局
    LinearLayout 扫描显示布局;
    //文件分析显示布局
    LinearLayout 文件分析内容显示布局;
    //类容布局
    ListView 显示类型文件列表;

    Button jpg图片类型分析;
    Button png图片类型分析;
    Button mp4类型分析;
    Button mp3类型分析;
    Button z7类型分析;
    Button html类型分析;
    Button amr文件类型分析;
    Button doc类型分析;

    /**
     * A no-argument Handler binds to the looper of the thread that builds the window, and the
     * finished scan posts its UI updates there.
     */
    Handler handler = new Handler();
    点击 click = new 点击();

    /**
     * Public so the caller can set the directory before calling 开始分析.
     */
    public File 扫描目录;
    文件列表gv适配 gv适配;
    分析文件类型 分析程序;

    public 文件类型分析窗口(Context context) {
        super(context);
        控件();
        操作();
    }

    @Deprecated
    public void 开始分析() {
        // A fresh analyzer on each run, so the buttons always read the latest run's results.
        分析程序 = new 分析文件类型();
        ThreadPool.执行线程(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread; the scan result is used only in the posted Runnable
                // below.
                分析程序.文件头信息分析文件类型(扫描目录.toString());
                // Views are only touched inside this posted Runnable, not on the pool thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        扫描显示布局.setVisibility(View.GONE);
                        文件分析内容显示布局.setVisibility(View.VISIBLE);
                        // The png list is shown by default when the scan finishes.
                        显示数据(分析程序.png文件);
                    }
                });
            }
        });
    }

    /**
     * Builds a new adapter on every call rather than updating the old one. A list of 12 files sets
     * the label to "数量：12".
     */
    private void 显示数据(ArrayList<File> list) {
        文件分析参数显示.setText("数量：" + list.size());
        gv适配 = new 文件列表gv适配(根view.getContext());
        gv适配.设置数据(list);
        显示类型文件列表.setAdapter(gv适配);
    }

    void 控件() {
        文件分析参数显示 = findViewById(R.id.文件分析参数显示);
        扫描显示布局 = findViewById(R.id.扫描显示布局);
        文件分析内容显示布局 = findViewById(R.id.文件分析内容显示布局);
        显示类型文件列表 = findViewById(R.id.显示类型文件列表);

        jpg图片类型分析 = findViewById(R.id.jpg图片类型分析);
        png图片类型分析 = findViewById(R.id.png图片类型分析);
        mp4类型分析 = findViewById(R.id.mp4类型分析);
        mp3类型分析 = findViewById(R.id.mp3类型分析);
        z7类型分析 = findViewById(R.id.z7类型分析);
        html类型分析 = findViewById(R.id.html类型分析);
        amr文件类型分析 = findViewById(R.id.amr文件类型分析);
        doc类型分析 = findViewById(R.id.doc类型分析);
    }

    void 操作() {
        jpg图片类型分析.setOnClickListener(click);
        png图片类型分析.setOnClickListener(click);

        mp4类型分析.setOnClickListener(click);
        mp3类型分析.setOnClickListener(click);
        z7类型分析.setOnClickListener(click);
        html类型分析.setOnClickListener(click);
        amr文件类型分析.setOnClickListener(click);
        doc类型分析.setOnClickListener(click);
    }

    /**
     * Maps each type button's id to one of the analyzer's result lists.
     */
    public class 点击 implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.jpg图片类型分析:
                    显示数据(分析程序.jpg文件);
                    break;
                case R.id.png图片类型分析:
                    显示数据(分析程序.png文件);
                    break;
                case R.id.amr文件类型分析:
                    显示数据(分析程序.amr文件);
                    break;
                case R.id.doc类型分析:
                    显示数据(分析程序.doc文件);
                    break;
                case R.id.html类型分析:
                    显示数据(分析程序.htm_html离线网页);
                    break;
                case R.id.mp3类型分析:
                    显示数据(分析程序.mp3文件);
                    break;
                case R.id.mp4类型分析:
                    显示数据(分析程序.mp4文件);
                    break;

                case R.id.z7类型分析:
                    显示数据(分析程序.是7z压缩文件);
                    break;
            }
        }
    }

}
