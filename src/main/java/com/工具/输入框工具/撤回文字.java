/*
 * Plain record of one text edit: its operation code, cursor positions (-1 until set), the removed
 * text and, for replacements, the new text.
 */
package com.工具.输入框工具;

public class 撤回文字 {
    public int 编辑位置前 = -1;
    public int 编辑位置后 = -1;
    public String 文字;
    public int 撤回操作;
    public static final int 增加 = 1;
    public static final int 删除 = 2;
    public static final int 替换 = 3;
    public String 替换后 = "";//替换后的新文字

}
