/*
 * One recorded edit for undo and redo: its kind (1 add, 2 delete, 3 replace), the affected text
 * and where it starts, plus a second text and a second number that only replacements fill in.
 */
package com.view.inputbox;

public class 撤回文字 {
    /**
     * 类型 1 增加 2 删除 3 替换
     */
    public int 撤回操作;
    /**
     * 文字
     */
    public String 文字;

    public final static int 增加 = 1;
    public final static int 删除 = 2;
    public final static int 替换 = 3;

    /**
     * 下标前
     */
    public int 编辑位置前 = 0;
    /**
     * 下标后
     */
    public int 编辑位置后 = 0;

    public String 文字2 = "";

}
