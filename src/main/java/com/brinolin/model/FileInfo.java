/*
 * Holds one file's name, path, size, times and selection flag for lists. It also carries an
 * attached object of type T and an adapter for the file's expandable duplicate list.
 */
package com.brinolin.model;

import com.brinolin.数据适配.重复文件窗口RecyclerView中的展开重复列表适配;

import java.io.File;

/**
 * 用于表示文件的对象
 */
@Deprecated
public class FileInfo<T>  {


    public String 文件名,
            pinyinFileName;
    public long 创建时间,
            modifiedTime;
    public boolean 选中;

    /* 文件信息 */
    public File file;
    public String 文件地址;
    public long 文件大小;
    public boolean isFile;

    /**
     * 特定功能附带的对象
     */
    @Deprecated
    public T object;

    /* 文件重复列表 */
    public 重复文件窗口RecyclerView中的展开重复列表适配 展开重复列表适配;


    public FileInfo() {
        文件地址 = "";
        文件名 = "";
        pinyinFileName = "";
        isFile = false;
        选中 = false;
        // A size of -1 means unset. isLargerThan compares raw values, so an unset size compares
        // smaller than any real one.
        文件大小 = -1;
        创建时间 = modifiedTime = 0L;
    }


    /**
     * 判断文件大小是否大于另一个文件
     */
    @Deprecated
    public boolean isLargerThan(FileInfo bean) {
        return 文件大小 > bean.文件大小;
    }

}
