/*
 * Downloads one URL into a local file on its own thread. A constructor opens the FileOutputStream
 * at once. run later fetches the body through Http.getInputStream, buffers the whole response in
 * memory, writes it to the file in one call and closes both streams. Progress and the success flag
 * live in fields that another thread can poll through getDownLength and is请求结果 after start. The
 * 普通下载 methods build the target path and start a fresh DownloadThread instead of running this one.
 */
package com.network.request.framework;

import com.network.requestframework.download.DownloadUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件下载线程：读取网络数据并写入本地文件
 *
 */
public class DownloadThread extends Thread {
    private String 下载路径;//网络请求路径

    private String 保存路径;
    //写入文件流
    FileOutputStream 写文件 = null;
    private int 下载长度 = -1;
    /**
     * Starts at the value given to the constructor and grows by each chunk read in run; it becomes
     * -1 if reading or writing throws.
     */
    private int 下载进度;//已下载的字节数
    /** 线程id */
    private int 线程id = -1;
    public String 编码 = "";
    public int 资源类型;
    public String url;//请求的网址
    public int 资源大小;//请求资源的长度
    private boolean 请求结果 = false;
    /**
     * 下载文件
     *
     * @param 下载路径 服务器端路径
     * @param 保存路径 本地保存路径
     * @param 下载进度 初始下载进度
     */
    public DownloadThread(String 下载路径, String 保存路径, int 下载进度) {
        this.下载路径 = 下载路径;
        this.保存路径 = 保存路径;
        this.下载进度 = 下载进度;
        // A missing parent folder or an unwritable path leaves 写文件 null, and run then ends at once
        // with 请求结果 false.
        try {
            写文件 = new FileOutputStream(保存路径);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param 下载路径    服务器端路径
     * @param 保存路径    本地保存路径
     * @param 下载长度    要下载的字节数
     * @param 下载进度    已经下载过的字节数
     * @param 线程_number 当前线程编号
     */
    public DownloadThread(String 下载路径, String 保存路径, int 下载长度, int 下载进度, int 线程_number) {
        this.下载路径 = 下载路径;
        this.保存路径 = 保存路径;
        this.下载长度 = 下载长度;
        this.线程id = 线程_number;
        this.下载进度 = 下载进度;
        try {
            写文件 = new FileOutputStream(保存路径);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void run() {
        Http 请求 = null;
        if (写文件 == null) {
            请求结果 = false;
            return;
        }


        请求 = new Http(下载路径);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        InputStream inputStream = 请求.getInputStream();
        if (inputStream != null) {
            // A 5 MiB read buffer. The bytes are still gathered in os, so memory use grows with
            // the full response size before anything reaches disk.
            byte[] bytes = new byte[5 * 1024 * 1024];
            try {
                int len = -1;
                while ((len = inputStream.read(bytes)) != -1) {
                    os.write(bytes, 0, len);
                    下载进度 += len;
                }
                os.flush();
                // The file receives data only here, after the stream ends, so an exception while
                // reading leaves the file empty.
                写文件.write(os.toByteArray());
                请求结果 = true;
            } catch (IOException e) {
                下载进度 = -1;
                e.printStackTrace();
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    写文件.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            请求结果 = false;
            try {
                写文件.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 下载到指定文件夹，文件名由网址解析
     *
     * @param 网址
     * @param 文件保存路径
     * @param 进度条
     */
    public void 普通下载(String 网址, String 文件保存路径, int 进度条) {
        创建文件夹(文件保存路径);
        // The file name is appended directly, so 文件保存路径 must end with a separator for the file to
        // land inside the folder.
        String 保存文件名 = DownloadUtils.解析文件名称(网址.toString());
        new DownloadThread(网址, 文件保存路径 + 保存文件名, 进度条).start();
    }

    /**
     * 无进度表
     *
     * @param 网址
     * @param 文件保存路径
     */
    public void 普通下载(String 网址, String 文件保存路径) {
        创建文件夹(文件保存路径);
        String 保存文件名 = DownloadUtils.解析文件名称(网址.toString());
        new DownloadThread(网址, 文件保存路径 + 保存文件名, 0).start();
    }

    /**
     * 下载到指定文件
     *
     * @param 网址
     * @param 文件保存路径 包含文件名
     * @param 进度条
     */
    public void 普通下载(String 网址, String 文件保存路径, String 进度条) {
        // Uses 文件保存路径 unchanged as the file path, creates no folders, and starts the progress
        // count at -1.
        new DownloadThread(网址, 文件保存路径, -1).start();
    }

    /**
     * 创建文件夹
     *
     * @param 文件保存路径
     */
    public void 创建文件夹(String 文件保存路径) {
        File f = new File(文件保存路径);
        if (!f.exists()) {
            f.mkdirs();
        }
    }

    /**
     * 返回请求结果
     */
    public boolean is请求结果() {
        return 请求结果;
    }

    /**
     * 获取已下载的字节数
     */
    public long getDownLength() {
        return 下载进度;
    }
}
