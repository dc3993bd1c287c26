/*
 * Home page of the main view pager. It binds the main_home widgets and shows a grid of shortcut
 * files, counts of music, video and image files, and a usage bar plus a usage ring for each
 * storage device, then routes taps to MainActivity windows or to other activities. view() must run
 * first because the other two steps use the bound widgets. 初始化事件 can run before 数据 because its
 * item listeners read fileListGridAdapter only when tapped. Media counts come from a FileDataQuery
 * run on the thread pool, and the shortcut grid is refilled through a CommonDataStore callback.
 */
package com.brinolin.ui.Main.MainActivity.swipe;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrora.文件.安卓存储操作;
import com.dorrora.storage.StorageManager2;
import com.lantetec.u5176u5b83.log;
import com.app.utils.ScreenUtils;
import com.telvadex.view.control.RoundProgress;
import com.telvadex.view.control.ProgressView;
import com.brinolin.Application.ActivityContextSingleton;
import com.brinolin.base.BaseViewPagerWindow;
import com.brinolin.tools.FileDataQuery;
import com.brinolin.data.CommonDataStore;
import com.brinolin.数据适配.文件列表gv适配;
import com.brinolin.ui.Main.MainActivity.MainActivity;
import com.brinolin.ui.Main.SettingsActivity;
import com.brinolin.ui.R;
import com.brinolin.ui.gxjmActivity;
import com.brinolin.ui.tools.xiaogongju;
import com.brinolin.ui.dialog.SearchFileDialog;
import com.brinolin.ui.dialog.PathJumpDialog;

import java.io.File;
import java.util.List;

import common.file.process.FileUtils;
import 通用.文件.文件处理.结构.文件信息;
import common.thread.ThreadPool;

//关于--------主页面
public class MainWindow extends BaseViewPagerWindow implements View.OnClickListener {

    TextView iv_main_home视频, iv_main_图片;
    TextView tv_main_item音乐;
    /**
     * These are the tap targets for the music, video, image and pending-delete tiles; the first
     * three get listeners only after the first media query completes.
     */
    LinearLayout main_y_home_音乐,main_y_home视频,main_y_home图片,main_y_home待删除;

    LinearLayout ll_main内存信息;//内存信息外边布局
    LinearLayout ll_main内存信息条;//内存信息 条布局
    LinearLayout ll_main内存信息圆环;//内存信息 圆环布局
    /*---------快捷方式控件设置-开始---------*/
    RelativeLayout rl_main_内存状态;// 内存状态布局
    LinearLayout ll_main页面;
    TextView tv_main设置;
    TextView 路径跳转;
    /*---------快捷方式控件设置-结束---------*/

    /*---------内存进度条-开始---------*/
    ProgressView 内存进度条;
    TextView tv总内存;
    TextView tv已用;
    TextView tv可用;
    /*---------内存进度条-结束---------*/
    View tv_main扫描重复文件, tv_main扫描大文件;
    View 圆环进度View;
    RoundProgress progress;


    //快捷文件列表
    ListView 主界面快捷文件列表;
    /*-----------------------主窗口按钮-----------------------*/
    TextView
    主界面显示安装包,
    主界面小工具界面, 主界面文件加密按钮, 主界面文件软件更新;
/*----------------内存信息start---------------*/
    long 内部存储容量 = 0, 内存存储可用大小 = 0;
    long sd卡容量 = 0, sd可用大小 = 10;
/*----------------内存信息end---------------*/

    FileUtils wjgg = new FileUtils();
    // 使用Handler
    Handler handler = new Handler();
    /**
     * Shared by every activity launch in onClick; setClass replaces the target before each start,
     * so one instance serves all buttons.
     */
    Intent intent = new Intent();
    public MainWindow(Context c) {
        super(c);
        // The cast throws ClassCastException for any other Context, so this window can only be
        // built by MainActivity.
        mainActivity = (MainActivity) c;
        view();
        初始化事件();
        数据();
    }

