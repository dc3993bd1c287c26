package com.brinolin.tools;

import android.content.Context;

/**
 * 工具对象资源管理类，只提供资源存取接口
 * */
public class 工具单例管理 {
    static 安卓文件处理适配 文件处理适配;

    /**
     * 第一次调用时用传入的context创建，之后返回同一个对象
     */
    public static 安卓文件处理适配 安卓文件处理适配(Context context) {
        if (文件处理适配 == null) {
            文件处理适配 = new 安卓文件处理适配(context);
        }
        return 文件处理适配;
    }
}
