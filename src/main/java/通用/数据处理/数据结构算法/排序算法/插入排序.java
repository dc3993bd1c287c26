/*
 * Holds an integer LinkedList; the insert method returns without changing it.
 */
package 通用.数据处理.数据结构算法.排序算法;

import java.util.LinkedList;

public class 插入排序 {

    LinkedList<Integer> integers = new LinkedList<>();

    public void 插入数字排骨(int 数字) {
    }
}
