package com.brinolin.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Helper for the TrashEntry table in 临时数据.db, at version 1. Each row pairs a temporary path with its
 * restore path.
 */
public class DeleteFileDatabase extends SQLiteOpenHelper {
    public static String 表 = "TrashEntry";
    public DeleteFileDatabase(Context context) {
        super(context,"临时数据.db",null,1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + 表
                + "(id integer primary key autoincrement,临时地址 text,还原地址 text,修改时间 int)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
