package com.brinolin.tools;

import common.file.process.FileHandler;

/*
 * 查找大于限制大小的文件
 * */

public class FindLargeFile {
    /**字节数，文件大小不小于它时推送*/
    public long 限制大小;
    public FileHandler.TraverseListener 遍历推送2;

    public void 搜索(String path) {
        FileHandler 文件处理 = new FileHandler();
        文件处理.搜索(path, file -> {
            if (!文件处理.目录 && file.length() >= 限制大小) {
                遍历推送2.file(file);
            }
        });
    }
}
