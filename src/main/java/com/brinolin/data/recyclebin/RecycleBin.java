/*
 * Adds, lists and deletes rows in the recycle bin table, where each row pairs a file name with its
 * restore path. Every instance shares one static helper, database handle and 数据库工具 wrapper. The
 * first constructor call creates them, and later calls reuse them.
 */
package com.brinolin.data.recyclebin;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.文件.数据库工具.数据库工具;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 回收站类
 * 对sqlite数据库的回收站表进行crud操作
 * 也可认为是管理回收站功能的类
 */
public class RecycleBin {
    public static RecycleBinDatabase sjk = null;
    public static 数据库工具 fz = null;
    public static SQLiteDatabase database = null;

    public RecycleBin(Context c) {
        // The null check keeps a second construction from opening the database again.
        if (sjk == null) {
            sjk = new RecycleBinDatabase(c, 1);
            database = sjk.getReadableDatabase();
            fz = new 数据库工具<>(database, new Object());
        }
    }

    /**
     * 增加一条数据到回收站表
     */
    public boolean add数据(String 文件名称, String 还原地址) {
        ContentValues cv = new ContentValues();
        cv.put(RecycleBin.sjk.lie2, 文件名称);//文件名
        cv.put(RecycleBin.sjk.lie3, 还原地址);//文件还原位置
        // insert returns -1 on failure, which the method reports as false.
        long xxid = database.insert(sjk.表名, null, cv);//返回这一行的id。 
        if (xxid != -1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 查询回收站所有数据
     */
    public List<HashMap<String, String>> 查询所有数据() {
        // Each row comes back as a map from column name to value.
        List<HashMap<String, String>> list = fz.查询所有数据(sjk.表名);
        return list;
    }

    /**
     * 根据文件名称 从回收站删除对应数据
     */
    public void 删除数据(String 原始地址) {
        List<Object> list = new ArrayList<>();
        list.add(原始地址);
        // Removes every row whose 文件名称 matches, so duplicate names all go. The value is bound
        // through the ? placeholder rather than pasted into the SQL.
        String 删除语句 = "delete from " + sjk.表名 + " where " + sjk.lie2 + "=?";
        fz.updateBySql(删除语句, list);
    }
}
