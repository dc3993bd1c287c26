/*
 * A pager page that lists installed apps from an ApkScanner and switches between user-installed
 * and system apps with a radio group. The constructor finds the views, then attaches listeners,
 * then loads data; 数据() needs the adapter that 控件() creates. A tap launches the app, and a long
 * press enters multi-select and shows a bottom bar whose buttons export, show details for or
 * uninstall the selected entries. 获取选中文件 rebuilds the selection from each entry's 选中 flag. The
 * back key first leaves multi-select, then search mode, and only then lets the page go.
 */
package com.brinolin.ui.Main.MainActivity.swipe.apk窗口;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.lantetec.u5176u5b83.log;
import com.brinolin.base.BaseViewPagerWindow;
import com.brinolin.tools.ApkScanner;
import com.brinolin.dataadapter.ApkDataAdapter;
import com.brinolin.ui.Main.MainActivity.MainActivity;
import com.brinolin.ui.R;
import com.brinolin.ui.dialog.AppInfoDialog;
import com.brinolin.ui.dialog.SearchApkDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import common.file.process.FileHandler;

public class 安装包界面 extends BaseViewPagerWindow {
    public int 在ViewPager的下标 = 0;

    @Override
    public int 加载布局() {
        return R.layout.ckjm_azbjm;
    }
    /**
     * The constructor casts the given Context to MainActivity, so passing any other Context throws
     * ClassCastException.
     */
    MainActivity context;

    /**
     * Stays null until 数据() runs, and the radio listener, the back handler and 弹窗() all read its
     * lists, so they depend on construction having finished.
     */
    ApkScanner apk扫描 = null;
    /**
     * 模糊查找弹窗
     */
    SearchApkDialog 搜索安装包;
    /**
     * 底部操作界面
     */
    LinearLayout 安装包底部操作界面;
    Button 点击跳转到系统安装包界面;

    /**
     * 点击多选
     */
    boolean multiSelectMode = false;
    /**
     * 选中的文件集合
     */
    public ArrayList<ApkScanner.ScannedApkInfo> 选中文件 = new ArrayList<>();
    /* 用于切换显示系统安装包还是用户安装包 */
    RadioGroup 看系统或用户安装软件;

    ListView gv_main_home安装应用;
    ApkDataAdapter 适配;
    点击 click = new 点击();
    Button 导出安装包;
    Button 查看安装应用详细信息;

    AppInfoDialog 弹窗显示软件信息;
    Button 设置卸载选中软件;

    /**
     * Set by 显示搜索到的文件 and cleared by the back key, which also restores the user-installed list.
     */
    boolean 搜索模式 = false;

    FileHandler 文件 = new FileHandler();

    /**
     * The order matters: 控件() must assign the views and the adapter before 操作() attaches listeners
     * to them and 数据() fills the list.
     */
    public 安装包界面(Context context) {
        super(context);
        this.context = (MainActivity) context;
        控件();
        操作();
        数据();
    }

    void 控件() {
        弹窗显示软件信息 = new AppInfoDialog(context);

        点击跳转到系统安装包界面 = id(R.id.点击跳转安装包目录);
        点击跳转到系统安装包界面.setOnClickListener(click);

        看系统或用户安装软件 = id(R.id.看系统或用户安装软件);

        安装包底部操作界面 = id(R.id.安装包底部操作界面);

        gv_main_home安装应用 = 根view.findViewById(R.id.gv_main_home安装应用);
        适配 = new ApkDataAdapter();

        设置卸载选中软件 = findViewById(R.id.设置卸载选中软件);
        //导出安装包
        导出安装包 = findViewById(R.id.导出安装包);
        //查看安装包详情
        查看安装应用详细信息 = findViewById(R.id.查看安装应用详细信息);
    }

