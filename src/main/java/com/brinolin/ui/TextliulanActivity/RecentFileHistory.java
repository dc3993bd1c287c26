/*
 * Holds one shared instance with a list of recently opened text file entries, a set of paths meant
 * to keep those entries unique, and memory counters with a 20 MiB limit.
 */
package com.brinolin.ui.TextliulanActivity;

import java.util.ArrayList;
import java.util.HashSet;

/**
* 最近打开的小文件
* */
public class RecentFileHistory {
    static public final RecentFileHistory 操作 = new RecentFileHistory();
    public static RecentFileHistory 获取操作() {
        return 操作;
    }

    // 已打开文件情况
    long totalMemory = 0;
    long maxMemory = 20*1024*1024;

    // 最近打开的文件
    public ArrayList<左侧滑文本文件管理结构> 最近记录文件 = new ArrayList<>();

    // 唯一文件路径
    public HashSet<String> 路径防重复 = new HashSet<>();
}
