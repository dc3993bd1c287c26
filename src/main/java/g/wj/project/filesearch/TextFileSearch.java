/*
 * Creates a fresh 搜索线程 per search from the directory at position index, attaches the listener 回调
 * and starts it.
 */
package g.wj.project.filesearch;

import java.io.File;

import 通用.数据处理.文字处理.文字.搜索线程;
import common.file.process.FileHandler;

public class TextFileSearch {
    public 搜索线程 ssxc;
    public String 搜索目录 = "D:\\备份\\";
    public FileHandler.TraverseListener 回调 = new FileHandler.TraverseListener() {
        @Override
        public void file(File file) {

        }
    };
    int index = 0;
    public void 搜索(String searchStr,String[] 搜索目录) {
        ssxc = new 搜索线程(搜索目录[index]);
        ssxc.搜索推送 = 回调;
        ssxc.搜索(searchStr);
    }

    public void 停止搜索() {
        // Throws NullPointerException if 搜索 has not run, since ssxc starts null.
        ssxc.停止搜索();
    }
}
