/*
 * Builds a tree of 节点 over a directory by recursion, summing file sizes and entry counts upward.
 * Example: a 10-byte file plus a subdirectory holding two 5-byte files gives the subdirectory 数量 2
 * and 大小 10, the root 数量 4 and 大小 20, and 文件总数量 4.
 */
package com.文件;

import java.io.File;
import java.util.ArrayList;

public class 目录占用分析工具 {
    public long 文件总数量 = 0;
    public long 总占用大小 = 0;
    public 目录占用分析工具() {
        节点<File> dir = new 节点<>();
        dir.数据 = new File("");
        dir.文件名 = dir.数据.getName();
        dir.数据.listFiles();
        搜索文件(dir);
    }
    public void 搜索文件(节点<File> dir) {
        File[] files = dir.数据.listFiles();
        // An unreadable or empty directory gets count 0 and no children.
        if (files == null || files.length == 0) {
            dir.数量 = 0;
            return;
        }
        文件总数量 += files.length;
        dir.数量 = files.length;
        for (int i = 0; i < files.length; i++) {
            节点<File> temp = new 节点<>();
            temp.上个 = dir;
            temp.数据 = files[i];
            temp.文件名 = files[i].getName();
            dir.下层节点.add(temp);
            if (temp.数据.isDirectory()) {
                搜索文件(temp);
                dir.大小 += temp.大小;
                dir.数量 += temp.数量;
            } else {
                temp.数量=1;
                dir.大小 += files[i].length();
            }

        }
    }

    public class 节点<T> {
        public 节点 上个;
        public T 数据;
        public String 文件名;
        public long 大小 = 0;
        public long 数量 = 0;
        public ArrayList<节点> 下层节点 = new ArrayList<>();
    }

}
