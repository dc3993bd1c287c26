/*
 * Queries the external audio table of the MediaStore and copies each row's name, duration, size
 * and path into a list of 媒体结构. A null cursor gives an empty list.
 */
package com.文件.媒体数据库;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 适用于多媒体数据库文件读取
 */
public class 读媒体数据库 {
    public List<媒体结构> 读音频文件(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Uri resoureUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String projection[] = new String[]{
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.ARTIST
        };
        List<媒体结构> arrayList = new ArrayList<>();
        Cursor cursor = resolver.query(resoureUri, projection, null, null, null);
        while (cursor != null && cursor.moveToNext()) {
            媒体结构 mediaInfo=new 媒体结构();
            // Column indexes follow the order of the projection array: 0 name, 1 duration, 2 size,
            // 3 path.
            String fileName = cursor.getString(0);
            long duration = cursor.getLong(1);
            long fileSize = cursor.getLong(2);
            String filePath = cursor.getString(3);
            mediaInfo.文件名=fileName;
            mediaInfo.时长=duration;
            mediaInfo.文件大小=fileSize;
            mediaInfo.文件地址=filePath;
            // 文件类型 keeps its default 声音, which fits this audio-only query.
            arrayList.add(mediaInfo);
        }
        // The cursor is closed only after every row has been copied.
        if (cursor != null) {
            cursor.close();
        }
        return arrayList;
    }
}
