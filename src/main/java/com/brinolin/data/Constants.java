/*
 * Recycle bin folder path and copy/move operation codes.
 */
package com.brinolin.data;

import com.文件.文件读写;

public class Constants {
    public final static String 回收站路径 = 文件读写.手机内存根目录 + "/Android/data/com.brinolin.ui/回收站";

    public static int 复制文件 = 0;
    public static int 移动文件 = 1;
}
