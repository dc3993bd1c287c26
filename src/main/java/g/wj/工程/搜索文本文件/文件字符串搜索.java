/*
 * Runs a text search: main uses the private constructor, which passes keyword and searchDirs to
 * TextFileSearch. The public constructor only writes a script tag into the stream it is given.
 */
package g.wj.工程.搜索文本文件;

import g.wj.project.filesearch.TextFileSearch;

import java.io.IOException;
import java.io.OutputStream;

public class 文件字符串搜索 {
    TextFileSearch searcher = new TextFileSearch();
    String[] searchDirs = new String[]{"E:\\其它\\qq文件接收目录"};
    String keyword = "同步";
    String[] keywords = new String[]{ "同步"};

    public static void main(String[] args) {
        new 文件字符串搜索();
    }

    private 文件字符串搜索() {
        runSearch();
    }
    public 文件字符串搜索(OutputStream out) {
        匹配搜索浏览器显示(out);
    }

    private void runSearch() {
        System.out.println("搜索----");
        searcher.搜索(keyword, searchDirs);
    }

    /**
     * 写入引用ajax脚本的标签
     * @param out 输出流
     */
    public void 匹配搜索浏览器显示(OutputStream out){
        System.out.println("搜索----");
        try {
            // The tag is written in the platform default charset and flushed; an IOException is
            // printed, not rethrown, so the caller cannot tell whether anything was written.
            out.write("<script type=\"text/javascript\" src=\"/js/ajax.js\"></script>".getBytes());
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
