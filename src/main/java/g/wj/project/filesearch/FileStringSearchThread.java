/*
 * Searches a directory tree for a string in two ways. File paths are matched as text and reported
 * to every callback in ssxc.搜索回调1存放. Files whose lowercased extension is listed in 搜索线程.扩展名 are
 * handed to a 搜索线程.文字比对 for content matching. Before each walk, 搜索文本文件 encodes the search string
 * into byte arrays for each encoding in 搜索线程.文本编码 and shares those maps with ssxc.
 */
package g.wj.project.filesearch;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import 通用.复用;
import 通用.数据处理.文字处理.文字.字符工具;
import 通用.数据处理.文字处理.文字.搜索线程;
import common.file.process.FileHandler;
import common.file.process.FileUtils;
import common.statics.TimeCalc;

public class FileStringSearchThread {
    public static void main(String[] args) {
        new FileStringSearchThread();
    }

    String[] searchPaths = {
            "D:\\kf\\asjihe\\cjhr_azx",
    };

    String 搜索关键字 = "MainActivity";
    FileHandler fileProcessor = new FileHandler();

    //搜索回调1，该函数为用户自定义搜索回调函数，搜索过程中会回调该函数，并传回搜索数据
    搜索线程.搜索回调1 回调1 = new 搜索线程.搜索回调1() {
        @Override
        public void 匹配到文件名(String file, List<Integer> 匹配起始位置) {
            System.out.println("匹配到文件名：" + file);
        }

        @Override
        public void 匹配到文本文件内容(String filePath, ArrayList<Long> matchs) {

        }

        @Override
        public void 搜索完成() {

        }
    };
    字符工具 字符工具 = new 字符工具();

    long 总耗时时间;

    public void 停止搜索() {
        fileProcessor.停止搜索 = true;
    }

    /**
     * Installs callback only for the length of this search; the finally resets it to null, even
     * when the search throws, so a later two-argument call forwards nothing.
     */
    public void 搜索文本文件(String dir, String searchStr, FileHandler.TraverseListener callback) {
        遍历回调 = callback;
        try {
            搜索文本文件(dir, searchStr);
        } finally {
            遍历回调 = null;
        }
    }

    private FileHandler.TraverseListener 遍历回调;

    boolean 不区分大小写;

    public void 搜索文本文件(String dir, String 搜索字符串) {
        // 检查结果未被采用，大小写模式固定
        字符工具.字符串是否有英文字母(搜索字符串);
        不区分大小写 = true;
        复用.sc("区分大小写");
        搜索线程.文字比对 比对 = ssxc.不区分;

        // The same two map instances are handed to ssxc below, so clearing them here also empties
        // what ssxc holds from the previous search.
        文本编码集大小写.clear();
        文本编码集.clear();
        for (String 文本文件编码 : 搜索线程.文本编码) {
            try {
                // The map key stays "Unicode", but the bytes come from UTF-16LE, which writes no
                // byte-order mark, so "ab" becomes 61 00 62 00.
                String 取字节编码 = "Unicode".equals(文本文件编码) ? "UTF-16LE" : 文本文件编码;
                if (不区分大小写) {
                    // Stores the lowercase and uppercase byte forms as a pair, so content can
                    // match in either case.
                    文本编码集大小写.put(文本文件编码, new byte[][]{
                            搜索字符串.toLowerCase().getBytes(取字节编码),
                            搜索字符串.toUpperCase().getBytes(取字节编码)
                    });
                } else {
                    byte[] 文本编码 = 搜索字符串.getBytes(取字节编码);
                    文本编码集.put(文本文件编码, 文本编码);
                }

            }catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        ssxc.文本编码集大小写 = 文本编码集大小写;
        ssxc.文本编码集 = 文本编码集;


        fileProcessor.遍历2(new File(dir), new FileHandler.TraverseListener() {
            @Override
            public void file(File file) {
                if (遍历回调 != null) {
                    遍历回调.file(file);
                }

                // The match runs on the full path string, so a hit in a parent directory name also
                // counts; a non-empty result is a hit.
                List<Integer> 匹配起始位置 = 字符工具.字符串匹配(file.toString(), 搜索字符串);
                if (匹配起始位置.size() > 0) {
                    for (int i = 0; i < ssxc.搜索回调1存放.size(); i++) {
                        ssxc.搜索回调1存放.get(i). 匹配到文件名(file.toString(),匹配起始位置);
                    }
                    复用.sc("哈哈哈：" + file.toString());
                }

                // 判断文件是否为指定的扩展名
                if (!fileProcessor.目录) {
                    String 文件扩展名 = fileProcessor.获取文件后缀名(file.getName()).toLowerCase();
                    for (String 扩展名 : 搜索线程.扩展名) {
                        if (扩展名.equals(文件扩展名)) {
                            // The break makes sure a file is parsed at most once, even if its
                            // extension is listed twice.
                            比对.解析文本文件区分大小写(file);
                            break;
                        }
                    }
                }
            }
        });
        复用.sc("----------文件搜索完毕----------------------");
    }

    private HashMap<String, byte[][]> 文本编码集大小写 = new HashMap<>();
    private HashMap<String, byte[]> 文本编码集 = new HashMap<>();

    public 搜索线程 ssxc = new 搜索线程();

    /**
     * Each call adds 回调1 again, so a second run would report every name match twice; 总耗时时间 holds
     * the start time until it is replaced by the elapsed milliseconds.
     */
    private void 匹配搜索() {
        添加排除搜索目录("build");
        System.out.println("搜索----");
        总耗时时间 = System.currentTimeMillis();

        ssxc.匹配文本内容的位置.clear();
        ssxc.搜索回调1存放.add(回调1);

        for (int i = 0; i < searchPaths.length; i++) {
            搜索文本文件(searchPaths[i], 搜索关键字);
        }
        总耗时时间 = System.currentTimeMillis() - 总耗时时间;
        复用.sc(TimeCalc.计算时间(总耗时时间));
    }

    /**
     * 添加排除搜索的目录
     */
    private void 添加排除搜索目录(String dir) {
        fileProcessor.排除目录.add(dir);
    }


    private void 验证() {
        FileHandler fileProcessor = new FileHandler();
        //开始遍历
        fileProcessor.遍历2("D:\\备份\\学习\\安卓教程", new FileHandler.TraverseListener() {
            @Override
            public void file(File file) {

                if (fileProcessor.目录) {
                    return;
                }

                String content = FileUtils.读文件字符串(file.toString(), "utf-8");
                if (content.contains(搜索关键字)) {
                    System.out.println("找到：" + file);
                }
            }
        });
    }
}
