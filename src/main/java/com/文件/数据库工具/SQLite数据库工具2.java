package com.文件.数据库工具;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * 打开任意一个SQLite数据库文件，查看表和表里的数据
 */
public class SQLite数据库工具2 {
    SQLiteDatabase database;

    /**
     * @param path 数据库的存储地址
     */
    public void 打开数据库文件(String path) {
        database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * 数据库里所有表的表名
     */
    public ArrayList<String> 查所有表() {
        ArrayList<String> 表名 = new ArrayList<>();
        Cursor cursor = database.rawQuery("select name from sqlite_master where type='table' order by name", null);
        while (cursor.moveToNext()) {
            表名.add(cursor.getString(0));
        }
        cursor.close();
        return 表名;
    }

    /**
     * 表的所有数据，第一行是列名，后面每行是一条数据
     */
    public ArrayList<ArrayList<String>> 取表所有数据2(String table) {
        ArrayList<ArrayList<String>> 表数据 = new ArrayList<>();
        Cursor cursor = database.rawQuery("select * from \"" + table.replace("\"", "\"\"") + "\"", null);
        ArrayList<String> 列名 = new ArrayList<>();
        for (String name : cursor.getColumnNames()) {
            列名.add(name);
        }
        表数据.add(列名);
        while (cursor.moveToNext()) {
            ArrayList<String> 行 = new ArrayList<>();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                if (cursor.getType(i) == Cursor.FIELD_TYPE_BLOB) {
                    行.add("[BLOB]");
                } else {
                    行.add(cursor.getString(i));
                }
            }
            表数据.add(行);
        }
        cursor.close();
        return 表数据;
    }
}
