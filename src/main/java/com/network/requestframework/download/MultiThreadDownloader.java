/*
 * Downloads one URL into a local file by splitting the byte range among threads. The main method
 * reads the content length, sizes the target file to it, and splits that length into per-thread
 * shares. It then starts one DownloadThread per share. Each thread computes its offset from its
 * index and the common share size. It requests that range with an HTTP Range header and writes the
 * bytes at the same offset through its own RandomAccessFile. The threads share only the file on
 * disk, and each writes a separate region.
 */
package com.network.requestframework.download;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 文件下载器 <br/>
 */
public class MultiThreadDownloader {

    private String url;

    private String encoding = "";

    private String filePath = null;

    public int 资源类型;

    public int 资源大小;


    /**
     * 根据URL下载文件,前提是这个文件当中的数据可以长度可以获取
     */
    public void 多线程下载(String url, int threadSize, String filePath) {

        String filename = null;
        try {
            URL downloadUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) downloadUrl
                    .openConnection();
            // The request is sent when the length is read. The one length read here sets both the
            // file size and every thread's share.
            conn.setConnectTimeout(6000);
            conn.setRequestMethod("GET");
            // 获取资源文件的长度
            int fileSize = conn.getContentLength();
            conn.disconnect();
            filename = 解析文件名称(url);
            // 本地访问文件
            RandomAccessFile accessFile = new RandomAccessFile(filePath, "rwd");
            accessFile.setLength(fileSize);
            accessFile.close();

            // 各个线程应该下载的数据
            int[] downSize = 多线程下载资源分配(threadSize, fileSize);

            // One thread per share. The loop index becomes the thread's startPosition, and the
            // share count becomes its lastThread; every share starts at i × the common size
            // downSize[0] and the last one reads to the end.
            for (int i = 0; i < downSize.length; i++) {
                DownloadThread downloadThread = new DownloadThread(url,
                        filePath, downSize[0], i, downSize.length);
                // Threads are started but never joined, so this method returns while the downloads
                // are still running. The only sign that a thread has finished is the line it
                // prints.
                downloadThread.start();
            }

        } catch (MalformedURLException e) {
            // Failures here are only printed, and the caller gets no result or exception.
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 多线程下载时，分配每一个线程要下载的数据区间
     */
    public int[] 多线程下载资源分配(int threadSize, int fileSize) {
        // threadSize must be at least 1, because zero makes the division below throw
        // ArithmeticException.
        int[] ranges = new int[threadSize];
        int averageSize = fileSize / threadSize;// 每条线程下载的数据
        // The last share takes the remainder. For example, fileSize 10 and threadSize 3 give an
        // average of 3 and a last share of 10 - 3×2 = 4, so the result is [3, 3, 4].
        int lastThreadSize = fileSize - averageSize * (threadSize - 1);// 最后一条线程要下载的数据
        // 前面线程下载区间
        for (int i = 0; i < ranges.length - 1; i++) {
            ranges[i] = averageSize;
        }
        // 处理最后一条下载数据
        ranges[ranges.length - 1] = lastThreadSize;
        return ranges;
    }

    /**
     * 从URL分析文件名
     */
    public static String 解析文件名称(String url) {
        String filename;

        String[] split = url.split("/");
        if (split.length > 1) {
            filename = split[split.length - 1];
        } else {
            // When there is no slash, the current time in milliseconds becomes the name.
            filename = System.currentTimeMillis() + "";
        }
        return filename;
    }

    /**
     * 下载线程
     */
    private final class DownloadThread extends Thread {

        // 线程序号
        int startPosition;
        // 该线程下载的数据大小
        int downloadSize;
        // 下载路径
        String url;
        // 文件保存位置
        String savePath;
        // 总的线程数
        int lastThread;


        DownloadThread(String URL, String filePath, int downloadSize,
                       int startPosition, int threadCount) {

            this.url = URL;
            this.savePath = filePath;
            this.lastThread = threadCount;
            this.downloadSize = downloadSize;
            this.startPosition = startPosition;
        }

        @Override
        public void run() {

            // 各个线程开始下载的数据区间
            int start, end;
            // With share size 3, threads 0, 1 and 2 start at bytes 0, 3 and 6.
            start = startPosition * downloadSize;

            // 最后一条线程的下载，直到资源末尾
            if (startPosition == lastThread - 1) {
                // The last share is left open-ended, so the server sends to the end of the
                // resource, including the remainder that the other shares do not cover.
                end = Integer.MAX_VALUE;
            } else {// 前面线程的下载
                end = (startPosition + 1) * downloadSize - 1;
            }

            断点下载(url, savePath, start, end);
        }

        /**
         * 断点续传理论
         */
        public void 断点下载(String URL, String path, int startPosition,
                                   int endPosition) {
            RandomAccessFile raf = null;
            URL url;
            InputStream inputStream = null;
            try {

                url = new URL(URL);
                // Each thread opens its own RandomAccessFile, so its seek position is independent
                // of the other threads writing the same file.
                raf = new RandomAccessFile(path, "rwd");
                // 定位开始写读取的位置
                raf.seek(startPosition);
                HttpURLConnection conn = (HttpURLConnection) url
                        .openConnection();
                conn.setConnectTimeout(6000);
                // 获取数据
                conn.setDoInput(true);
                conn.setRequestMethod("GET");
                // 指定资源下载区间
                String range = "bytes=" + startPosition + "-" + endPosition;
                // Both bounds of an HTTP byte range are inclusive. Thread 1 of the example above
                // sends "bytes=3-5".
                conn.setRequestProperty("Range", range);
                // 获取部分数据
                inputStream = conn.getInputStream();
                // A 200 response means the server ignored the Range header and is sending the
                // whole body. The bytes before this share are skipped so that the stream lines up
                // with the seek position. A skip that makes no progress is treated as the end of
                // the stream.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    long toSkip = startPosition;
                    while (toSkip > 0) {
                        long skipped = inputStream.skip(toSkip);
                        if (skipped <= 0) {
                            throw new IOException("stream ended before range start");
                        }
                        toSkip -= skipped;
                    }
                }
                // 就开始写文件
                int length = 0;
                byte[] buffer = new byte[20 * 1024];
                // The +1 accounts for the inclusive end. It is computed as a long because a single
                // thread has start 0 and end Integer.MAX_VALUE, which would overflow int to a
                // negative count.
                long remaining = (long) endPosition - startPosition + 1;
                // Each read is capped at the bytes left in this share, so a full-body 200 response
                // stops at the share's end and never overwrites the next thread's region. The loop
                // also stops at end of stream.
                while (remaining > 0 && (length = inputStream.read(buffer, 0,
                        (int) Math.min(buffer.length, remaining))) != -1) {
                    raf.write(buffer, 0, length);
                    remaining -= length;
                }
                // This line is printed however the loop ended, whether the range was filled or the
                // stream ran out early.
                System.out.println("线程" + this.startPosition + "下载数据完毕！");
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (raf != null) {
                        raf.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();

                }
            }
        }
    }

}
