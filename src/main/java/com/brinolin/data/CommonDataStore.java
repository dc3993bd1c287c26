/*
 * Keeps the shortcut directory list in the static 快捷文件 list and mirrors it to a text file in the
 * app data directory, one path per line. 初始 loads that file once per process. Each change then
 * rewrites the whole file through 保存 and fires 回调. The instance methods work on static state, so
 * they are reached through 实例.
 */
package com.brinolin.data;

import android.content.Context;

import com.dorrora.文件.安卓存储操作;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import 通用.数据处理.文字处理.文字.字符工具;

/**储存常用数据
 * 比如快捷目录列表
 */
public class CommonDataStore {
    public final static CommonDataStore 实例 = new CommonDataStore();
    /**
     * Shared by every caller. The list is filled by 初始 and then changed in place by the instance
     * methods.
     */
    public volatile static ArrayList<File> 快捷文件 = new ArrayList<>();//保存的快捷文件集合
    static String 存储文件 = "快捷目录.txt";
    static File 快捷文件f = null;

    public static void 初始(Context c) {
        // 快捷文件f is set only here, so later calls skip the load and cannot add the same lines
        // twice.
        if (快捷文件f == null) {
            存储文件 = "快捷目录.txt";
            // 初始 must run before any save: until then 存储文件 holds only the bare name, and 保存 would
            // write to that relative path.
            存储文件 = 安卓存储操作.datadata应用目录路径(c) + "/" + 存储文件;
            快捷文件f = new File(存储文件);
            if (!快捷文件f.exists()) {
                try {
                    快捷文件f.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String ss = 字符工具.读文本文件(存储文件);
            if (ss != null && !ss.equals("")) {
                String[] ss2 = ss.split("\n");
                for (int i = 0; i < ss2.length; i++) {
                    // Trimming drops a trailing carriage return or spaces, so a line such as
                    // "/sdcard/a " becomes the File "/sdcard/a".
                    String s = ss2[i].trim();
                    快捷文件.add(new File(s));
                }
            }
        }
    }

    @Deprecated
    public void 存快捷文件列表(List<File> ms) {
        // Appends each path from ms that is not already listed, comparing with toString. For
        // example, a list of [/a] plus ms [/a, /b, /b] gives [/a, /b]: the second /b matches the
        // /b added just before it.
        for (int i = 0; i < ms.size(); i++) {
            File ff = ms.get(i);
            int j = 0;
            for (; j < 快捷文件.size(); j++) {
                String s = 快捷文件.get(j).toString();
                if (s.equals(ff.toString())) {
                    break;
                }
            }
            if (j == 快捷文件.size()) {
                快捷文件.add(ff);
            }
        }
        保存();
    }

    /**
     * Writes one path per line; an empty list empties the file.
     */
    private void 保存() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 快捷文件.size(); i++) {
            s.append(快捷文件.get(i));
            s.append("\n");
        }
        String ss = s.toString();
        if (!ss.equals("")) {
            ss = ss.substring(0, ss.length() - 1);
        }
        字符工具.存文本文件(存储文件, ss);
        // Runs after every write, including a write of an empty list.
        回调.快捷文件数据更新();
    }

    public void 删除快捷文件(int i) {
        // An index outside the list throws before anything is saved.
        快捷文件.remove(i);
        保存();
    }

    /**
     * Does nothing by default. Replace it to hear about each save.
     */
    public OperationCallback 回调 = new OperationCallback() {
        @Override
        public void 快捷文件数据更新() {

        }
    };

    public interface OperationCallback {
        public void 快捷文件数据更新();//快捷目录文件保存后回调
    }
}
