package com.brinolin.tools;

import android.content.Context;

import com.brinolin.logic.LogicSingletonManager;
import com.brinolin.logic.TrashManager;
import com.dorrora.storage.SdCardFileManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import common.file.process.FileHandler;
import common.thread.ThreadPool;

/**
 * 安卓文件的删除、复制，内存卡上的文件也能处理
 */
public class 安卓文件处理适配 {
    Context context;

    public 安卓文件处理适配(Context context) {
        this.context = context;
    }

    /**
     * 在线程池中删除文件，回调也在线程池中执行
     * @param 放回收站 true 移到回收站临时目录，false 彻底删除
     */
    public void 删除文件(List<File> 文件列表, boolean 放回收站, 删除文件回调 回调) {
        ThreadPool.执行线程(() -> {
            if (放回收站) {
                TrashManager 回收站 = LogicSingletonManager.lj.删除文件处理();
                for (File file : 文件列表) {
                    回调.删除中文件(file);
                    回收站.moveToTrash(file);
                    if (file.exists()) {
                        回调.删除失败(file.toString());
                    }
                }
            } else {
                SdCardFileManager 内存卡文件 = new SdCardFileManager(context);
                内存卡文件.回调指针 = new FileHandler.FileHandlerCallback() {
                    @Override
                    public void 处理文件回调(File file) {
                        回调.删除中文件(file);
                    }

                    @Override
                    public void 处理失败(String 文件) {
                        回调.删除失败(文件);
                    }
                };
                内存卡文件.删除文件(文件列表);
            }
            回调.删除完成();
        });
    }

    /**
     * 复制文件，目标文件已存在时覆盖；失败时删除已开始写入的不完整目标文件
     */
    public void 复制或覆盖文件(File src, File dest) {
        boolean 已打开目标 = false;
        try (FileInputStream 输入 = new FileInputStream(src);
             FileOutputStream 输出 = new FileOutputStream(dest)) {
            已打开目标 = true;
            byte[] 数据 = new byte[8192];
            int len;
            while ((len = 输入.read(数据)) != -1) {
                输出.write(数据, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (已打开目标) {
                dest.delete();
            }
        }
    }

    public interface 删除文件回调 {
        void 删除中文件(File 文件);

        void 删除失败(String 路径);

        void 删除完成();
    }
}
