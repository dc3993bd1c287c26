package com.brinolin.data;

import com.file.FileUtil;

public class Constants {
    public final static String 回收站路径 = FileUtil.手机内存根目录 + "/Android/data/com.brinolin.ui/回收站";

    /**
     * Operation codes: 0 means copy and 1 means move.
     */
    public static int 复制文件 = 0;
    public static int 移动文件 = 1;
}
