/*
 * A single shared instance acts as the paste clipboard for files. The static 常量 records whether
 * the next paste should copy or move them.
 */
package com.brinolin.logic;

import com.brinolin.data.Constants;
import com.brinolin.ui.Main.MainActivity.swipe.filewindow.WindowPageParams;

import java.util.ArrayList;
import java.util.List;

import 通用.文件.文件处理.结构.文件信息;

public class FileOperation {
    private FileOperation() {
    }

    public List<文件信息> 粘贴板 = new ArrayList<>();


    @Deprecated
    public WindowPageParams 操作界面;
    public static int 常量 = Constants.复制文件;


    public void 添加复制文件(List<文件信息> files) {
        常量 = Constants.复制文件;
        // Clearing first means a new copy or cut replaces the previous selection instead of adding
        // to it.
        粘贴板.clear();
        粘贴板.addAll(files);
    }

    public void 添加移动文件(List<文件信息> files) {
        常量 = Constants.移动文件;
        粘贴板.clear();
        粘贴板.addAll(files);
    }


    public static final FileOperation 操作 = new FileOperation();
}
