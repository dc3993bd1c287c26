/*
 * Opens 回收站.db at the version the caller passes and creates the one recycle bin table. RecycleBin
 * reads the table and column names from these instance fields.
 */
package com.brinolin.data.recyclebin;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** sqlite数据库表  对应的数据库类 */
public class RecycleBinDatabase extends SQLiteOpenHelper {
    public RecycleBinDatabase(Context context, int 版本) {
        super(context,"回收站.db",null,版本);
    }

    public String 表名 = "回收站";
    public String lie2 = "文件名称";
    public String lie3 = "还原路径";
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + 表名+ "(id integer primary key autoincrement," + lie2 + " text," + lie3 + " text,修改时间 int)");
    }
    /**
     * Empty, so a higher version number leaves the existing table and its rows as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
