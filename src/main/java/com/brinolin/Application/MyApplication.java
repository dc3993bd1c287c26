package com.brinolin.Application;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brinolin.logic.Settings2;
import com.mirezo.imageframework2.图片加载;

/**
 * 应用入口，保存全局上下文和主线程Handler
 */
public class MyApplication extends Application {
    /**主线程Handler，后台线程用它回到界面线程*/
    public static Handler handler;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        handler = new Handler(Looper.getMainLooper());
        Settings2.初始赋值(this);
        AppCrashInfoCollector.getInstance().初始();
        图片加载.初始(this);
    }
}
