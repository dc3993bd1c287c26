package com.brinolin.tools;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

/**
 * 从系统媒体数据库查询音乐、视频、图片文件，放到线程池执行，查完回调
 */
public class FileDataQuery implements Runnable {
    Context context;
    ListenerCallback 回调;
    public ArrayList<File> 音乐 = new ArrayList<>();
    public ArrayList<File> 视频 = new ArrayList<>();
    public ArrayList<File> 图片 = new ArrayList<>();

    public FileDataQuery(Context context) {
        this.context = context;
    }

    public void 文件数据查询回调(ListenerCallback 回调) {
        this.回调 = 回调;
    }

    @Override
    public void run() {
        音乐 = 查询(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.DATA);
        视频 = 查询(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA);
        图片 = 查询(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA);
        if (回调 != null) {
            回调.查询完毕();
        }
    }

    /**查一类媒体文件的路径*/
    ArrayList<File> 查询(Uri uri, String 路径列) {
        ArrayList<File> 文件 = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(uri, new String[]{路径列}, null, null, null);
        while (cursor != null && cursor.moveToNext()) {
            文件.add(new File(cursor.getString(0)));
        }
        if (cursor != null) {
            cursor.close();
        }
        return 文件;
    }

    public interface ListenerCallback {
        void 查询完毕();
    }
}
