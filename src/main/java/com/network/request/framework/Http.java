/*
 * Performs HTTP requests with HttpURLConnection and reports results back through an Android
 * Handler. getHttpURLConnection builds and sends each request, with headers, an optional Range and
 * a POST body, and records size, headers and status in the inherited fields; getInputStream wraps
 * it and keeps the response stream. AsyncRequestThread (text and uploads) and FileDownloadThread
 * (saving to a file) call these and post message codes to handler, which forwards them to qqzt
 * when set, otherwise to 下载back. All threads share outer fields such as 请求方式, inputStream and
 * 下载状态, so concurrent requests on one Http overwrite each other's state.
 */
package com.network.request.framework;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import 通用.数据处理.文字处理.文字.字符工具;

/**
 * Http:网络请求的实现类。
 * 下载方法：
 * 在需要断点续传的情况下，设置参数下载长度和断点数据长度。完整下载不需要在请求方法中设置断点数据长度和下载长度
 */
public class Http extends NetworkRequest {
    /**
     * 文件下载回调
     */
    private DownloadCallback 下载back;
    /**
     * 文件下载，下载状态
     */
    int 下载状态;

    字符工具 字符工具 = new 字符工具();
    /**
     * 文件上传，上传数据
     */
    byte[] postStream;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this Http, so an
     * instance must be created on a thread with a Looper, and callbacks then run there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A set qqzt takes every message, so download callbacks arrive only while qqzt is
            // null. Message codes overlap between the two constant groups, so the branch is chosen
            // by which callback is set, not by what.
            if (qqzt != null) {

                switch (msg.what) {
                    case 异步请求失败:
                        qqzt.失败();
                        break;
                    case 异步请求数据为null:
                        qqzt.ok成功_数据为空();
                        break;
                    case 请求文本:
                        qqzt.ok成功((String) msg.obj);
                        break;
                    default:
                        break;
                }

            } else {
                if (msg.what == 下载数据) {
                    // The outcome is read from the shared 下载状态 field when the message is handled,
                    // not carried in the message; FileDownloadThread sets it just before sending
                    // 下载数据.
                    switch (下载状态) {
                        case 下载成功:
                            下载back.下载成功();
                            if (请求文字 != null) {
                                下载back.下载文字(请求文字);
                            }
                            break;
                        case 下载失败:
                            下载back.下载失败();
                            break;
                    }
                }
            }

        }
    };
    /**
     * This method and start异步请求文本 both run the thread with 请求行为 请求文本, so they only fetch text;
     * results reach qqzt as set by set状态回调.
     */
    public void start异步请求() {
        new AsyncRequestThread(网址, 请求方式, 请求文本).start();
    }
    public Http(String 网址) {
        this.网址 = 网址;
    }

    public void set状态回调(StatusCallback statusCallback) {
        this.qqzt = statusCallback;
    }

    public void start异步请求文本() {
        new AsyncRequestThread(网址, 请求方式, 请求文本).start();
    }

    /**
     * 文件上传
     */
    public void start上传数据(byte[] byteArrayBytes, StatusCallback statusCallback) {
        this.qqzt = statusCallback;
        // The thread first makes the ordinary request through getInputStream. 上传数据 then opens a
        // second connection whose POST body is byteArrayBytes, so one upload issues two requests.
        new AsyncRequestThread(网址, "POST", 上传数据, byteArrayBytes).start();
    }

    public void start异步请求POST(StatusCallback statusCallback, byte[] byteArrayBytes) {
        this.qqzt = statusCallback;
        postStream = byteArrayBytes;
        start异步请求(statusCallback, "POST");
    }

    public void start异步请求(StatusCallback statusCallback, String post) {

        this.qqzt = statusCallback;
        new AsyncRequestThread(网址, post, 下载文件).start();
    }

    private class AsyncRequestThread extends Thread {
        String 网址;
        String 请求方式;
        int 请求行为;
        Object object;

        /**
         * 上传数据构造函数
         *
         * @param 网址
         * @param 请求方式
         * @param 请求行为
         */
        public AsyncRequestThread(String 网址, String 请求方式, int 请求行为, Object object) {
            this.网址 = 网址;
            this.请求方式 = 请求方式;
            this.请求行为 = 请求行为;
            this.object = object;
        }

        public AsyncRequestThread(String 网址, String 请求方式, int 请求行为) {
            this(网址, 请求方式, 请求行为, null);
        }

        @Override
        public void run() {
            // getInputStream uses the outer Http fields; this thread's 请求方式 is handed to them.
            Http.this.请求方式 = 请求方式;
            inputStream = getInputStream();
            // 状态码 is filled by getHttpURLConnection during getInputStream. The whole body is read
            // into one String, using UTF-8 when 文字编码 is null, and posted as 请求文本.
            if (inputStream != null && (状态码 == 200 || 状态码 == 206)) {
                handler.obtainMessage(请求文本, 字符工具.输入流读字符串(inputStream, 文字编码 == null ? "UTF-8" : 文字编码)).sendToTarget();
            }
            if (请求行为 == 上传数据) {
                byte[] byteArrayBytes = (byte[]) object;
                上传数据(网址, "POST", null, byteArrayBytes);
            }

        }
    }

    /**
     * 文件下载
     */
    private class FileDownloadThread extends Thread {
        String 文件名;

        public FileDownloadThread(int 下载状态) {
            Http.this.下载状态 = 下载状态;
        }

        public FileDownloadThread(int 下载状态, String 文件名) {
            Http.this.下载状态 = 下载状态;
            this.文件名 = 文件名;
        }

        @Override
        public void run() {
            try {
                switch (下载状态) {

                    case 下载文件:

                        byte[] bytes = new byte[1024 * 1024];
                        FileOutputStream go = new FileOutputStream(文件名);
                        try {
                        // Forces POST for the file request; if postStream is set, its bytes are
                        // sent as the body.
                        请求方式 = "POST";
                        inputStream = getInputStream();

                        if (inputStream != null) {

                            int len = -1;

                            // Copies in chunks of up to 1 MiB straight into the file, unlike
                            // DownloadThread, which buffers the whole response first.
                            while ((len = inputStream.read(bytes)) != -1) {
                                go.write(bytes, 0, len);
                            }
                            go.flush();
                            下载状态 = 下载成功;
                            handler.sendEmptyMessage(下载数据);
                            Log.d("xxx", "下载成功");
                        } else {

                            // A null stream, from a failed connection or a status other than 200
                            // or 206, reports 下载失败.
                            下载状态 = 下载失败;
                            handler.sendEmptyMessage(下载数据);
                        }
                        } finally {
                            try {
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                            } finally {
                                // Sits in an inner finally so the file is closed even when closing
                                // the input stream throws.
                                go.close();
                            }
                        }
                        break;

                    // Makes no request and reports success right away; the handler passes 请求文字 to
                    // 下载文字 only if it is not null.
                    case 下载文字:
                        下载状态 = 下载成功;
                        handler.sendEmptyMessage(下载数据);
                        break;
                    default:
                        break;

                }
            } catch (
                    FileNotFoundException e
                    )

            {
                e.printStackTrace();
                下载状态 = 下载失败;
                Log.d("xxx", "失败1" + e);
                handler.sendEmptyMessage(下载数据);
            } catch (
                    IOException e
                    )

            {
                e.printStackTrace();
                Log.d("xxx", "失败2");
                下载状态 = 下载失败;
                handler.sendEmptyMessage(下载数据);
            }

        }
    }

    /**
     * 连接，发送请求
     */
    public InputStream getInputStream() {
        inputStream = null;
        HttpURLConnection con = getHttpURLConnection(网址, 请求方式, 请求参数, 下载长度, 断点数据长度, 线程id);
        if (con == null) {
            return null;
        }

        try {
            int code = con.getResponseCode();
            // what stays 0 when a stream is obtained; the request thread hands on the text.
            Message msg = new Message();
            // 206 answers a Range request.
            if (code == 200 || code == 206) {
                inputStream = con.getInputStream();
                if (inputStream != null) {
                    请求数据状态 = true;
                } else {
                    msg.what = 异步请求数据为null;
                }
            } else {
                msg.what = 异步请求失败;
            }
            handler.sendMessage(msg);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns the field, which is null after a failed request.
        return inputStream;
    }

    /**
     * @param 网址
     * @param 请求方式
     * @param 参数
     * @param byteArray 上传数据时候添加
     */
    public void 上传数据(String 网址, String 请求方式, HashMap<String, String> 参数, byte[] byteArray) {

        // The previous body is saved and restored around the call, so a body set by start异步请求POST
        // survives the upload.
        byte[] 原数据 = postStream;
        postStream = byteArray;
        // getHttpURLConnection writes postStream as the body before it reads the response, so the
        // body must not be written again here: once the response is read, getOutputStream throws.
        getHttpURLConnection(网址, 请求方式, 参数, -1, -1, -1);
        postStream = 原数据;
    }

    public HttpURLConnection getHttpURLConnection(String 网址, String 请求方式, HashMap<String, String> 参数, int 下载长度, int 断点数据长度, int 线程id) {
        HttpURLConnection conn = null;
        Message msg = new Message();
        try {

            URL url = new URL(网址);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(6000);
            conn.setRequestMethod(请求方式);
            conn.setDoInput(true);
            // Output is enabled for any method but GET, which getOutputStream needs before it can
            // send a body.
            conn.setDoOutput(!"GET".equals(请求方式));

            String value = "";
            // Every caller entry is sent as given, and the five defaults below are added only for
            // headers the caller left out. With no map, a fixed header set is used, including a
            // form-encoded Content-Type.
            if (参数 != null) {
                for (Map.Entry<String, String> entry : 参数.entrySet()) {
                    conn.setRequestProperty(entry.getKey(), entry.getValue());
                }

                value = 参数.get("Accept-Language");
                if (value == null)
                    conn.setRequestProperty("Accept-Language", "zh-CN");

                value = 参数.get("Referer");
                if (value == null)
                    conn.setRequestProperty("Referer", 网址);

                value = 参数.get("Charset");
                if (value == null)
                    conn.setRequestProperty("Charset", "UTF-8");

                value = 参数.get("User-Agent");
                if (value == null)
                    conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");

                value = 参数.get("Connection");
                if (value == null)
                    conn.setRequestProperty("Connection", "Keep-Alive");
            } else {

                conn.setRequestProperty("Accept-Language", "zh-CN");

                conn.setRequestProperty("Charset", "UTF-8");
                conn.setRequestProperty("Connection", "Keep-Alive");

                conn.setRequestProperty("Accept", "imag e/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
                conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            }
            // Range is sent only for a numbered thread with a positive length. Thread n covers
            // bytes (n-1)*length to n*length-1, with the start moved on by 断点数据长度. With 下载长度 100,
            // 线程id 2 and 断点数据长度 30, this gives bytes=130-199.
            if (线程id != -1 && 下载长度 > 0) {
                int start = 断点数据长度 + (线程id - 1) * 下载长度;
                int end = 下载长度 * 线程id - 1;
                conn.setRequestProperty("Range", "bytes=" + start + "-" + end);
            }

            if ("POST".equals(请求方式) && postStream != null) {
                // Writing the body connects implicitly, and the connect() call below is then
                // ignored.
                conn.getOutputStream().write(postStream);
            }
            conn.connect();
            资源大小 = conn.getContentLength();
            多消息头 = conn.getHeaderFields();
            数据类型 = conn.getHeaderField("Content-Type");

            状态码 = conn.getResponseCode();

            资源大小 = conn.getContentLength();
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
            // Failures post 异步请求失败 to handler. conn stays null only if the URL or connection could
            // not be created; otherwise the opened connection is returned.
            msg.what = NetworkRequest.异步请求失败;
            handler.sendMessage(msg);
        } catch (IOException e) {
            e.printStackTrace();
            msg.what = NetworkRequest.异步请求失败;
            handler.sendMessage(msg);

        }
        return conn;
    }

    /**
     * 下载文件
     *
     * @param 存放路径
     */
    public void 下载文件(String 存放路径, DownloadCallback callback) {
        this.下载back = callback;
        // Callbacks reach 下载back only while qqzt is null, since the handler checks qqzt first.
        new FileDownloadThread(下载文件, 存放路径).start();
    }

    @Override
    public String toString() {
        return "获取资源大小：" + 资源大小 + "\n"
                + "获取消息头：" + 消息头 + "\n"
                + "数据类型：" + 数据类型;
    }

    /**
     * Read only by handler, which hands it to 下载文字 after a success when it is not null.
     */
    String 请求文字 = null;
}
