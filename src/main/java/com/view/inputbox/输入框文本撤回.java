/*
 * Keeps an undo and redo history of text edits as a list of 撤回文字 entries, with 撤回下标 as a cursor
 * one past the last applied entry. The three recording methods first cut off everything at or
 * after the cursor, then append the new entry and move the cursor to the end. 撤回文字 steps the
 * cursor back and rebuilds the string with that entry reversed, and 撤回文字前进 reapplies the entry at
 * the cursor and steps forward. A replacement is finished only when 替换后字符截取22 later adds its new
 * text to the entry that 替换前字符截取 returned.
 */
package com.view.inputbox;

import java.util.ArrayList;

public class 输入框文本撤回 {
    /**
     * 类型 1 增加 2 删除 3 替换 临时添加
     */
    public int 撤回操作 = -1;

    public final static int 增加 = 1;
    public final static int 删除 = 2;
    public final static int 替换 = 3;

    /**
     * 撤回操作对象 增加 删除操作
     * 替换 替换前
     */
    public ArrayList<撤回文字> 添加撤回;
    /**
     * 撤回后的 删除操作
     */
    public ArrayList<撤回文字> 撤回记录;
    /**
     * 撤回操作和下标
     */
    public int 撤回下标 = 0;
    public 输入框文本撤回() {
        添加撤回 = new ArrayList<>();
        撤回记录 = new ArrayList<>();
    }



    /**
     * 删除操作撤回
     *
     * @param text        文字
     * @param drawingCase 案例下标
     */
    public void 删除操作字符截取(String text, int drawingCase) {

        重置撤回下标();
        撤回文字 huichaoji = new 撤回文字();
        huichaoji.编辑位置前 = drawingCase;
        huichaoji.文字 = text;
        huichaoji.撤回操作 = 输入框文本撤回.删除;
        添加撤回.add(huichaoji);
        撤回下标 = 添加撤回.size();
    }

    /**
     * 增加操作撤回
     *
     * @param text_zj     文字
     * @param drawingCase 案例下标
     */
    public void 增加操作字符截取(String text_zj, int drawingCase) {

        重置撤回下标();
        撤回文字 huichaoji = new 撤回文字();
        huichaoji.编辑位置前 = drawingCase;
        huichaoji.文字 = text_zj;
        huichaoji.撤回操作 = 输入框文本撤回.增加;

        添加撤回.add(huichaoji);
        撤回下标 = 添加撤回.size();

    }

    /**
     * 替换撤回 替换前
     *
     * @param text_th_pre 文字
     * @param drawingCase 案例下标
     */
    public 撤回文字 替换前字符截取(String text_th_pre, int drawingCase) {

        重置撤回下标();
        撤回文字 huichaoji = new 撤回文字();
        huichaoji.编辑位置前 = drawingCase;
        huichaoji.文字 = text_th_pre;
        huichaoji.撤回操作 = 输入框文本撤回.替换;
        添加撤回.add(huichaoji);
        撤回下标 = 添加撤回.size();
        return huichaoji;
    }

    /**
     * Moves entries from the cursor to the end into 撤回记录, working from the last index down so
     * removal does not shift the indexes still to visit. For example, with size 5 and cursor 3,
     * indexes 4 and 3 are moved and 3 entries remain. When the cursor equals the size, nothing
     * moves.
     */
    private void 重置撤回下标() {
        if (添加撤回.size() == 0) {
            return;
        }
        int 取余 = 添加撤回.size() - 1;
        int 最终操作下标 = 撤回下标;
        for (int i = 取余; i >= 最终操作下标; i--) {
            撤回记录.add(添加撤回.remove(i));
        }
    }

    /**
     * 替换撤回 替换后
     * @param sj 保存 撤回文字 对象
     */
    public void 替换后字符截取22(撤回文字 sj,String text_th_pre, int drawingCase) {
        // Writes onto the entry already stored in the list, so the caller must pass the object
        // that 替换前字符截取 returned.
        sj.编辑位置后 = drawingCase;
        sj.文字2 = text_th_pre;
    }

    /**
     * 文字撤回
     */
    public String 撤回文字(String text) {
        StringBuilder 文字记录 = new StringBuilder();
        // The text passed in must be the content as it was after this entry was applied, or the
        // substring bounds can throw StringIndexOutOfBoundsException.
        if (添加撤回.size() == 0 || 撤回下标 <= 0) {
//            未记录操作
            return text;
        }
        // The cursor points one past the entry to reverse, so it is decremented before the read. A
        // cursor of 2 undoes entry 1.
        撤回下标-=1;
        撤回文字 字符 = 添加撤回.get(撤回下标);

        if(字符.撤回操作 == 删除){
//            对于删除操作 片段前 + 片段 + 片段后
            文字记录.append(text.substring(0,字符.编辑位置前));
            文字记录.append(字符.文字);
            文字记录.append(text.substring(字符.编辑位置前));
        }else if(字符.撤回操作 == 增加){
//            对于增加操作 片段前 + 片段后
            文字记录.append(text.substring(0,字符.编辑位置前));
            // This cuts the inserted text out. For "abXYc" with position 2 and text "XY", the
            // result is "ab" + "c".
            文字记录.append(text.substring(字符.编辑位置前+字符.文字.length()));
        }else if(字符.撤回操作 == 替换){
//            对于替换操作  撤回替换前的文字 片段前 + 片段 + 片段后
//            替换前的文字
            文字记录.append(text.substring(0,字符.编辑位置前));
            文字记录.append(字符.文字);
            // The new text is cut out by the length of 文字2, and the old text is put back in its
            // place.
            文字记录.append(text.substring(字符.编辑位置前+字符.文字2.length()));
        }
        return 文字记录.toString();
    }

    /**
     * 前进文字
     */
    public String 撤回文字前进(String text) {
        // There is nothing to redo once the cursor has reached the end of the list.
        if (撤回下标 >= 添加撤回.size()) {
            return text;
        }

        StringBuilder 文字记录 = new StringBuilder();
        撤回文字 字符 = 添加撤回.get(撤回下标);
        撤回下标++;

        if(字符.撤回操作 == 删除){
//            对于删除操作 片段前 + 片段后
            文字记录.append(text.substring(0,字符.编辑位置前));
            文字记录.append(text.substring(字符.编辑位置前+字符.文字.length()));
        }else if(字符.撤回操作 == 增加){
//            对于增加操作 片段前 + 片段 + 片段后
            文字记录.append(text.substring(0,字符.编辑位置前));
            文字记录.append(字符.文字);
            文字记录.append(text.substring(字符.编辑位置前));
        }else if(字符.撤回操作 == 替换){
//            对于替换操作 片段前 + 片段 + 片段后
//            替换后的文字
            文字记录.append(text.substring(0,字符.编辑位置前));
            文字记录.append(字符.文字2);
            // The old text's length marks what to cut before the new text 文字2 is put back.
            文字记录.append(text.substring(字符.编辑位置前+字符.文字.length()));
        }
        return 文字记录.toString();
    }

    public void 查看撤回的字符串() {
    }
}