    /**
     * 启动apk
     */
    public static void 启动apk(String packageName, Activity  context) {
        // Looks the package up first so a missing package gets a toast and an early return. It
        // then asks for launcher activities limited to that package and starts the first one with
        // an explicit component.
        final PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(context, packageName + "未安装", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(pi.packageName);

        List<ResolveInfo> apps = pm.queryIntentActivities(resolveIntent, 0);

        // A package that is installed but has no launcher activity gives an empty list here.
        if (apps.size() <= 0) {
            log.ts2(context, "启动软件失败");
            return;
        }

        // If the package has several launcher activities, only the first one returned is started.
        ResolveInfo ri = apps.iterator().next();
        if (ri != null) {
            String 包名 = ri.activityInfo.packageName;
            String 类名 = ri.activityInfo.name;

            // 设置ComponentName参数1:packagename参数2:MainActivity路径
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            ComponentName cn = new ComponentName(包名, 类名);
            intent.setComponent(cn);
            context.startActivity(intent);
        }
    }

    /**
     * One listener shared by every bottom button; the jump button is matched by reference and the
     * others by view id.
     */
    public class 点击 implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v == 点击跳转到系统安装包界面) {
                // Opens the same directory that 导出选中安装包 writes into.
                context.添加文件列表窗口("/sdcard/Android/小文件管理");
            } else {
                switch (v.getId()) {
                    case R.id.导出安装包:
                        //将选中安装包导出
                        安装包界面.this.导出选中安装包();
                        // After exporting, the bar, the adapter's multi-select state and the local
                        // flag are all reset together so the back key sees a consistent state.
                        显示底部选项(false);
                        //关闭多选
                        安装包界面.this.适配.设置多选(false);
                        multiSelectMode = false;
                        break;
                    case R.id.查看安装应用详细信息:
                        获取选中文件();
                        // Only the first selected entry is shown, even when several are selected.
                        if (选中文件.size() > 0) {
                            ApkScanner.ScannedApkInfo info = 选中文件.get(0);
                            弹窗显示软件信息.设置显示信息(info);
                            弹窗显示软件信息.show();
                        } else {
                            log.ts(context, "没选择文件");
                        }
                        break;
                    case R.id.设置卸载选中软件:
                        获取选中文件();
                        if (选中文件.size() > 0) {
                            // Only the first selected entry is uninstalled.
                            卸载软件(context, 安装包界面.this.选中文件.get(0).apk包名);
                        } else {
                            log.ts(context, "没选择文件");
                        }
                        break;
                }
            }
        }
    }

    void 操作() {
        设置卸载选中软件.setOnClickListener(click);
        导出安装包.setOnClickListener(click);
        查看安装应用详细信息.setOnClickListener(click);

        gv_main_home安装应用.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (multiSelectMode) {
                    适配.设置反选(position);
                } else {
                    // position indexes the adapter's current data, so during a search it points
                    // into the search results and not the full list.
                    安装包界面.启动apk(适配.数据.get(position).apk包名, mainActivity);
                }
            }
        });
        // Returning true consumes the long press, so the normal item click does not also fire and
        // launch the app.
        gv_main_home安装应用.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                //多选模式
                multiSelectMode = true;
                适配.设置多选(multiSelectMode);
                // The pressed row becomes the first selected item.
                适配.设置选中(position, true);
                显示底部选项(true);
                return true;
            }
        });

        看系统或用户安装软件.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.用户安装软件) {
                    适配.设置数据(apk扫描.用户自己安装apk);
                } else if (checkedId == R.id.查看系统软件) {
                    适配.设置数据(apk扫描.系统apk);
                }
            }
        });
    }

    public void 显示搜索到的文件(ArrayList<ApkScanner.ScannedApkInfo> list) {
        搜索模式 = true;
        适配.设置数据(list);
        适配.notifyDataSetChanged();
    }

    /**
     * 卸载软件
     */
    void 卸载软件(Activity activity, String packageName) {
        // A "package:" URI with ACTION_DELETE opens the system uninstall prompt for that package;
        // request code 0.
        Uri packageURI = Uri.parse("package:" + packageName);
        //创建Intent意图
        Intent intent = new Intent();
        //设置Action
        intent.setAction(Intent.ACTION_DELETE);
        //设置数据
        intent.setData(packageURI);
        //调起系统卸载软件的界面
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Copies each selected APK into the export directory as apk名 + 版本名 + ".apk". For example, name
     * "Foo" and version "1.2" give "Foo1.2.apk". The directory is created first if it is missing.
     */
    private void 导出选中安装包() {
        获取选中文件();
        File dir = new File("/sdcard/Android/小文件管理");
        if (dir.exists() == false) {
            dir.mkdirs();
        }

        for (int i = 0; i < 选中文件.size(); i++) {
            ApkScanner.ScannedApkInfo info = 选中文件.get(i);
            /*
            复制到SD/安卓/小文件管理文件夹下
             */
            文件.复制文件2(new File(info.apk文件地址),
                    new File(dir.toString() + "/" + info.apk名 + info.版本名 + ".apk")
                    , new FileHandler.FileHandlerCallback() {
                        @Override
                        public void 处理失败2(File src, File des, int 错误码) {
                            super.处理失败2(src, des, 错误码);
                        }
                    });
        }

        // Shown once the loop has issued a copy for every selected file.
        log.ts(context, "导出安装包完成");
    }

    //获取选中文件
    private void 获取选中文件() {
        // Cleared first so repeated calls do not pile up duplicates.
        选中文件.clear();
        for (int i = 0; i < 适配.数据.size(); i++) {
            ApkScanner.ScannedApkInfo info = 适配.数据.get(i);
            if (info.选中) {
                选中文件.add(info);
            }
        }
    }

    /**
     * Creates the scanner only once, and starts with the user-installed list whichever radio
     * button is checked.
     */
    private void 数据() {
        if (apk扫描 == null) {
            apk扫描 = new ApkScanner(context);
        }
        适配.设置数据(apk扫描.用户自己安装apk);
        gv_main_home安装应用.setAdapter(适配);
    }

    @Override
    public boolean 点击返回键() {
        if (multiSelectMode) {
            显示底部选项(false);
            适配.设置多选(false);
            multiSelectMode = false;
            return false;
        } else if (搜索模式) {
            适配.设置数据(apk扫描.用户自己安装apk);
            搜索模式 = false;
            return false;
        }
        return true;
    }

    @Override
    public boolean is删除自己() {
        return true;
    }

    @Override
    public PopupWindow 菜单() {
        return null;
    }

    @Override
    public Dialog 弹窗() {
        // Builds a new search dialog on each call over every scanned package, and passes this page
        // to it.
        搜索安装包 = new SearchApkDialog(mainActivity);
        搜索安装包.设置数据(apk扫描.全部安装包信息, mainActivity, this);
        return 搜索安装包;
    }

    public void 显示底部选项(boolean 显示) {
        // GONE rather than INVISIBLE, so the list gets back the bar's space.
        安装包底部操作界面.setVisibility(显示 ? View.VISIBLE : View.GONE);
    }
}
