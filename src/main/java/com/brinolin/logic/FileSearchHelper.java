/*
 * Searches a file or a directory tree for a keyword and reports each hit to a 搜索回调1 callback.
 * Searches by file name also add to count. Content search of a directory goes to a
 * FileStringSearchThread. A name search walks the tree through FileHandler.遍历2. stopSearch and
 * stopThread stop the work by setting the shared 停止搜索 flag on fileManager, and stopThread also
 * stops any text thread.
 */
package com.brinolin.logic;

import g.wj.project.filesearch.FileStringSearchThread;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import common.file.process.FileHandler;
import 通用.文件.文件处理.结构.文件信息;
import 通用.数据处理.文字处理.文字.字符工具;
import 通用.数据处理.文字处理.文字.搜索线程;

public class FileSearchHelper {

    FileHandler fileManager = new FileHandler();
    字符工具 stringTool = new 字符工具();


    public int count = 0;
    搜索线程.搜索回调1 callback = null;

    boolean searchContent = false;

    /**
     * This overload resets neither count nor the searchContent field, so hits from every file in
     * the list add to whatever count already held.
     */
    public void searchByName(ArrayList<文件信息> files,
                             String searchKeyword,
                             boolean searchContent,
                             搜索线程.搜索回调1 callback) {
        this.callback = callback;
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i).文件对象;
            searchCommon(file, searchKeyword, searchContent, callback);
        }
    }

    public void searchByName(File searchFile,
                             String searchKeyword,
                             boolean searchContent,
                             搜索线程.搜索回调1 callback) {
        // count starts from zero for each single-root search, so after a name search it holds the
        // number of matches found.
        count = 0;
        this.searchContent = searchContent;

        searchCommon(searchFile, searchKeyword, searchContent, callback);

    }


    public FileStringSearchThread textSearchThread;

    private void searchCommon(File searchFile,
                              String searchKeyword,
                              boolean searchContent,
                              FileHandler.TraverseListener traverseCallback) {
        searchCommon(searchFile, searchKeyword, searchContent, traverseCallback);
    }

    private void searchCommon(File searchFile,
                              String searchKeyword,
                              boolean searchContent,
                              搜索线程.搜索回调1 callback) {
        // The flag is cleared before each search so that a stop requested for an earlier search
        // does not cancel this one.
        fileManager.停止搜索 = false;
        if (searchFile.isDirectory()) {
            if (searchContent) {
                textSearchThread = new FileStringSearchThread();
                textSearchThread.ssxc.设置搜索回调(callback);
                textSearchThread.搜索文本文件(searchFile.toString(), searchKeyword);
            } else {
                // One buffer is created per search and passed to every match call during the walk.
                List 复用存放 = new ArrayList<>();
                字符工具 字符搜索 = new 字符工具();
                // The directory walk matches with the lowercased keyword.
                searchKeyword = searchKeyword.toLowerCase();
                searchKeyword.toUpperCase();
                // A copy that is never reassigned is needed because the anonymous listener below
                // captures it.
                String finalSearchKeyword = searchKeyword;

                fileManager.遍历2(searchFile, new FileHandler.TraverseListener() {
                    @Override
                    public void file(File file) {
                        /* 文件名搜索 */
                        String fileName = file.getName();
                        if (字符搜索.字符串匹配复用存放(fileName, finalSearchKeyword, 复用存放).size() > 0) {
                            if (callback != null) callback.匹配到文件名(file.toString(), new ArrayList<>());
                            count++;
                        }
                    }
                });
            }
        } else {
            // A single file is only checked by name. Content search of a lone file reports
            // nothing. Here String.contains is case-sensitive and uses the keyword as given.
            if (!searchContent) {
                if (searchFile.getName().contains(searchKeyword)) {
                    callback.匹配到文件名(searchFile.toString(), new ArrayList<>());
                    count++;
                }
            }
        }
    }

    public void stopSearch() {
        fileManager.停止搜索 = true;
    }

    public void stopThread() {
        fileManager.停止搜索 = true;
        if (textSearchThread != null) textSearchThread.停止搜索();
    }
}
