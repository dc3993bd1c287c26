/*
 * Holds the paths of two text files in the app's data directory, one for a stored class name and
 * one for the last package install time and size, and reads or rewrites them through FileUtils
 * using GBK. 初始 creates one shared instance from a Context on first call and returns it
 * afterwards.
 */
package com.example.util;

import android.content.Context;

import java.io.File;

public class SettingsConfig {
    SettingsConfig(Context context) {

        String packageName = context.getPackageName();
        String path = context.getApplicationInfo().dataDir + "/";
        // Field initializers run before this constructor body, so 存类全名 and apk时间更新配置文件名 already
        // hold their names here.
        类名存储位置 = path + 存类全名;
        apk时间更新配置位置 = path + apk时间更新配置文件名;
        log.输出("配置路径："+类名存储位置);
    }

    String 存类全名 = "存类全名.txt";
    String apk时间更新配置文件名 = "apk时间更新配置文件名.txt";
    public String 类名存储位置, apk时间更新配置位置;
    public volatile static SettingsConfig szpz = null;
    //记录上次安装包时的有关数据
    public long 记录安装包时间, 上个apk文件大小;

    public static SettingsConfig 初始(Context 上下文) {
        // Later calls return the first instance and ignore the passed Context.
        if (szpz == null) szpz = new SettingsConfig(上下文);
        return szpz;
    }

    public boolean 配置文件存在() {
        return new File(类名存储位置).exists();
    }

    public boolean 记录安装包时间文件存在() {

        File file = new File(apk时间更新配置位置);
        if (file.exists()) {
            String 读文件字符串 = FileUtils.读文件字符串(apk时间更新配置位置, "gbk");

            // One line sets only the time; two lines set time and size. An empty file splits into
            // one empty piece, and Long.parseLong then throws NumberFormatException.
            String[] split = 读文件字符串.split("\n");
            if (split.length == 1) {
                记录安装包时间 = Long.parseLong(split[0]);
                return true;
            } else if (split.length == 2) {
                记录安装包时间 = Long.parseLong(split[0]);
                上个apk文件大小 = Long.parseLong(split[1]);
                return true;
            } else {
                记录安装包时间 = Long.parseLong(读文件字符串);
                return true;
            }

        }
        return false;
    }

    public void 更新保存apk路径配置信息(long 配置1, long 配置2) {
        // Writes the two-line time and size layout that 记录安装包时间文件存在 parses back.
        FileUtils.保存字符串(配置1 + "\n" + 配置2, "gbk", apk时间更新配置位置);
    }

    public void 更新保存反射文件信息(String 配置1) {
        FileUtils.保存字符串(配置1, "gbk", 类名存储位置);
    }
}
