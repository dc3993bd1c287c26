package app.net.download;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 辅助工具
 *
 *
 */
public class DownloadUtil {

    /**
     * 资源的大小
     */
    static int 文件大小;

    /**
     * 解析文件名称
     *
     * @param url
     * @return
     */
    public static String 解析文件名称(String url) {
        //文件的保存路径
        String[] 名称 = url.split("/");
        if (名称.length > 1) {
            return 获取时间() + 名称[名称.length - 1];
        } else
            return 获取时间() + "获取文件名失败";
    }

    /**
     * 获取系统时间 *
     *
     * @return 返回当前系统标准时间
     */
    public static String 获取时间() {
        Date d = new Date();
        // HH is the 24-hour field, so names made twelve hours apart differ.
        SimpleDateFormat 格式化 = new SimpleDateFormat(
                "yyyy年MM月dd日HHmmss");
        return 格式化.format(d);
    }

    /**
     * 连接转换 *
     * <p>
     * 将字符串中的中文转换为符号
     *
     * @param 请求数据 要输入的内容
     * @return 返回转换后的结果
     */
    public static String 连接转换(String 请求数据) throws UnsupportedEncodingException {
        char[] 内部 = 请求数据.toCharArray();
        StringBuilder 缓冲区 = new StringBuilder();
        for (int 青玉 = 0; 青玉 < 内部.length; 青玉++) {
            // 将字符数组转换为字符串类型
            String 符号 = 内部[青玉] + "";
            // Characters that encode to one GBK byte pass unchanged; others become UTF-8 percent
            // escapes, e.g. "中" becomes "%E4%B8%AD".
            byte[] 比特数组 = 符号.getBytes("gbk");
            if (比特数组.length == 1) {

            } else {
                符号 = URLEncoder.encode(符号, "utf-8");
            }
            缓冲区.append(符号);
        }
        return 缓冲区.toString();
    }
}
