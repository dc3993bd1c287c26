/*
 * Holds the request and response state and the integer message codes shared by Http and its
 * threads, plus the two callback interfaces that results are delivered to.
 */
package com.network.request.framework;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网络操作类
 * 功能描述：
 * 1、获取网页数据
 * 2、文件下载监听
 * 3、分段下载
 * 4、状态回调,资源大小
 */
public class NetworkRequest {
    public String 网址;
    public int 资源大小;
    public String 数据类型 = "text";
    public String 请求方式 = "GET";                                  //POST
    /**
     * 下载长度, 断点数据长度 and 线程id feed the Range header; 线程id -1 or a length of 0 sends none.
     */
    public int 下载长度 = 0;
    public int 断点数据长度 = 0;
    public int 线程id = -1;
    public int 状态码;
    public String 消息头;
    public boolean 请求数据状态 = false;                  //true为可获取数据
    public Map<String, List<String>> 多消息头 = new HashMap<>();
    public HashMap<String, String> 请求参数 = null;

    ArrayList<String> 多个消息头 = new ArrayList<>();

    /**
     * Codes in the two groups overlap (下载成功 and 请求文本 are both 4, 下载失败 and 上传数据 are both 5), so
     * each code means something only where it is read.
     */
    public static final int 下载文件 = 0;
    public static final int 下载文字 = 1;
    public static final int 下载数据 = 3;
    public static final int 下载成功 = 4;
    public static final int 下载失败 = 5;

    public static final int 异步请求成功 = 0;
    public static final int 异步请求失败 = 1;
    public static final int 异步请求数据为null = 2;
    public static final int 请求文本 = 4;

    public static final int 上传数据 = 5;

    public interface StatusCallback {
        void ok成功状态信息(String 消息, String 数据类型, Map<String, List<String>> 多消息头, int 状态码);

        void ok成功(String 文字编码);

        void ok成功_数据为空();

        void 失败();
        void 失败(Exception e);
    }

    public String 文字编码;
    public interface DownloadCallback {
        void 下载成功();

        void 下载失败();

        void 下载文字(String text);
    }

    /** 网络请求的输入流 */
    public InputStream inputStream = null;
    /** 网络请求状态回调 */
    public StatusCallback qqzt = null;
}