    /**
     * The buttons that onClick dispatches by id get this window as their listener. The video and
     * image counters and tiles are looked up through 根view rather than findViewById.
     */
    private void view() {
        //主界面按钮
        主界面显示安装包 = id(R.id.主界面显示安装包);
        主界面显示安装包.setOnClickListener(this);
        主界面小工具界面 = id(R.id.主界面小工具界面);
        主界面小工具界面.setOnClickListener(this);
        主界面文件加密按钮 = id(R.id.主界面文件加密按钮);
        主界面文件加密按钮.setOnClickListener(this);
        主界面文件软件更新 = id(R.id.主界面文件软件更新);
        主界面文件软件更新.setOnClickListener(this);
        路径跳转 = findViewById(R.id.tv_main路径跳转);
        路径跳转.setOnClickListener(this);

        // Receives its adapter in 数据() and its item listeners in 初始化事件().
        主界面快捷文件列表 = findViewById(R.id.主界面快捷文件列表);

        //-----------------查找重复文件按钮布局-----------------
        tv_main扫描重复文件 = findViewById(R.id.tv_main扫描重复文件);
        tv_main扫描重复文件.setOnClickListener(this);

        // 查找SD卡中最大的文件按钮
        tv_main扫描大文件 = findViewById(R.id.tv_main扫描大文件);
        tv_main扫描大文件.setOnClickListener(this);

        rl_main_内存状态 = findViewById(R.id.rl_main_内存状态);
        ll_main页面 = findViewById(R.id.ll_main页面);
        ll_main内存信息 = findViewById(R.id.ll_main内存信息);
        ll_main内存信息条 = findViewById(R.id.ll_main内存信息条);
        ll_main内存信息圆环 = findViewById(R.id.ll_main内存信息圆环);

        tv_main_item音乐 = findViewById(R.id.tv_main_item音乐);

        tv_main设置 = findViewById(R.id.tv_main设置);
        tv_main设置.setOnClickListener(this);
        iv_main_home视频 = 根view.findViewById(R.id.tv_main_视频数量);
        iv_main_图片 = 根view.findViewById(R.id.tv_main_图片数量);

        main_y_home_音乐 = findViewById(R.id.main_y_home_音乐);
        main_y_home视频 = 根view.findViewById(R.id.main_y_home视频);
        main_y_home图片 = 根view.findViewById(R.id.main_y_home图片);
        main_y_home待删除 = findViewById(R.id.main_y_home待删除);

    }


