package com.brinolin.tools;

import java.io.File;

import common.file.process.FileHandler;
import common.thread.ThreadPool;

/*
 * 扫描大文件
 * */

public class LargeFileScanAdapter {

    FindLargeFile 扫描 = new FindLargeFile();

    public void 设置大文件大小(int size) {
        扫描.限制大小 = size;
    }

    public void 扫描路径(String 路径, LargeFileScanCallback 扫描回调) {

        扫描.遍历推送2 = new FileHandler.TraverseListener() {
            @Override
            public void file(File f) {
                扫描回调.文件(f);
            }
        };
        // The search runs on ThreadPool, so 文件 and 扫描完成 callbacks arrive on a worker thread.
        ThreadPool.执行线程(() -> {
            扫描.搜索(路径);
            扫描回调.扫描完成();
        });
    }
}
