/*
 * Downloads one URL with several threads, each writing its own byte range into a shared file. A
 * first connection reads only the content length. The target file is then preallocated to that
 * size with RandomAccessFile. 多线程下载资源分配 splits the size into per-thread shares. One SegmentThread
 * is started per share. Each thread opens its own connection and its own RandomAccessFile on the
 * same path. It sends a Range header and writes from its offset onward. 多线程下载 returns as soon as
 * the threads have started; nothing waits for them or collects their results.
 */
package app.net.download.simple;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 多线程断点下载类
 *
 */
public class MultiThreadDownloader {

    public MultiThreadDownloader() {
        super();
    }

    /**
     * 多线程下载
     * <p>
     * 建立一个HttpURLConnection连接Web服务器
     *
     * @param 下载路径 资源下载路径
     * @param 线程数  分为多少个线程数
     * @param 保存路径  下载保存路径
     */
    public void 多线程下载(String 下载路径, int 线程数, String 保存路径) {

        try {
            URL 路径 = new URL(下载路径);
            HttpURLConnection 连接 = (HttpURLConnection) 路径
                    .openConnection();
            // Six-second connect timeout.
            连接.setConnectTimeout(6 * 1000);
            连接.setRequestMethod("GET");
            // Only the Content-Length header is needed from this connection, so it is dropped
            // right after.
            int 资源大小 = 连接.getContentLength();
            连接.disconnect();

            //创建随机存取文件
            RandomAccessFile file = new RandomAccessFile(保存路径, "rwd");
            //确定资源大小
            try {
                // Sizes the file up front so every segment can seek to its offset independently.
                file.setLength(资源大小);
            } finally {
                file.close();
            }

            //提交下载资源请求,由于资源分了好幾份
            //所以需要提交多个请求去分段下载
            //使用线程对象进行资源请求
            int[] 资源分配 = 多线程下载资源分配(线程数, 资源大小);

            for (int idx = 0; idx < 资源分配.length; idx++) {
                // Every segment starts at idx × the common share 资源分配[0]; the last one reads to the
                // end. Threads are started and this method returns without waiting for them.
                int 每段大小 = 资源分配[0];
                // Passes idx as the segment index and the share count as the total; the thread
                // derives its byte range from these.
                new SegmentThread(下载路径, 保存路径, 每段大小, idx, 资源分配.length).start();
            }


        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 资源分配
     *
     * @return
     */
    public int[] 多线程下载资源分配(int 线程数, int 资源大小) {

        // 线程数 must be at least 1; zero makes the division below throw ArithmeticException.
        int[] 每条线程应下载资源 = new int[线程数];

        //每条线程下载的数据量
        int 每段大小 = 资源大小 / 线程数;
        // Sum of the equal shares, used to give the last slot the remainder.
        int 已分配资源 = 0;

        //为每一条程分配资源
        for (int 卓木 = 0; 卓木 < 线程数 - 1; 卓木++) {
            // Every slot except the last gets the floored share: 10 / 3 = 3.
            每条线程应下载资源[卓木] = 每段大小;
            //统计已分配完毕的资源
            已分配资源 += 每段大小;
        }

        //确保所有资源都被分配到
        每条线程应下载资源[线程数 - 1] = 资源大小 - 已分配资源;
        // The last slot holds the remainder: 10 - 6 = 4.
        return 每条线程应下载资源;
    }


    /**
     * 资源下载线程
     */
    private final class SegmentThread extends Thread {
        /**
         * 下载路径
         */
        String url;

        /**
         * 保存路径
         */
        String 保存路径;

        /**
         * Segment index, not a byte offset; run multiplies it by the share.
         */
        int 开始下载位置;

        /**
         * The common share, used as the stride between segment starts.
         */
        int 下载数据量;

        /**
         * 最后一条线程
         */
        int 最后线程;

        SegmentThread(String 下载路径, String 保存路径, int 下载数据量, int 开始下载位置, int 线程数) {
            this.url = 下载路径;
            this.保存路径 = 保存路径;
            // Holds the thread count, so the last segment is the one whose index equals this minus
            // one.
            this.最后线程 = 线程数;
            this.下载数据量 = 下载数据量;
            this.开始下载位置 = 开始下载位置;
        }

        @Override
        public void run() {
            //断点下载
            //依文件保存路径来相对应的文件注入数据
            int 开始位置 = 开始下载位置 * 下载数据量;
            // Segment start: with index 2 and share 3, the start is 6 and, as the last segment, it
            // reads to the end.
            int 结束位置 = 0;
            // HTTP Range ends are inclusive, so non-last segments end at (index + 1) × length - 1,
            // e.g. bytes 3-5; the last one asks up to the end of the resource.
            if (开始下载位置 == 最后线程 - 1)
                结束位置 = Integer.MAX_VALUE;
            else
                结束位置 = (开始下载位置 + 1) * 下载数据量 - 1;
            // The whole download for this segment runs on this thread.
            断点下载(url, 保存路径, 开始位置, 结束位置);
        }


        /**
         * Opens the file in "rwd" mode, so each write of file content goes synchronously to the
         * storage device.
         */
        public void 断点下载(String 下载路径, String 保存路径, int 开始位置, int 结束位置) {
            InputStream inputStream = null;
            RandomAccessFile file = null;

            try {
                URL uRL = new URL(下载路径);
                //通过指定文件保存路径，创建一个随机存取文件，相对应的选择读写模式
                file = new RandomAccessFile(保存路径, "rwd");
                //设置文件注入数据位置
                file.seek(开始位置);

                // Each segment uses its own connection with a six-second connect timeout.
                HttpURLConnection connection = (HttpURLConnection) uRL.openConnection();
                connection.setConnectTimeout(6 * 1000);
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setRequestMethod("GET");
                //指定请求资源位置
                connection.setRequestProperty("Range", "bytes=" + 开始位置 + "-" + 结束位置);
                // Sends the request; the code is printed and checked.
                int code = connection.getResponseCode();
                System.out.println(code);
                // Any status other than 206 Partial Content stops a segment that starts past byte
                // 0. The segment at offset 0 also accepts a plain 200 response.
                if (code != HttpURLConnection.HTTP_PARTIAL && 开始位置 != 0) {
                    return;
                }
                inputStream = connection.getInputStream();
                byte[] buffer = new byte[2048];
                int length = 0;
                // Writes sequentially from the seek position until the server closes the stream.
                while ((length = inputStream.read(buffer)) != -1) {
                    file.write(buffer, 0, length);
                }
                System.out.println("线程" + 开始下载位置 + "下载数据完毕！");
            } catch (MalformedURLException e) {
                System.out.println("222");
                e.printStackTrace();
            } catch (IOException e) {
                System.out.println("111");
                e.printStackTrace();
            } finally {
                // Closes the stream first, then the file; an exception from either is only
                // printed.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }

                    if (file != null) {
                        file.close();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