    /**
     * The store callback is registered before the first fill, so any later shortcut change refills
     * this same adapter. The media scan and the storage rows are started last.
     */
    public void 数据() {
        fileListGridAdapter = new 文件列表gv适配(context);
        // Assigning the field replaces whatever callback the shared store held, so only the most
        // recently built MainWindow is notified.
        CommonDataStore.实例.回调 = new CommonDataStore.OperationCallback() {
            @Override
            public void 快捷文件数据更新() {
                fileListGridAdapter.设置数据2ListFile(CommonDataStore.快捷文件);
            }
        };
        fileListGridAdapter.设置数据2ListFile(CommonDataStore.快捷文件);
        主界面快捷文件列表.setAdapter(fileListGridAdapter);

        扫描媒体文件();
        存储信息设置获取();
    }
/**
 * Set by 扫描媒体文件 during construction and reused by 刷新安卓内置数据库文件.
 */
FileDataQuery wjsjcx;
    /*------------------主页面线程-----------------*/
    boolean 设置了点击 = false;
    /**
     * The query runs on the thread pool, so 查询完毕 may arrive on a pool thread. Every widget change
     * is therefore posted through handler, which is bound to the thread that constructed this
     * window.
     */
    public void 扫描媒体文件(){
        wjsjcx = ActivityContextSingleton.单例.文件数据查询();
        wjsjcx.文件数据查询回调(new FileDataQuery.ListenerCallback() {
            @Override
            public void 查询完毕() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        tv_main_item音乐.setText("" + wjsjcx.音乐.size());
                        iv_main_home视频.setText("" + wjsjcx.视频.size());
                        iv_main_图片.setText("" + wjsjcx.图片.size());
                        // Listeners are attached once, after the first completed query. Each
                        // lambda reads wjsjcx's lists at tap time, so a rerun updates what the
                        // tiles open without registering them again.
                        if(!设置了点击)
                        {
                            main_y_home_音乐.setOnClickListener(view -> mainActivity.添加文件列表窗口(wjsjcx.音乐));
                            main_y_home视频.setOnClickListener(view -> mainActivity.添加文件列表窗口(wjsjcx.视频));
                            main_y_home图片.setOnClickListener(view -> mainActivity.添加文件列表窗口(wjsjcx.图片, 3));
                            设置了点击 = true;
                        }

                    }
                });
            }
        });
        ThreadPool.执行线程(wjsjcx);
    }

    /**
     * 设置内存信息,获取
     * 总内存
     * 已用内存
     * 可用
     */
    private void 存储信息设置获取() {
        // Builds one bar row and one ring for each storage device reported by 安卓存储操作, with total
        // and available sizes taken from StorageManager2 for each path. The bar container is
        // emptied before the loop.
        StorageManager2 manager = new StorageManager2(mainActivity);
        List<StorageManager2.StorageInfo> 所有存储路径= 安卓存储操作.获取所有存储设备路径(mainActivity);
        ll_main内存信息条.removeAllViews();
        for (int i = 0; i < 所有存储路径.size(); i++) {
            StorageManager2.StorageInfo info = 所有存储路径.get(i);
            // These fields are overwritten for each device, so after the loop they hold the last
            // device's figures.
            内部存储容量 = manager.获取存储总空间(info.path);
            内存存储可用大小 = manager.获取存储可用大小(info.path);
            int 内存卡 = 0;
            View view1 = LayoutInflater.from(mainActivity).inflate(R.layout.include_neicuntiaoxing, null, false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView tv_main主窗口内存区分 = view1.findViewById(R.id.tv_main主窗口内存区分);
            tv总内存 = view1.findViewById(R.id.tv_main_home_总内存);
            tv已用 = view1.findViewById(R.id.tv_main_home_已用内存);
            tv可用 = view1.findViewById(R.id.tv_main_home_可用内存);
            内存进度条 = view1.findViewById(R.id.进度_main_home);
            layoutParams.topMargin = ScreenUtils.dp2px(mainActivity, 6);
            view1.setLayoutParams(layoutParams);
            ll_main内存信息条.addView(view1);
            // A path containing the memory card path marks the device as a card, and both this
            // row's label and the ring's label switch to 内存卡.
            if (info.path.contains(StorageManager2.内存卡路径)) {
                tv_main主窗口内存区分.setText("内存卡");
                内存卡 = 1;
            }
            tv总内存.setText("总：" + FileUtils.获取文件大小(内部存储容量));
            tv可用.setText("可用：" + FileUtils.获取文件大小(内存存储可用大小));
            // Used space is total minus available; for example, 64 GB total with 16 GB available
            // shows 48 GB used.
            tv已用.setText("已用：" + FileUtils.获取文件大小(内部存储容量 - 内存存储可用大小));

            圆环进度View = LayoutInflater.from(context).inflate(R.layout.include_xianshineic, ll_main内存信息圆环, false);
            ll_main内存信息圆环.addView(圆环进度View);

            progress = 圆环进度View.findViewById(R.id.main_pb圆环);
            // The ring takes raw byte counts as its max and progress, so it needs no percentage.
            progress.max = 内部存储容量;
            progress.progress = 内部存储容量 - 内存存储可用大小;
            // The percentage is computed in double and then truncated: 64 GB total with 16 GB free
            // gives 48 * 100.0 / 64 = 75. A total of zero gives NaN, which the int cast turns into
            // 0.
            内存进度条.进度 = (int) ((内部存储容量 - 内存存储可用大小) * 100.0 / 内部存储容量);
            if (内存卡 != 0) {
                ((TextView) 圆环进度View.findViewById(R.id.tv_内部存储)).setText("内存卡");
            }
            // The anonymous listeners capture this effectively final copy of the index. Both the
            // row and its ring open the same device path.
            int finalM = i;
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mainActivity.添加文件列表窗口(所有存储路径.get(finalM).path);
                }
            });
            圆环进度View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mainActivity.添加文件列表窗口(所有存储路径.get(finalM).path);
                }
            });
        }
    }

    /**
     * Reruns the query object built in 扫描媒体文件, and its already registered callback refreshes the
     * counts. wjsjcx is set during construction, so it must not be null here.
     */
    public void 刷新安卓内置数据库文件() {
        ThreadPool.执行线程(wjsjcx);
    }

    // 处理点击事件
    @Override
    public void onClick(View view) {
        // super.onClick runs first for every view, then the id is matched. Ids not listed below
        // get no further action here.
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.tv_main扫描重复文件) {
            // Both scans start from the internal storage root.
            mainActivity.添加扫描重复文件界面(new File(安卓存储操作.内部存储路径));
        } else if (id == R.id.tv_main扫描大文件) {
            mainActivity.添加扫描大文件窗口(安卓存储操作.内部存储路径);
        } else if (id == R.id.tv_main设置) {
            intent.setClass(mainActivity, SettingsActivity.class);
            mainActivity.startActivity(intent);
        } else if (id == R.id.tv_main路径跳转) {//路径跳转
            PathJumpDialog 路径跳转弹窗 = ActivityContextSingleton.单例.路径跳转弹窗();
            // The dialog comes from the shared singleton, so each tap replaces its callback with
            // one that opens the chosen location in a new file-list window.
            路径跳转弹窗.回调 = new PathJumpDialog.PathJumpCallback() {
                @Override
                public void 确定点击(File 文件地址) {
                    mainActivity.添加文件列表窗口(文件地址);
                }
            };
            路径跳转弹窗.show();
        } else if (id == R.id.主界面文件加密按钮) {
            log.ts(context, "还没开发....");
        } else if (id == R.id.主界面文件软件更新) {//跳转到更新界面
            intent.setClass(mainActivity, gxjmActivity.class);
            mainActivity.startActivity(intent);
        } else if (id == R.id.主界面小工具界面) {
            intent.setClass(mainActivity, xiaogongju.class);
            mainActivity.startActivity(intent);
        } else if (id == R.id.主界面显示安装包) {
            mainActivity.添加安装包界面();
        }
    }

    @Override
    public void ViewPager移动滑动窗口到屏幕() {

    }

    @Override
    public int 加载布局() {
        return R.layout.main_home;
    }

    /**
     * Stays null until 数据() runs. The listeners in 初始化事件 are registered earlier but read it only
     * on tap.
     */
    文件列表gv适配 fileListGridAdapter = null;

    private void 初始化事件() {
        // Each tap adds the singleton's delete-handling window to the view pager.
        main_y_home待删除.setOnClickListener(view1 -> mainActivity.viewpager添加窗口(ActivityContextSingleton.单例.删除文件处理窗口()));

        主界面快捷文件列表.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                文件信息 wjmc = fileListGridAdapter.文件数据.get(position);
                // Directories open as a new file-list window; anything else goes to the shared
                // open-file dialog.
                if (wjmc.目录) {
                    mainActivity.添加文件列表窗口(fileListGridAdapter.文件数据.get(position).文件地址);
                } else {
                    ActivityContextSingleton.单例.打文件弹窗.显示(wjmc.文件对象);
                }
            }
        });


        //快捷文件长点击事件 --- 删除
        主界面快捷文件列表.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The list is sorted by name, so the entry is found in the store by its file; the
                // save calls back 快捷文件数据更新, which refills the list.
                文件信息 wjmc = fileListGridAdapter.文件数据.get(position);
                CommonDataStore.实例.删除快捷文件(CommonDataStore.快捷文件.indexOf(wjmc.文件对象));
                Toast.makeText(context, "移除：" + wjmc.文件名, Toast.LENGTH_SHORT).show();
                // Returning true consumes the long press, so the item click listener does not also
                // fire.
                return true;
            }
        });
    }

    @Override
    public PopupWindow 菜单() {
        return null;
    }

    @Override
    public Dialog 弹窗() {
        // A new dialog is built on each call. On confirm, it reads the query text and the checkbox
        // at that moment and searches from internal storage.
        SearchFileDialog 搜索弹窗 = new SearchFileDialog(context);
        搜索弹窗.设置回调(new SearchFileDialog.ConfirmCallback() {
            @Override
            public void 确定搜索点击() {
                mainActivity.添加文件搜索窗口(安卓存储操作.内部存储路径, 搜索弹窗.搜索内容文本框.getText().toString(), 搜索弹窗.checkBox.isChecked());
            }
        });
        return 搜索弹窗;
    }

    @Override
    public boolean 点击返回键() {
        // 处理返回键点击事件
        Toast.makeText(context, "调用主界面", Toast.LENGTH_LONG).show();
        return false;
    }

}
