/*
 * Lists every installed package once at construction and sorts each one into user-installed or
 * system entries. The constructor queries the PackageManager and immediately runs 扫描apk. That
 * method wraps each PackageInfo in a ScannedApkInfo holding label, icon, version, APK path and
 * size, then adds it to 全部安装包信息 and to exactly one of 用户自己安装apk or 系统apk. The lists are filled
 * only during construction, so a fresh scan needs a new instance.
 */
package com.brinolin.tools;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ApkScanner {

    PackageManager pManager;
    public List<PackageInfo> 手机所有安装apk;
    @Deprecated
    public ArrayList<PackageInfo> 用户安装apk = new ArrayList<>();
    @Deprecated
    public ArrayList<PackageInfo> 系统预装apk = new ArrayList<>();


    public ArrayList<ScannedApkInfo> 用户自己安装apk = new ArrayList<>();
    public ArrayList<ScannedApkInfo> 系统apk = new ArrayList<>();

    public ArrayList<ScannedApkInfo> 全部安装包信息 = new ArrayList<>();

    Context context;
    public ApkScanner(Context context){
        this.context=context;
        pManager = context.getPackageManager();
        // GET_META_DATA asks for each application's meta-data along with the package list.
        手机所有安装apk = pManager.getInstalledPackages(PackageManager.GET_META_DATA);
        扫描apk();
    }

    private void 扫描apk() {
        for (PackageInfo 包信息 : 手机所有安装apk) {
            ScannedApkInfo apk信息 = new ScannedApkInfo();
            apk信息.apk包名 = 包信息.packageName;
            apk信息.包id = 包信息.sharedUserId;
            apk信息.apk名 = 包信息.applicationInfo.loadLabel(pManager).toString();
            apk信息.apk图片 = 包信息.applicationInfo.loadIcon(pManager);
            apk信息.版本名 = 包信息.versionName;
            apk信息.版本号 = 包信息.versionCode;
            apk信息.包信息 = 包信息;
            try {
                // sourceDir comes from a context created for the other package; if that package is
                // not found, the path stays null and 文件大小 stays 0.
                apk信息.apk文件地址 = context.createPackageContext(包信息.packageName, Context.CONTEXT_INCLUDE_CODE |
                        Context.CONTEXT_IGNORE_SECURITY).getApplicationInfo().sourceDir;
                apk信息.文件大小 = new File(apk信息.apk文件地址).length();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            全部安装包信息.add(apk信息);
            int flags = 包信息.applicationInfo.flags;
            // 未带系统标记的为用户自己安装的应用
            if ((flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                用户自己安装apk.add(apk信息);
                continue;
            }
            系统apk.add(apk信息);
        }
    }


    // ----------------- 下面是个人测试，可删减

    private void 测试1() {
        StringBuilder builder = new StringBuilder();
        // Logs package fields for each entry in 用户安装apk and tries to load the first activity class
        // through that package's class loader.
        for (PackageInfo 包信息 : 用户安装apk) {
            builder.append("包id？=" + 包信息.sharedUserId + "\n");
            builder.append("包名？=" + 包信息.packageName + "\n");
            builder.append("包版本号？=" + 包信息.versionName + "\n");
            builder.append("时间？=" + 包信息.firstInstallTime + "\n");
            int aid = 包信息.applicationInfo.labelRes;
            String name = 包信息.activities[0].name;

            try {
                Log.d("bbbbn", "包名：" + name + ",标签id=" + aid);
                Context c1 = context.createPackageContext(包信息.packageName, Context.CONTEXT_INCLUDE_CODE |
                        Context.CONTEXT_IGNORE_SECURITY);
                ClassLoader loader = c1.getClassLoader();

                Activity object = (Activity) loader.loadClass(name).newInstance();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        Log.d("bbbbn", builder.toString());
    }
    /**
     * One scanned package; 选中 is a selection flag that starts false, and 包id is the shared user
     * id, which may be null.
     */
    public static class ScannedApkInfo{
        public String apk名;      // 一般就是应用的名字
        public String apk包名;
        public String 包id;
        public String apk文件地址;  // 应用安装包的文件地址
        public String 版本名;      // 应用的版本名
        public int 版本号;       // 应用的版本号
        public PackageInfo 包信息;
        public Drawable apk图片;
        public long 文件大小;    // 获取 apk文件地址 判断得到的文件大小
        public boolean 选中 = false;
    }

}
