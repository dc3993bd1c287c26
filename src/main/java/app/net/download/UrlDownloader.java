/*
 * Downloads resources through the request helpers this class inherits from HttpRequest: 请求资源,
 * 关闭所有, 文字编码 and 请求方式. Text can be fetched asynchronously on an eight-thread pool and handed to an
 * AsyncCallback, or fetched synchronously as a string. A resource can also be streamed to a file.
 * The synchronous methods close the connection in finally blocks. The pool keeps running until
 * 任务结束关闭线程池 is called.
 */
package app.net.download;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import 通用.数据处理.文字处理.文字.字符工具;
import common.network.HttpRequest;

/**
 * 资源下载器
 *
 */
public class UrlDownloader extends HttpRequest {

    /**
     * 异步下载回调接口
     *
     */
    public interface AsyncCallback {
        /**
         * Receives the text read from the stream; it is called on a pool thread.
         */
        void 下载字符串(String 信息);
    }

    /**
     * 异步请求方式
     *
     */
    public class AsyncRequest implements Runnable {

        /**
         * 网址 *
         */
        String 网址;

        /**
         * 请求方式 *
         */
        String 请求方式;

        /**
         * 信息回调 *
         */
        AsyncCallback 信息回调;

        public AsyncRequest(String 网址, String 请求方式, AsyncCallback 信息回调) {
            super();
            this.网址 = 网址;
            this.请求方式 = 请求方式;
            this.信息回调 = 信息回调;
        }

        @Override
        public void run() {
            InputStream 输入流 = 请求资源(网址);
            // Always decodes as UTF-8, whereas the synchronous path uses the inherited 文字编码.
            String 信息 = 字符工具.输入流读字符串(输入流, "utf-8");
            // With a null callback the text is read and then discarded.
            if (信息回调 != null)
                信息回调.下载字符串(信息);
        }
    }

    /**
     * One pool per downloader, shared by every asynchronous request.
     */
    public ExecutorService pool = Executors.newFixedThreadPool(8);

    /**
     * 字符串下载 *
     *
     * @param 资源地址   网址
     * @param 异步回调 信息回调
     */
    public void 请求下载字符串(String 资源地址, AsyncCallback 异步回调) {
        // Returns at once; the request and the callback run later on one of the pool threads.
        pool.submit(new AsyncRequest(资源地址, 请求方式, 异步回调));
    }

    /**
     * 同步请求资源 *
     *
     * @param key
     * @return
     */
    public String 同步请求下载字符串(String key) {
        String 信息 = "";
        InputStream 输入流 = 请求资源(key);
        try {
            信息 = 字符工具.输入流读字符串(输入流, 文字编码);
            // Any exception is reported and the initial value is returned; the connection is closed
            // either way.
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            关闭连接();
        }
        return 信息;
    }

    /**
     * 请求下载(同步) *
     *
     * @param 资源地址 网址
     * @param 保存路径 保存路径
     */
    public void 同步请求下载(String 资源地址, String 保存路径) {
        InputStream 资源输入流 = 请求资源(资源地址);
        // When no stream is returned, nothing is written and no file is created.
        if (资源输入流 == null)
            return;
        // Truncates or creates the target file; try-with-resources closes it even on failure.
        try (FileOutputStream 输出流 = new FileOutputStream(保存路径)) {
            byte[] readBuffer = new byte[200 * 1024];
            int length = -1;
            while ((length = 资源输入流.read(readBuffer)) != -1) {
                输出流.write(readBuffer, 0, length);
            }
            输出流.flush();
            输出流.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            关闭连接();
        }
    }

    /**
     * Reports and swallows any exception from 关闭所有, so the finally blocks that call it cannot
     * throw.
     */
    private void 关闭连接() {
        try {
            关闭所有();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void 任务结束关闭线程池() {

        if (pool != null) {
            // Queued tasks still run, but any later 请求下载字符串 call is rejected by the pool.
            pool.shutdown();
        }
    }

}
