/*
 * Opens a file containing dex code and logs the name of every class it declares. getAPKDEX loads
 * the file with DexFile.loadDex, walks its entries writing each name to the log, and closes it;
 * nothing is returned to the caller.
 */
package com.lantetec.u53cdu5c04u76f8u5173;

import android.content.Context;
import android.util.Log;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;

/**
 * 用于加载apk，jar,zip,dex文件中的dex，
 * 并列出其中所有类的名字。
 */
public class ApkDexu6587u4ef6u7c7bu52a0u8f7du5668  {
    File dexfile;    			//apk的读取路径-包含dex的文件名
    String dexpath;
    Context context;

    /**
     * Only this constructor sets context; without it getAPKDEX passes no output directory.
     */
    public ApkDexu6587u4ef6u7c7bu52a0u8f7du5668(String dexpath, Context context) {
        // Delegating first sets dexfile, then this constructor fills in dexpath and context.
        this(new File(dexpath));        //委托给File参数的构造方法
        this.dexpath = dexpath;
        this.context = context;
    }

    public ApkDexu6587u4ef6u7c7bu52a0u8f7du5668(File dexfile) {
        this.dexfile=dexfile;
    }


    public void getAPKDEX() {
        //从dex里面读取java类（第一个参数是包含dex的文件路径，第二个参数是优化后dex的输出路径）
        try {
            // The optimized output goes to the app's files directory, or to the runtime's default without a context.
            DexFile dexFile = DexFile.loadDex(dexfile.getAbsolutePath(), context == null ? null : context.getFilesDir().toString(), 0);
            ClassLoader classLoader = new ClassLoader() {
                @Override
                protected Class<?> findClass(String name) throws ClassNotFoundException {
                    // Looks the class up in the loaded dex with this loader as its defining
                    // loader, and falls back to Class.forName when the dex does not provide it.
                    Class<?> clazz = dexFile.loadClass(name, this);
                    Log.d("xxx","加载的类为: "+name+",反射状态："+clazz);
                    if (clazz == null) {
                        clazz = Class.forName(name);
                    }
                    return clazz;
                }
            };
            Enumeration<String> entry = dexFile.entries();
            while (entry.hasMoreElements()) {
                String key = entry.nextElement();//类的名字
                Log.d("xxx"," key:"+key);

            }
            dexFile.close();
        } catch (
                IOException e) {
            // A load or close failure is only printed; the caller gets no signal.
            e.printStackTrace();
        }
    }

}
