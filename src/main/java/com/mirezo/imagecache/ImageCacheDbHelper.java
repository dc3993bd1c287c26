/*
 * Creates the version-1 SQLite database for the network image cache, with one table pairing a
 * saved file path with its source url; upgrades do nothing.
 */
package com.mirezo.imagecache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ImageCacheDbHelper extends SQLiteOpenHelper {
    public ImageCacheDbHelper(Context context) {
        super(context, "图片缓存.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // NetImageCacheUtils writes one row per started download and reads this table before
        // deciding to download.
        db.execSQL("create table 图片缓存(id integer primary key autoincrement ," +
                "图片路径 text,图片网址 text);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
