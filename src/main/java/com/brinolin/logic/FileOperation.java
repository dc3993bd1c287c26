package com.brinolin.logic;

import com.brinolin.data.Constants;
import com.brinolin.ui.Main.MainActivity.swipe.filewindow.WindowPageParams;

import java.util.ArrayList;
import java.util.List;

import common.file.process.model.FileInfo;

public class FileOperation {
    /**
     * Private, so instance is the only object.
     */
    private FileOperation() {
    }

    public List<FileInfo> clipboard = new ArrayList<>();


    @Deprecated
    public WindowPageParams operationUi;
    /**
     * Static, while clipboard belongs to the instance. Both are set together by the methods below.
     */
    public static int clipboardMode = Constants.复制文件;


    public void addCopyFiles(List<FileInfo> files) {
        clipboardMode = Constants.复制文件;
        // Each call replaces the previous selection instead of adding to it.
        clipboard.clear();
        clipboard.addAll(files);
    }

    public void addMoveFiles(List<FileInfo> files) {
        clipboardMode = Constants.移动文件;
        clipboard.clear();
        clipboard.addAll(files);
    }


    public static final FileOperation instance = new FileOperation();
}
