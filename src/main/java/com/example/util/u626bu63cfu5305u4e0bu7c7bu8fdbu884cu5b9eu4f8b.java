/*
 * Collects the names of classes in the app's own APK. It opens the APK as a DexFile, walks every
 * entry and keeps the names that contain the given package string.
 */
package com.example.util;

import android.content.Context;

import dalvik.system.DexFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

//扫描包下类进行实例
public class u626bu63cfu5305u4e0bu7c7bu8fdbu884cu5b9eu4f8b {

    public void 实例化(List<String> className) {
        for(int i=0;i<className.size();i++)
        {
        }
    }
    public List<String> getClassName(Context context, String packageName) {
        List<String> classNameList = new ArrayList<>();
        DexFile df = null;
        try {
            df = new DexFile(context.getPackageCodePath());//通过DexFile查找当前的APK中可执行文件
            Enumeration<String> enumeration = df.entries();//获取df中的元素  这里包含了所有可执行的类名 该类名包含了包名+类名的方式
            while (enumeration.hasMoreElements()) {//遍历
                String className = enumeration.nextElement();
                // contains matches anywhere in the fully qualified name, so the package string
                // com.example.util also matches classes under com.example.utility.
                if (className.contains(packageName)) {//在当前所有可执行的类里面查找包含有该包名的所有类
                    classNameList.add(className);
                }
            }
        } catch (IOException e) {
            // After an IOException, the returned list holds whatever names were collected before
            // the failure, or is empty if opening the file failed.
            e.printStackTrace();
        } finally {
            // df stays null when the DexFile constructor throws, so close is attempted only on a
            // file that was actually opened.
            if (df != null) {
                try {
                    df.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return classNameList;
    }
}
