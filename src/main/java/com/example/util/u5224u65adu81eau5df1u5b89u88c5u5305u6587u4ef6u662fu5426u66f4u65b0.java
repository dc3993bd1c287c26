/*
 * Opens the installed APK at the package code path. It stores the file's byte length in 安装包大小 and
 * returns its last-modified time in milliseconds since the epoch.
 */
package com.example.util;

import android.content.Context;

import java.io.File;

/*
获取本地安装包的修改时间和大小
*/
public class u5224u65adu81eau5df1u5b89u88c5u5305u6587u4ef6u662fu5426u66f4u65b0 {
    public long 获取apk时间(Context context){
        File 安装包 = new File(context.getPackageCodePath());
        安装包大小 = 安装包.length();
        long 修改日期 = new File(context.getPackageCodePath()).lastModified();//context.getPackageCodePath()获取安装包绝对路径
        return 修改日期;
    }
    public long 安装包大小,更新时间;
    public boolean 文件不存在=false;
}
