package common.test;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import common.network.HttpRequest;

/**
 * 类功能 字典扫描器：打开字典文件并访问指定网址
 */
public class DictScanner {
    /**
     * 字典文件 holds the dictionary path; it is only opened, never read.
     */
    String url;
    String 字典文件;
    HttpRequest url请求 = new HttpRequest();

    public DictScanner(String url, String dict文件名) {
        this.url = url;
        this.字典文件 = dict文件名;
    }

    public void 开始扫描() {
        try {
            FileInputStream fileInputStream = new FileInputStream(字典文件);
            // 1000 ms here instead of the 6000 ms default.
            url请求.超时时间 = 1000;
            url请求.请求连接(url,"GET",-1,-1,-1);
            int 响应码 = url请求.状态码;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
}
