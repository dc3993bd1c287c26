/*
 * Lists the class names in the running app's own APK that start with a given prefix. It opens the
 * APK named by ApplicationInfo.sourceDir as a DexFile, collects every entry name, then filters
 * them by string prefix.
 */
package com.example.zym1;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import dalvik.system.DexClassLoader;
import dalvik.system.DexFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class AndroidClassu626bu63cf {

    /**
     * 获取指定包名中的所有类
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 包名中的所有类
     */
    public static List<String> getClassesInPackage(Context context, String packageName) {
        //  获取包路径 /data/app/包名/base.apk
        PackageManager pm = context.getPackageManager();
        List<String> classes = new ArrayList<>();  // 类集合
        try {
            // The APK is always the calling app's own, taken from context.getPackageName();
            // packageName only filters the result.
            ApplicationInfo applicationInfo = pm.getApplicationInfo(context.getPackageName(), 0);
            String packageCodePath = applicationInfo.sourceDir;
            DexClassLoader pathClassLoader = new DexClassLoader(packageCodePath, context.getCacheDir().getAbsolutePath(), null, context.getClassLoader());
            String dexPath = context.getCacheDir() + "/output.dex";
            Log.d("bbbb", "apk路径:" + packageCodePath + "dex路径:" + dexPath);
            // 读取文件
            DexFile dexFile = DexFile.loadDex(packageCodePath, dexPath, Context.MODE_PRIVATE);
            // 遍历类名
            Enumeration<String> entries = dexFile.entries();
            while (entries.hasMoreElements()) {
                classes.add(entries.nextElement());
            }
            dexFile.close();

            //加完毁掉
            System.gc();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 遍历需要的类
        List<String> result = new ArrayList<>();
        for (String className : classes) {
            // This is a plain prefix match: a prefix of com.a also keeps com.ab.X and every class
            // in subpackages.
            if (className.startsWith(packageName)) {
                result.add(className);
            }
        }
        return result;
    }
}
