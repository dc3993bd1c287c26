/*
 * Measures storage space with StatFs: for a given path, for the internal data directory, and for
 * external storage, gated by its mount state. Each size is block count times block size.
 * SDCardInfo gathers one StatFs snapshot of the external path into text. StorageInfo describes a
 * volume by path and state string, and 获取存储设备 keeps only the volumes that are usable.
 */
package com.dorrora.storage;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 存储信息类
 */

public class StorageManager2
{


    /**
     * 内部存储位置
     */
    public static String 内存卡路径 = "---------";

    public String sd卡路径;
    private final String 设备存储信息 = "设备存储信息";
    public ArrayList<String> 存储设备 = new ArrayList<>();

    File[] externals;

    public StorageManager2(Context context)
    {
        // The external path is captured once here, and 获取SD卡信息 uses it rather than a path
        // argument.
        sd卡路径 = Environment.getExternalStorageDirectory().getPath();//获取sd卡路径
    }

    /**
     * 获取存储 总空间
     */
    public long 获取存储总空间(String path)
    {
        StatFs statFs = new StatFs(path);
        long blockSize = statFs.getBlockSizeLong();
        // getBlockCount is an int, but it is widened because blockSize is a long; for example,
        // 1,000,000 blocks × 4096 gives 4,096,000,000 bytes without int overflow.
        long totalBlockCount = statFs.getBlockCount() * blockSize;
        return totalBlockCount;
    }

    /**
     * 获取存储 可用空间大小
     */
    public long 获取存储可用大小(String path)
    {
        StatFs statFs = new StatFs(path);
        long blockSize = statFs.getBlockSizeLong();
        // Available blocks are those open to apps; this can be fewer than the free blocks, which
        // include reserved space.
        long availableBlock = statFs.getAvailableBlocks() * blockSize;
        return availableBlock;
    }

    /**
     * 获得手机内部空间大小
     */
    public long 获取手机内部空间大小()
    {
        // Measures the partition holding Environment.getDataDirectory(), which is internal
        // storage.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSizeLong();
        long totalBlockCount = statFs.getBlockCount() * blockSize;
        return totalBlockCount;
    }

    /**
     * 获得手机内部可用空间大小
     */
    public long 获取手机内部空间可用大小()
    {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSizeLong();
        long availableBlock = statFs.getAvailableBlocks() * blockSize;
        return availableBlock;
    }

    /**
     * 判断 SD卡 是否可用
     */
    public boolean isSDCardEnable()
    {
        // Only the fully mounted state counts; read-only or unmounted states return false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 获得手机外部总空间大小
     */
    public long 获取手机外部总空间大小()
    {
        if (isSDCardEnable())
        {
            File path = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(path.getPath());
            long blockSize = statFs.getBlockSizeLong();
            long totalBlockCount = statFs.getBlockCountLong() * blockSize;
            return totalBlockCount;
        }

        // -1 marks external storage that isn't mounted, which keeps it apart from a real size of
        // zero.
        return -1;
    }

    /**
     * 获取SD卡剩余空间 (KB)
     */
    public long 获取SD卡剩余空间(String path)
    {
        if (!isSDCardEnable()) return -1;
        StatFs statFs = new StatFs(path);
        // Bytes are divided by 1024 to give KB; for example, 250,000 available blocks × 4096 bytes
        // / 1024 gives 1,000,000.
        return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong() / 1024;
    }

    /**
     * 获取存储信息
     */
    public String 获取SD卡信息()
    {
        SDCardInfo info = new SDCardInfo();

        if (!isSDCardEnable())
        {
            // When not mounted, a plain message string is returned in place of the field listing.
            return "sdcard unable!";
        } else
        {
            info.isExist = true;
            StatFs sf = new StatFs(sd卡路径);
            info.totalBlocks = sf.getBlockCountLong();
            info.blockByteSize = sf.getBlockSizeLong();
            info.availableBlocks = sf.getAvailableBlocksLong();
            // availableBytes counts space usable by apps, freeBytes includes reserved blocks, and
            // totalBytes is the whole volume.
            info.availableBytes = sf.getAvailableBytes();
            info.freeBlocks = sf.getFreeBlocksLong();
            info.freeBytes = sf.getFreeBytes();
            info.totalBytes = sf.getTotalBytes();

            return info.toString();
        }
    }

    /**
     * 获取所有存储设备 过滤掉不可用的
     */

    @Deprecated
    public static List<StorageInfo> 获取存储设备(List<StorageInfo> list)
    {
        List<StorageInfo> ret_list = new ArrayList<StorageInfo>();

        for (StorageInfo storageInfo : list)
        {
            File file = new File(storageInfo.path);
            // All four checks must pass, so a volume that is missing, is not a directory, is not
            // writable or has a null or other state is dropped.
            if (file.exists() && file.isDirectory() && file.canWrite() && storageInfo.isMounted())
            {
                ret_list.add(storageInfo);
            }
        }

        return ret_list;
    }

    public void 获取内部存储路径(Context context)
    {
    }


    /**
     * Plain holder for one StatFs reading; toString prints each field on its own line as
     * name=value.
     */
    public class SDCardInfo
    {
        boolean isExist;
        long totalBlocks;
        long freeBlocks;
        long availableBlocks;
        long blockByteSize;
        long totalBytes;
        long freeBytes;
        long availableBytes;

        @Override
        public String toString()
        {
            return "isExist=" + isExist +
                    "\ntotalBlocks=" + totalBlocks +
                    "\nfreeBlocks=" + freeBlocks +
                    "\navailableBlocks=" + availableBlocks +
                    "\nblockByteSize=" + blockByteSize +
                    "\ntotalBytes=" + totalBytes +
                    "\nfreeBytes=" + freeBytes +
                    "\navailableBytes=" + availableBytes;
        }
    }

    public static class StorageInfo
    {
        public String path;
        /**
         * state stays null until set, and isMounted is then false.
         */
        public String state = null;
        public boolean isRemoveable = false;

        public StorageInfo(String path)
        {
            this.path = path;
        }

        public boolean isMounted()
        {
            // The constant is on the left, so a null state gives false instead of throwing.
            return "mounted".equals(state);
        }

        @Override
        public String toString()
        {
            return "StorageInfo [path=" + path + ", state=" + state + ", isRemoveable=" + isRemoveable + "]";
        }
    }
}
