/*
 * Downloads one resource, or one part of it, on its own thread and saves it to a file. The output
 * file is opened in the constructor. run asks HttpRequest.请求连接 for a stream using the length,
 * progress and thread id, and reads the whole body into memory. It then writes the body to the
 * file in a single call. As bytes arrive, 下载进度 grows by each read count; it becomes -1 on an
 * IOException. 请求结果 becomes true only once the write has finished. Callers read these through
 * is请求结果 and getDownLength after the thread ends.
 */
package app.net.download;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import common.network.HttpRequest;

/**
 * 资源下载线程(断点续传下载的实现)
 *
 */
public class DownloadThread extends Thread {

    /**
     * 资源下载路径
     */
    private String 下载路径;

    /**
     * 保存路径
     */
    private String 保存路径;

    /**
     * 下载资源的大小
     */
    private int 下载长度;

    /**
     * Stays -1 when the three-argument constructor is used, and is passed as-is to 请求连接.
     */
    private int 线程id = -1;

    /**
     * Bytes done so far. run adds each read count to it, and getDownLength returns it.
     */
    private int 下载进度;

    /**
     * Set true only after the buffered body has been written to the file.
     */
    private boolean 请求结果 = false;

    /**
     * Stays null if the file could not be opened. run then throws FileNotFoundException inside its
     * try, which sets 下载进度 to -1.
     */
    FileOutputStream 写文件 = null;

    /**
     * 下载路径
     */
    public String url;

    /**
     * 资源的大小
     */
    public int 资源大小;

    /**
     * 资源类型
     */
    public int 资源类型;

    /**
     * 编码
     */
    public String 编码 = "";

    /**
     * @param 下载路径
     * @param 保存路径
     * @param 下载进度
     */
    public DownloadThread(String 下载路径, String 保存路径,int 下载进度) {
        this.下载路径 = 下载路径;
        this.保存路径 = 保存路径;
        this.下载进度 = 下载进度;
        try {
            // Truncates any existing file at 保存路径.
            写文件 = new FileOutputStream(保存路径);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param 下载路径
     * @param 保存路径
     * @param length
     * @param 下载进度
     * @param 线程id
     */
    public DownloadThread(String 下载路径, String 保存路径, int length,int 下载进度, int 线程id) {
        this.下载路径 = 下载路径;
        this.保存路径 = 保存路径;
        this.下载长度 = length;
        this.线程id = 线程id;
        this.下载进度 = 下载进度;
        try {
            // Appends when 下载进度 > 0, so a progress of 1024 continues an existing file. A progress
            // of 0 truncates the file instead.
            写文件 = new FileOutputStream(保存路径, 下载进度 > 0);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        HttpRequest 请求 = new HttpRequest (下载路径, "GET");
        ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
        // The three-argument constructor leaves 下载长度 at 0, so it only makes a request when 下载进度 is
        // 0 or negative.
        if (下载进度 <= 下载长度) {
            InputStream 资源字节流 = 请求.请求连接(下载路径, "GET",下载长度,下载进度,线程id);
            if (资源字节流 != null) {

                // 5 MiB read buffer. The whole body is collected in stream1 before anything
                // reaches the file.
                byte[] 读取数据 = new byte[1024 * 1024 * 5];
                int 辅助变量 = -1;
                try {
                    while ((辅助变量 = 资源字节流.read(读取数据)) != -1) {
                        stream1.write(读取数据, 0, 辅助变量);
                        //下载指针的位移
                        下载进度 += 辅助变量;
                    }
                    stream1.flush();
                    if (写文件 == null) {
                        throw new FileNotFoundException(保存路径);
                    }
                    写文件.write(stream1.toByteArray());

                    请求结果 = true;

                } catch (IOException e) {
                    // -1 tells getDownLength callers that reading or writing failed.
                    下载进度 = -1;
                    e.printStackTrace();
                } finally {
                    if (资源字节流 != null) {
                        try {
                            资源字节流.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                请求结果 = false;
            }
        }
        // Closes the file whether or not a request was made.
        if (写文件 != null) {
            try {
                写文件.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean is请求结果() {
        return 请求结果;
    }

    /**
     * Returns the progress counter widened to long; -1 after a failure.
     */
    public long getDownLength() {
        return 下载进度;
    }
}
