/*
 * Maps plain Java objects to SQLite rows by reflection. The simple class name of the object given
 * to the constructor is the table name, and its declared field names are the column names. Reads
 * create new instances and set each field from the column of the same name. Writes put every
 * non-static, non-null field into ContentValues as a string. The constructor must run first, since
 * the other methods use the db, table name and class it sets.
 */
package com.文件.数据库工具;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 此工具只支持单表，表名取实体类的类名
 * 另外提供添加单个对象的添加或查询
 * 警告：该工具都是关于表的操作，关于db的操作请另外过来
 */
public class 数据库工具<T> {
    SQLiteDatabase db;
    public T t;
    String tableName;
    Class<?> aClass;
    /**
     * 这是核心步骤，先把实体类类型载入装好反射
     */
    public 数据库工具(SQLiteDatabase database,
                  T object) {
        db = database;
        t = object;
        // aClass drives the table name and the reads, so every read builds objects of this exact
        // runtime class.
        aClass = object.getClass();
        tableName = aClass.getSimpleName();
        Field[] declaredFields = aClass.getDeclaredFields();
        for (Field field : declaredFields) {
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
        }
    }

    public void 往末尾增加列(String columnName) {
        // The column name is concatenated into the SQL as given and added with type varchar at the
        // end of the table.
        String sql = "alter table " + tableName + " add column " + columnName + " varchar";
        db.execSQL(sql);
    }

    public boolean updateBySql(String sql, List<Object> params) {
        // The params are bound in list order to the ? marks in sql.
        db.execSQL(sql, params.toArray());
        return false;
    }

    /**
     * 用哈希表装一样数据，只适用于单表
     * 弃用，请使用通用方法
     */
    @Deprecated
    public List<HashMap<String, String>> 查询所有数据(String tableName) {
        List<HashMap<String, String>> listobj = new ArrayList<>();
        String sql = "select *from " + tableName;
        Cursor cursor = db.rawQuery(sql, null);
        // Every column is read with getString, so each map holds text values keyed by column name,
        // one map per row.
        int length = cursor.getColumnCount();
        while (cursor.moveToNext()) {
            HashMap<String, String> map = new HashMap<>();
            for (int i = 0; i < length; i++) {
                String columnName = cursor.getColumnName(i);
                map.put(columnName, cursor.getString(i));
            }
            listobj.add(map);
        }
        cursor.close();
        return listobj;
    }

    /**
     * 拿全部
     */
    public List<T> 查询所有数据() {
        List<T> listobj = new ArrayList<>();
        Cursor cursor = null;
        try {
            String sql = "select *from " + tableName;
            cursor = db.rawQuery(sql, null);
            int length = cursor.getColumnCount();
            Object tmp;
            while (cursor.moveToNext()) {
                // newInstance needs an accessible no-argument constructor on the entity class.
                tmp = (T) this.aClass.newInstance();
                for (int i = 0; i < length; i++) {
                    String columnName = cursor.getColumnName(i);
                    // Each column name must match a declared field; if one doesn't,
                    // NoSuchFieldException ends the loop and the rows built so far are returned.
                    Field field = this.aClass.getDeclaredField(columnName);
                    Object string = cursor.getString(i);
                    // The value comes from getString, so a matching field has to accept a String.
                    field.set(tmp, string);
                }
                listobj.add((T) tmp);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } finally {
            // finally closes the cursor on every path, including the caught exceptions.
            if (cursor != null) {
                cursor.close();
            }
        }
        return listobj;
    }

    /****************************************************
     *通用操作
     ***************************************************/

    /**
     * 增一
     */
    public void 保存一条数据(T o) {
        // Inserts into the table named after o's class. Static fields are constants, not columns, and
        // are skipped. Null fields are left out, so those columns take their default. Other values are
        // stored as their string form through "" + value.
        Class<?> clazz = o.getClass();
        String name = clazz.getSimpleName();
        Field[] fields = clazz.getDeclaredFields();
        ContentValues contentValues = new ContentValues();
        Object o1 = null;
        for (Field field : fields) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            try {
                //获取该字段的变量值
                o1 = field.get(o);
                //sql中建议不要空赋值，存null
                if (o1 != null) {
                    contentValues.put(field.getName(), "" + o1);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        db.insert(name, null, contentValues);
    }/**
     * 根据一对象   存入特定的表里面
     */
    public void 保存一条数据2(String tableName,T o) {
        // Same as 保存一条数据, except the table name comes from the argument instead of the class name.
        Class<?> clazz = o.getClass();
        clazz.getSimpleName();
        Field[] fields = clazz.getDeclaredFields();
        ContentValues contentValues = new ContentValues();
        Object o1 = null;
        for (Field val : fields) {
            if (Modifier.isStatic(val.getModifiers())) {
                continue;
            }
            if (!val.isAccessible()) {
                val.setAccessible(true);
            }
            try {
                //获取该字段的变量值
                o1 = val.get(o);
                //sql中建议不要空赋值，存null
                if (o1 != null) {
                    contentValues.put(val.getName(), "" + o1);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        db.insert(tableName, null, contentValues);
    }
    /**
     * 删除表中的一条数据
     */
    public int 删除一条数据(Integer id) {
        // Deletes rows whose id column equals the given value as text and returns the number of
        // rows removed; a null id becomes the text "null".
        int whereClause = db.delete(tableName, "id=?", new String[]{"" + id});
        return whereClause;
    }
}
