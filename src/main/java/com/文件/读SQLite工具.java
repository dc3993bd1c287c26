/*
 * Opens an SQLite file at the given path for reading and writing and keeps the handle.
 */
package com.文件;

import android.database.sqlite.SQLiteDatabase;

//用于连接数据库
public class 读SQLite工具 {
    SQLiteDatabase database;
    /**
     * @param path 数据库的存储地址
     */
    public void 打开数据库文件(String path){
        database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
    }
}
