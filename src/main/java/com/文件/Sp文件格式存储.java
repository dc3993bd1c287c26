/*
 * Stores and reads typed key/value pairs in a private SharedPreferences file named by the
 * constructor argument. Writers branch on the runtime type of each value, call the matching Editor
 * put method, then commit synchronously. The reader branches on the type of the default value to
 * pick the matching getter. The static helpers build a fresh instance per call, so they need no
 * prior setup. Boolean, Integer, Float, Long and String are the only types handled.
 */
package com.文件;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * sharedPreference也是Android提供的一种轻型的数据存储方式。而它的存储类型更像一种<key,value>的存储方式
 * 存储的文件名字就是构造时传入的fileName
 * 你可以在你的data/data/包名/下看到这一个文件夹了。
 */
public class Sp文件格式存储{
    Context context;
    String fileName;
    //本地的sharedprefence对象
    public SharedPreferences sp;
    public Sp文件格式存储(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
        // MODE_PRIVATE limits the file to this app's own uid.
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
    /**
     * Values of any other type, including null, put nothing, yet commit still runs and its result
     * is returned.
     */
    public boolean 存数据(String key,Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean){
            Boolean b = (Boolean) value;
            editor.putBoolean(key,b);
        }else if (value instanceof Integer){
            Integer i = (Integer) value;
            editor.putInt(key,i);
        }else if (value instanceof Float){
            Float f = (Float) value;
            editor.putFloat(key,f);
        }else if (value instanceof Long){
            Long l = (Long) value;
            editor.putLong(key,l);
        }else if (value instanceof String){
            String s = (String) value;
            editor.putString(key,s);
        }

        return editor.commit();
    }
    public boolean 存数据(Map<String, Object> map) {
        SharedPreferences.Editor editor = sp.edit();
        boolean flag=false;
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Boolean){
                Boolean b = (Boolean) value;
                editor.putBoolean(key,b);
            }else if (value instanceof Integer){
                Integer i = (Integer) value;
                editor.putInt(key,i);
            }else if (value instanceof Float){
                Float f = (Float) value;
                editor.putFloat(key,f);
            }else if (value instanceof Long){
                Long l = (Long) value;
                editor.putLong(key,l);
            }else if (value instanceof String){
                String s = (String) value;
                editor.putString(key,s);
            }
            // Commit runs once per entry, so flag keeps only the last commit's result; an empty
            // map skips the loop and returns false.
            flag=editor.commit();
        }
        return flag;
    }

    public Map<String, Object> 取所有数据() {
        // getAll returns Map<String, ?>, so this cast is unchecked; values come back as the boxed
        // types they were stored with.
        return (Map<String, Object>) sp.getAll();
    }

    public static boolean 存数据(Context context, String fileName, Map<String, Object> map) {
        return new Sp文件格式存储(context, fileName).存数据(map);
    }

    public static Map<String, Object> 取数据(Context context, String fileName) {
        return new Sp文件格式存储(context, fileName).取所有数据();
    }

    /**
     * 获取一个value,取出的类型由defaultvalue的类型决定
     * 也就是说你保存的值和你读取的值要类型相同
     */
    public Object 取数据(String key,Object defaultValue) {
        Object object=null;
        // A null default gives no type to choose a getter by, so it is rejected.
        if (defaultValue==null){
            throw  new RuntimeException("不能传null");
        }
        if (defaultValue instanceof Boolean){
            Boolean b = (Boolean) defaultValue;
            return sp.getBoolean(key,b);
        }else if (defaultValue instanceof Integer){
            Integer i = (Integer) defaultValue;
            return sp.getInt(key,i);
        }else if (defaultValue instanceof Float){
            Float f = (Float) defaultValue;
            return sp.getFloat(key,f);
        }else if (defaultValue instanceof Long){
            Long l = (Long) defaultValue;
            return sp.getLong(key,l);
        }else if (defaultValue instanceof String){
            String s = (String) defaultValue;
            return sp.getString(key,s);
        }
        // Reached only for a default of an unhandled type, such as Double, which returns null.
        return object;
    }
}
