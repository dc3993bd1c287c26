/*
 * Moves deleted files into a hidden temporary directory on the same storage volume instead of
 * removing them. Each move is recorded in a database. The constructor creates that directory on
 * each known storage path and adds /sdcard to the list. It then purges records older than 30 days
 * on a pool thread. loadTrashFiles fills allFiles from the database, and restoreAll and deleteAll
 * walk that list, so it must have run first. Restoring moves a file back and deletes its record.
 * Deleting removes the record and then the file.
 */
package com.brinolin.logic;

import com.dorrora.文件.安卓存储操作;
import com.dorrora.storage.DocumentsUtils;
import com.dorrora.storage.SdCardFileManager;
import com.dorrora.storage.StorageManager2;
import com.文件.数据库工具.数据库工具;
import com.brinolin.Application.ActivityContextSingleton;
import com.brinolin.Application.MyApplication;
import com.brinolin.model.TrashEntry;
import common.thread.ThreadPool;
import com.brinolin.data.database.DeleteFileDatabase;
import common.file.process.FileHandler;
import common.statics.TimeCalc;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TrashManager {
    int expireDays = 30;
    /**
     * The relative path is used when creating the directory under each storage root. The other
     * path is appended to the matched mount point when a file is moved.
     */
    String tempDirRelativePath = "/Android/.临时目录",
            tempDirPath = "/Android/.临时目录";
    List<TrashEntry> allFiles;
    FileHandler fileHelper = new FileHandler();
    SdCardFileManager sdCardHelper = new SdCardFileManager(ActivityContextSingleton.单例.context);
    DeleteFileDatabase trashDatabase = ActivityContextSingleton.单例.临时目录数据库();
    数据库工具<TrashEntry> dbHelper = new 数据库工具<>(trashDatabase.getReadableDatabase(),
            new TrashEntry());
    List<StorageManager2.StorageInfo> storageList;

    public TrashManager() {
        // storageList refers to the shared 安卓存储操作.所有存储路径 list, so the /sdcard entry added below
        // goes into that list.
        storageList = 安卓存储操作.所有存储路径;
        /**
         * 创建目录
         */
        for (StorageManager2.StorageInfo unit : storageList) {
            File file = new File(unit.path, tempDirRelativePath);
            if (!file.exists()) {
                file.mkdirs();
            }
        }

        /**
         *  加入 /sdcard 路径
         */
        File file = new File("/sdcard");
        if (file.exists()) {
            // /sdcard is appended after the directory loop, so no temporary directory is created
            // through it here. Because it is last, any earlier storage path that matches wins in
            // moveToTrash.
            storageList.add(new StorageManager2.StorageInfo(file.toString()));
        }

        /**
         * 清除过期项
         */

        ThreadPool.执行线程(new Runnable() {
            @Override
            public void run() {
                List<TrashEntry> entries = loadTrashFiles();
                /* 获取当前时间 */
                long currentTime = System.currentTimeMillis();

                /* 删除移动时间超过 30天 的文件 */
                for (TrashEntry entry : entries) {
                    // 计算时间 stores its result in the static TimeCalc.总天, which is then compared
                    // with 30.
                    TimeCalc.计算时间(currentTime - entry.修改时间);
                    if (TimeCalc.总天 > 30) {
                        deleteFromTrash(entry);
                    }
                }
            }
        });
    }

    /**
     * 从数据库读取临时目录中的文件记录
     */
    public List<TrashEntry> loadTrashFiles() {
        List<HashMap<String, String>> allData = dbHelper.查询所有数据(DeleteFileDatabase.表);
        allFiles = new ArrayList<>();

        TrashEntry tempDeleteFile;
        for (HashMap<String, String> record : allData) {
            tempDeleteFile = new TrashEntry();
            // A missing or non-numeric id makes parseInt throw and aborts loading.
            tempDeleteFile.id = Integer.parseInt(record.get("id"));
            tempDeleteFile.临时地址 = record.get("临时地址");
            tempDeleteFile.还原地址 = record.get("还原地址");
            String savedModifiedTime = record.get("修改时间");
            // A record without a time gets 0. For example, currentTime - 0 is the whole epoch
            // span, so the next purge removes it.
            if (savedModifiedTime == null) savedModifiedTime = "0";
            tempDeleteFile.修改时间 = Long.parseLong(savedModifiedTime);
            allFiles.add(tempDeleteFile);
        }

        return allFiles;
    }

    public void moveToTrash(File sourceFile) {
        String sourcePath = sourceFile.toString();
        //确定文件寄存所在存储器
        String mountPoint = "";
        // The first storage path contained anywhere in the source path is used. If none matches,
        // mountPoint stays "" and the target is built from tempDirPath alone.
        for (StorageManager2.StorageInfo unit : storageList) {
            if (sourcePath.contains(unit.path)) {
                mountPoint = unit.path;
                break;
            }
        }

        //确定文件存放目标
        File destFile;
        // Numbered subfolders keep same-named files apart. If .../1/a.txt exists, .../2/a.txt is
        // tried next. The loop ends at the first free slot whether or not the move succeeds.
        int count = 1;
        while (true) {
            destFile = new File(mountPoint + tempDirPath + "/" + count + "/" + sourceFile.getName());
            if (!destFile.exists()) {
                File destParent = destFile.getParentFile();
                if (!destParent.exists()) destParent.mkdirs();
                // Paths under StorageDetails.内存卡路径 are moved through DocumentsUtils. Others use
                // File.renameTo. A failed move records nothing.
                boolean moved;
                if (sourceFile.toString().contains(StorageManager2.内存卡路径)) {
                    moved = DocumentsUtils.renameTo(MyApplication.context, sourceFile, destFile);
                } else {
                    moved = sourceFile.renameTo(destFile);
                }
                if (!moved) {
                    break;
                }

                /* 记录文件移动信息 */
                long currentTime = System.currentTimeMillis();
                /* 加入到 已删除文件列表中 */
                TrashEntry deleteFile = new TrashEntry();
                deleteFile.临时地址 = destFile.toString();
                deleteFile.还原地址 = sourceFile.toString();
                deleteFile.修改时间 = currentTime;

                /* 保存 移动文件数据 到数据库中 */
                dbHelper.保存一条数据(deleteFile);
                break;
            }
            count++;
        }
    }

    public void restoreFile(TrashEntry restoreFile) {
        String tempPath = restoreFile.临时地址;
        File tempFile = new File(tempPath);

        String restorePath = restoreFile.还原地址;
        File restoreFile2 = new File(restorePath);


        //重命名
        int count = 0;
        // Name clashes are resolved by prefixing a counter to the current name. For example, a.txt
        // becomes 0a.txt, and if that exists it becomes 10a.txt.
        while (restoreFile2.exists()) {
            restoreFile2 = new File(restoreFile2.getParent(), count + restoreFile2.getName());
            count++;
        }
        //移动文件
        boolean moved;
        if (tempPath.contains(StorageManager2.内存卡路径)) {
            moved = DocumentsUtils.renameTo(MyApplication.context, tempFile, restoreFile2);
        } else {
            moved = tempFile.renameTo(restoreFile2);
        }

        //移除数据库对应数据（移动失败时保留，文件仍在垃圾桶中）
        if (moved) {
            dbHelper.删除一条数据(restoreFile.id);
        }
    }

    /**
     * 从临时目录中删除文件
     */
    public boolean deleteFromTrash(TrashEntry deleteFile) {
        // The record is removed before the file. The returned value reflects only the database
        // deletion, not whether the file was deleted.
        int deletedCount = dbHelper.删除一条数据(deleteFile.id);
        File tempFile = new File(deleteFile.临时地址);
        if (deleteFile.临时地址.contains(StorageManager2.内存卡路径)) {
            sdCardHelper.删除文件(tempFile);
        } else {
            fileHelper.删除文件(tempFile);
        }
        return deletedCount > 0;
    }

    public void restoreAll() {
        // Entries are not removed from allFiles, so the list still holds restored items until
        // loadTrashFiles runs again.
        for (TrashEntry restoreFile : allFiles) {
            restoreFile(restoreFile);
        }
    }

    public void deleteAll() {
        int count = allFiles.size();
        for (int i = 0; i < count; i++) {
            TrashEntry deleteFile = allFiles.get(i);
            deleteFromTrash(deleteFile);
        }
    }
}
