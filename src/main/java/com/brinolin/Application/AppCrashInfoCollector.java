/*
 * Records crashes while installed as the process-wide default uncaught-exception handler.
 * getInstance lazily makes one shared instance, and 初始 registers it after keeping the previous
 * handler. On a crash, the full stack trace with its causes is combined with a date and the device
 * Build fields, written as UTF-8 to a text file, and then the process is killed. The file is
 * 错误信息保存路径 if that has been set, otherwise a time-named file under the external storage root.
 */
package com.brinolin.Application;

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

public class AppCrashInfoCollector implements Thread.UncaughtExceptionHandler{
	private Thread.UncaughtExceptionHandler defauUncaughtExceptionHandler;
	public static AppCrashInfoCollector 应用异常崩溃信息收集;
	public String 手机内存根目录;
	public String 错误信息保存路径 = null;
	File file;
	
	private AppCrashInfoCollector(){
		// Resolved once at construction; the default save folder is built from this root.
		file = Environment.getExternalStorageDirectory();
		手机内存根目录=file.getAbsoluteFile().toString();
	}

	public void 设置错误信息保存路径(String 路径){
		错误信息保存路径 = 路径;
	}
	
	//捕获异常，触发异常处理模块
	public void 初始(){
		defauUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}
	
	//当异常发生时执行以下代码
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		//获取异常信息
		collectionException(ex);

		// The process is killed only after collectionException has returned, so the report is
		// written before the process ends.
		android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
	}
	
	//单例模式获取,为了处理异常统一调此方法，使用单例模式
	public static AppCrashInfoCollector getInstance(){
		if(应用异常崩溃信息收集 == null){
			应用异常崩溃信息收集 = new AppCrashInfoCollector();
		}
		return 应用异常崩溃信息收集;
	}
	
    //收集异常信息
	private void collectionException(Throwable ex) {
		//收集崩溃错误信息
		String 异常信息 = collectCrashInfo(ex);
		//获取系统信息
		StringBuffer info = new StringBuffer();
		try {Date date=new Date();
			String txt = "通过QQ群“100000000”上传给开发者\n日期:" + new SimpleDateFormat("yyyy年MM月dd日 E hh:mm:ss").format(date)+"\n"+
					info.append("系统启动程序版本号： " + Build.BOOTLOADER+"\n")
					.append("设置参数： " + Build.DEVICE+"\n")
					.append("显示屏参数：" + Build.DISPLAY+"\n")
					.append("硬件名称：" + Build.HARDWARE+"\n")
					.append("HOST: " + Build.HOST+"\n")
					.append("修订版本列表：" + Build.ID+"\n")
					.append("硬件制造商：" + Build.MANUFACTURER+"\n")
					.append("版本：" + Build.MODEL+"\n")
					.append("系统版本：" + Build.VERSION.SDK_INT+"\n")
					.append("描述Build的标签：" + Build.TAGS+"\n")
					.append("TIME: " + Build.TIME+"\n")
					.append("builder类型：" + Build.TYPE+"\n")
					.append("USER: " + Build.USER+"\n")
					.toString()+"\n异常信息：\n"+异常信息;

			// Once a default name is built it is stored in the field, so a later crash in the same
			// process reuses that file.
			if(错误信息保存路径 == null){
				File file = new File(手机内存根目录+"/Android/小文件管理");
				if(!file.exists()){
					file.mkdirs();
				}
				// 默认文件名按当前时间生成
				错误信息保存路径 = 手机内存根目录+"/Android/小文件管理/"
					+ TimeCalc.计算时间(System.currentTimeMillis())
					+ "_异常数据手机.txt";
			}
			FileUtils.保存文件(错误信息保存路径, txt.getBytes("utf-8"));
		} catch (UnsupportedEncodingException e) {e.printStackTrace();}
	}

	//收集崩溃错误信息
	private String collectCrashInfo(Throwable ex) {
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		ex.printStackTrace(printWriter);
		Throwable cause = ex.getCause();
		// Walks the cause chain, appending each nested cause's trace after the top-level trace
		// until getCause returns null.
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		String result = stringWriter.toString();
		printWriter.close();
		return result;
	}
}
