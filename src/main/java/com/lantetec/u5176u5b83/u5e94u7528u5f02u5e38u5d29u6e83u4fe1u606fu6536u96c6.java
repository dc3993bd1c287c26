/*
 * Sets itself as the process-wide default uncaught-exception handler. When a thread dies, it
 * writes a UTF-8 text report with the current time, device build fields and the stack traces, then
 * ends the process. Callers get the one instance through getInstance and may set a save path
 * first. They must call 初始 for the handler to take effect.
 */
package com.lantetec.u5176u5b83;

import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

import common.file.process.FileUtils;
import common.statics.TimeCalc;

/**
 *
 * @描述: 应用异常崩溃信息收集
 */
public class u5e94u7528u5f02u5e38u5d29u6e83u4fe1u606fu6536u96c6 implements Thread.UncaughtExceptionHandler
{
    // 系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler defauUncaughtExceptionHandler;

    /**
     * Holds the single instance, which getInstance creates lazily.
     */
    public static u5e94u7528u5f02u5e38u5d29u6e83u4fe1u606fu6536u96c6 应用异常崩溃信息收集 = null;

    /**
     * When null at crash time, collectionException builds a default path under external storage
     * and stores it back here.
     */
    String 错误信息保存路径 = null;

    /**
     * The constructor is private, so instances come only from getInstance.
     */
    private u5e94u7528u5f02u5e38u5d29u6e83u4fe1u606fu6536u96c6()
    {

    }

    /**
     * The given path is used as the full file name for the report.
     */
    public void 设置错误信息保存路径(String path)
    {
        错误信息保存路径 = path;
    }

    /**
     *
     * @方法描述: 开启 手机 crash 异常收集
     */
    public void 初始()
    {
        // 保存系统默认的UncaughtException处理类
        defauUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 设置自己的Catch log的类
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * These initializers run when getInstance first builds the object, so the storage root is read
     * at that moment.
     */
    File file = Environment.getExternalStorageDirectory();
    public String 手机内存根目录 = file.getAbsoluteFile().toString();

    @Override
    public void uncaughtException(Thread thread, Throwable ex)
    {
        // The report is written first, because the process is ended right after.
        collectionException(ex);
        android.os.Process.killProcess(android.os.Process.myPid());// 关闭
        System.exit(0);

    }

    // 获取一个单例
    public static u5e94u7528u5f02u5e38u5d29u6e83u4fe1u606fu6536u96c6 getInstance()
    {
        // The object is created on the first call, and every later call returns that same object.
        if (应用异常崩溃信息收集 == null) {
            应用异常崩溃信息收集 = new u5e94u7528u5f02u5e38u5d29u6e83u4fe1u606fu6536u96c6();
        }
        return 应用异常崩溃信息收集;
    }

    // 收集crash信息和设备信息,写入文件
    private void collectionException(Throwable ex)
    {
        String exception = collectCrashInfo(ex);// 获取异常堆信息
        try {
            Date 当前时间 = new Date();
            // E prints the day of week and hh is a 12-hour clock without an AM/PM marker, both in
            // the default locale.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 E hh:mm:ss");
            String 时间格式化 = formatter.format(当前时间);
            StringBuffer mBuffer = new StringBuffer();
            mBuffer.append("系统启动程序版本号： " + Build.BOOTLOADER + "\n");
            mBuffer.append("设置参数： " + Build.DEVICE + "\n");
            mBuffer.append("显示屏参数：" + Build.DISPLAY + "\n");
            mBuffer.append("硬件名称：" + Build.HARDWARE + "\n");
            mBuffer.append("HOST: " + Build.HOST + "\n");
            mBuffer.append("修订版本列表：" + Build.ID + "\n");
            mBuffer.append("硬件制造商：" + Build.MANUFACTURER + "\n");
            mBuffer.append("版本：" + Build.MODEL + "\n");
            mBuffer.append("系统版本：" + Build.VERSION.SDK_INT + "\n");
            mBuffer.append("描述Build的标签：" + Build.TAGS + "\n");
            mBuffer.append("TIME: " + Build.TIME + "\n");
            mBuffer.append("builder类型：" + Build.TYPE + "\n");
            mBuffer.append("USER: " + Build.USER + "\n");

            // The report holds a header line, the date, the build fields, and then the stack trace
            // text.
            String 格式化发送 = "上传给开发者" + "\n" + "日期:" + 时间格式化 + "\n" + mBuffer.toString() + "\n" + "异常信息：" + "\n"
                    + exception;

            // The default folder is created if missing, and the file name combines TimeCalc's text
            // for the current millis with a fixed suffix.
            if (错误信息保存路径 == null) {
                File mFile = new File(手机内存根目录 + "/Android/小文件管理");
                // 文件夹不存在就新建一个
                if (!mFile.exists())
                    mFile.mkdirs();
                错误信息保存路径 = 手机内存根目录 + "/Android/小文件管理/" + TimeCalc.计算时间(System.currentTimeMillis()) + "_异常数据手机.txt";
            }
            // Only the unsupported-encoding case is caught here, and it just prints its trace.
            FileUtils.保存文件(错误信息保存路径, 格式化发送.getBytes("utf-8"));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    // 获取crash堆信息
    private String collectCrashInfo(Throwable ex)
    {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        // PrintWriter sends the trace into the StringWriter so it can be returned as one string.
        ex.printStackTrace(printWriter);

        // 现在开始获取cause信息
        Throwable throwable = ex.getCause();
        // Walks the cause chain until it reaches null, appending each cause's trace after the top
        // one.
        while (throwable != null) {
            throwable.printStackTrace(printWriter);
            throwable = throwable.getCause();
        }
        String ExceptionInfo = stringWriter.toString();
        printWriter.close();

        return ExceptionInfo;
    }

}
