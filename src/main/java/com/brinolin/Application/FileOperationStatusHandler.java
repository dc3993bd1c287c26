/*
 * Shared registry of file-operation progress. The static instance 文件操作处理 holds a list of status
 * records. Each add method creates a record with its type preset, appends it to the list and
 * returns it, so a worker can update the volatile fields while other code reads them through the
 * list. Callbacks can be collected in 回调存放, and hd is a default whose methods do nothing.
 */
package com.brinolin.Application;

import java.util.ArrayList;

public class FileOperationStatusHandler {

    public ArrayList<FileOperationStatus> 文件状态列表 = new ArrayList<>();

    public ArrayList<Callback> 回调存放 = new ArrayList<>();

    public final static FileOperationStatusHandler 文件操作处理 = new FileOperationStatusHandler();

    public interface Callback{
        void 处理结果(int 结果);
        void 文件量(long 文件数量);
        void 文件地址(String 地址);
    }

    public Callback hd = new Callback() {
        @Override
        public void 处理结果(int 结果) {

        }

        @Override
        public void 文件量(long 文件数量) {

        }

        @Override
        public void 文件地址(String 地址) {

        }
    };


    public static class FileOperationStatus {
        /**
         * These are plain static ints, not final, so they can be reassigned; 操作文件类型 and 操作结果 hold
         * these codes.
         */
        public static int 复制文件 = 1;
        public static int 删除文件 = 2;
        public static int 处理文件失败 = 3;
        public static int 处理文件完成 = 4;
        public static int 处理中 = 5;
        public static int 移动文件 = 6;

        // 字段可能被多个线程读写，故用 volatile

        public volatile int 操作文件类型 = 复制文件;        //当前任务类型：复制文件、删除文件、移动文件
        public volatile int 操作结果 = 处理中;         //任务状态：处理中、处理文件失败、处理文件完成
        public volatile long 总大小;    //总大小
        public volatile long 当前处理大小;
        public volatile String 文件1 = null;
        public volatile String 文件2 = null;
        public volatile long 操作文件数量 = 0;
    }

    /**
     * No method of this class removes records, so the list grows by one with each operation added.
     */
    public FileOperationStatus 添加复制文件操作状态() {
        FileOperationStatus fileOperationStatus = new FileOperationStatus();
        fileOperationStatus.操作文件类型 = FileOperationStatus.复制文件;
        文件状态列表.add(fileOperationStatus);
        return fileOperationStatus;
    }

    public FileOperationStatus 添加删除文件操作状态() {
        FileOperationStatus fileOperationStatus = new FileOperationStatus();
        fileOperationStatus.操作文件类型 = FileOperationStatus.删除文件;
        文件状态列表.add(fileOperationStatus);
        return fileOperationStatus;
    }

}
