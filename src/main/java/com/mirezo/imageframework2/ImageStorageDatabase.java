/*
 * Persists original-image records and their scaled copies in two SQLite tables. It rebuilds them
 * into a static map keyed by original file path. Writing inserts the original row, then one row
 * per entry of its scale map, all through the shared db field. Loading reads every original first,
 * then attaches each scaled row to the original whose path equals that row's 原图地址. Rows whose path
 * matches no original are dropped. One instance is reached through 获取操作, which creates it on first
 * use.
 */
package com.mirezo.imageframework2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.function.BiConsumer;

public class ImageStorageDatabase extends SQLiteOpenHelper {//其实可以说存放图片数据的
    SQLiteDatabase db;
    String originalInfoTable = "原图信息";
    String scaledInfoTable = "压缩图片信息";
    /**
     * Static and never cleared: each load adds to it, and a row with an already-seen path replaces
     * the earlier entry.
     */
    public static HashMap<String, ImageLoadInfo> 图片全部信息存放 = new HashMap();//原图信息和压缩图信息
    public static ImageStorageDatabase 操作;

    /**
     * Only the first caller's context is used; later contexts are ignored once the instance
     * exists.
     */
    public static ImageStorageDatabase 获取操作(Context context) {//获得实例
        if (操作 == null) {
            操作 = new ImageStorageDatabase(context);
        }
        return 操作;
    }

    public ImageStorageDatabase(Context context) {
        super(context, "图库框架数据库.db", null, 1);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Loading reads these columns by position, indexes 0 to 3 here and 0 to 6 in the scaled
        // table, so column order must stay as declared.
        db.execSQL("create table " + originalInfoTable + "(标识 int,文件地址 text,宽 int,高 int);");
        db.execSQL("create table " + scaledInfoTable + "(标识 int,文件地址 text,宽 int,高 int,原图标识 int,压缩倍数 int,原图地址 text);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void 新增原图信息和原图所有尺寸压缩信息(final ImageLoadInfo info) {
        db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("标识", info.标识);
        contentValues.put("文件地址", info.原图文件地址);
        contentValues.put("宽", info.原图宽);
        contentValues.put("高", info.原图高);
        db.insert(originalInfoTable, null, contentValues);
        // Each copy's row takes the original id from info.标识, not from the copy's own 原图标识 field.
        info.压缩不同倍数尺寸图片.forEach(new BiConsumer<Integer, ImageLoadInfo.ImageInfo>() {
            @Override
            public void accept(Integer integer, ImageLoadInfo.ImageInfo imageInfo) {
                添加原图压缩图片的信息(info.标识, imageInfo);
            }
        });
    }

    public void 添加原图压缩图片的信息(long originalId, ImageLoadInfo.ImageInfo info) {
        // Opens the database only when needed, so this also works when called on its own rather
        // than from the method above.
        if (db == null)
            db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("标识", info.标识);
        contentValues.put("文件地址", info.文件地址);
        contentValues.put("宽", info.宽);
        contentValues.put("高", info.高);
        contentValues.put("原图标识", originalId);
        contentValues.put("压缩倍数", info.压缩倍数);
        // This path is the only link used on reload; a null or unmatched value makes the row
        // disappear from the rebuilt map.
        contentValues.put("原图地址", info.原图地址);
        db.insert(scaledInfoTable, null, contentValues);
    }

    public HashMap<String, ImageLoadInfo> 初始取出所有数据() {
        db = getWritableDatabase();
        Cursor cursor = db.rawQuery("select*from " + originalInfoTable, null);
        while (cursor.moveToNext()) {
            ImageLoadInfo loadInfo = new ImageLoadInfo();
            loadInfo.标识 = cursor.getLong(0);
            loadInfo.原图文件地址 = cursor.getString(1);
            loadInfo.原图宽 = cursor.getInt(2);
            loadInfo.原图高 = cursor.getInt(3);
            图片全部信息存放.put(loadInfo.原图文件地址, loadInfo);
        }
        cursor.close();
        cursor = db.rawQuery("select*from " + scaledInfoTable, null);
        while (cursor.moveToNext()) {
            ImageLoadInfo.ImageInfo imageInfo = new ImageLoadInfo.ImageInfo();
            imageInfo.标识 = cursor.getLong(0);
            imageInfo.文件地址 = cursor.getString(1);
            imageInfo.宽 = cursor.getInt(2);
            imageInfo.高 = cursor.getInt(3);
            imageInfo.原图标识 = cursor.getInt(4);
            imageInfo.压缩倍数 = cursor.getInt(5);
            imageInfo.原图地址 = cursor.getString(6);
            ImageLoadInfo info = 图片全部信息存放.get(imageInfo.原图地址);
            if (info != null) {
                // Keyed by scale factor, so two stored rows with the same factor for one original
                // leave only the last one read.
                info.压缩不同倍数尺寸图片.put(imageInfo.压缩倍数, imageInfo);
            }
        }
        cursor.close();
        return 图片全部信息存放;


    }
}
