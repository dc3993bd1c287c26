package com.brinolin.model;

import com.brinolin.dataadapter.重复文件窗口RecyclerView中的展开重复列表适配;

import java.io.File;

/**
 * 用于表示文件的对象
 */
@Deprecated
public class FileInfo<T>  {


    public String fileName,
            pinyinFileName;
    public long createTime,
            modifiedTime;
    public boolean selected;

    /* 文件信息 */
    public File file;
    public String filePath;
    public long fileSize;
    public boolean isFile;

    /**
     * 特定功能附带的对象
     */
    @Deprecated
    public T object;

    /* 文件重复列表 */
    public 重复文件窗口RecyclerView中的展开重复列表适配 expandDuplicateAdapter;


    public FileInfo() {
        filePath = "";
        fileName = "";
        pinyinFileName = "";
        isFile = false;
        selected = false;
        // -1 marks a size that has not been read yet, so isLargerThan ranks it below any real
        // size, including 0.
        fileSize = -1;
        createTime = modifiedTime = 0L;
    }


    /**
     * 判断文件大小是否大于另一个文件
     */
    @Deprecated
    public boolean isLargerThan(FileInfo bean) {
        // bean must not be null. Equal sizes give false.
        return fileSize > bean.fileSize;
    }

}
