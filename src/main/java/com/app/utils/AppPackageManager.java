/*
 * Wraps PackageManager lookups for package metadata. The constructor loads this app's own
 * PackageInfo, with its activities, into the shared info field. The overload that takes a name
 * replaces it with another installed package's data. Both leave info unchanged when the name is
 * not found. Other methods parse an archive file, build a Resources from an archive's assets, and
 * compare version codes.
 */
package com.app.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/*
加载 获取各种包中的信息管理类
 */
public class AppPackageManager {
    public Context        context;
    public PackageInfo    info;
    public PackageManager manager;

    public AppPackageManager(Context context){
        this.context = context;
        manager = context.getPackageManager();
        packageInfo初始化();
    }

    public void packageInfo初始化(){
        try {
            info = manager.getPackageInfo(context.getPackageName(),PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * On NameNotFoundException the assignment never runs, so info keeps whatever the last
     * successful lookup stored, which is null if the constructor's own lookup failed.
     */
    public void packageInfo初始化(String packageName){
        try {
            info = manager.getPackageInfo(packageName,PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The local info shadows the field, so parsing an archive never changes the loaded package
     * data.
     */
    public void 获取包信息(Application application,String apkPath) {
        PackageManager pm = application.getPackageManager();
        // getPackageArchiveInfo returns null when the file cannot be parsed, so that case
        // returns early.
        PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (info == null) {
            return;
        }

        String packageName = info.packageName;
    }

    // 通过反射调用addAssetPath加载指定apk的资源，并用它构造Resources
    public void 主appResources替换其它apkResources(String apkPath, Application application) {
        AssetManager assetManager = null;
        try {
            // AssetManager is built by reflection: newInstance plus the reflective addAssetPath
            // call register apkPath as an asset source, and each of the four reflection failures
            // is only logged.
            assetManager = AssetManager.class.newInstance();
            Method addAssetPath = AssetManager.class.getMethod("addAssetPath", String.class);
            addAssetPath.invoke(assetManager, apkPath);

            Resources res = application.getResources();
            // The new Resources pairs the archive's assets with the application's current display
            // metrics and configuration, so values resolve for the same screen and locale.
            res = new Resources(assetManager,
                    res.getDisplayMetrics(),
                    res.getConfiguration());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /*
  版本比较：旧版本号小于新版本号时返回true
   */
    public boolean 版本号对比(int oldVerCode, int newVerCode){
        // The comparison is strict: equal codes such as 5 and 5 give false, and only a higher new
        // code such as 5 then 6 gives true.
        boolean result = oldVerCode < newVerCode;
        return result;
    }
}
