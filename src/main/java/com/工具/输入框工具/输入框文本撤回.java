/*
 * Gives an EditText undo and redo. A TextWatcher turns each user edit into a 撤回文字 record and
 * appends it to the history list, and 撤回下标 splits the list into applied entries (below it) and
 * redoable entries (at or above it). Undo and redo rebuild the whole text from the current content
 * plus one record, call setText and move the cursor. They raise suppressWatcher first, so the
 * TextWatcher skips that programmatic change. 设置输入框监听 must run before undo or redo can do
 * anything, because records only come from its watcher and both actions read editText.
 */
package com.工具.输入框工具;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

/**
 * 文本编辑历史记录，用来做撤销管理
 * 撤销时除了要恢复文字内容，还要恢复光标的位置
 */
public class 输入框文本撤回 {
    /**
     * Operation type chosen in beforeTextChanged and read back in onTextChanged for the same edit.
     */
    public int 撤回操作 = -1;
    public static final int 增加 = 1;
    public static final int 删除 = 2;
    public static final int 替换 = 3;
    /**
     * Replacement record created in beforeTextChanged and completed in onTextChanged, once the new
     * text is visible.
     */
    volatile 撤回文字 replacedRecord;

    public ArrayList<撤回文字> 添加撤回 = new ArrayList<撤回文字>();
    /**
     * Kept between 0 and the list size; a new record always sets it to the size, so nothing is
     * left to redo.
     */
    public int 撤回下标 = 0;//撤销时指向撤销栈的索引


    View undoButton;
    View redoButton;
    EditText editText;
    View.OnClickListener buttonClickListener = new  View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (undoButton == v) {
                输入框文本撤回.this.撤回文字();
            } else if (v == redoButton) {
                输入框文本撤回.this.还原撤回文字();
            }
        }
    };

    public void 设置撤回和还原撤回按钮(View undo, View redo) {
        undoButton = undo;
        redoButton = redo;
        undo.setOnClickListener(buttonClickListener);
        redo.setOnClickListener(buttonClickListener);
    }



    public void 设置输入框监听(EditText editText0) {
        editText = editText0;
        //监听文本变化，包括修改和增加
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Skips the change made by undo or redo, so it is not recorded as a new edit.
                if (suppressWatcher) {
                    return;
                }
                // after == 0 means nothing is inserted, so this is a pure deletion. Example:
                // deleting "23" from "1234" gives start=1, count=2, so "23" is recorded at
                // position 1.
                if (after == 0) {
                    撤回操作 = 删除;//删除操作,用户可能长按退格键或者通过选择删除形成
                    String content = charSequence.toString();
                    String removeText = content.substring(start, start + count);
                    删除操作字符截取(removeText, start);

                } else if (count == 0) {
                    撤回操作 = 增加;//增加操作
                } else {
                    撤回操作 = 替换;
                    String content = charSequence.toString();
                    String removeText = content.substring(start, start + count);
                    replacedRecord = 替换前字符截取(removeText, start);

                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (suppressWatcher) {
                    // Clears the flag here so only the single setText from undo or redo is
                    // skipped; later user edits are recorded again.
                    suppressWatcher = false;
                    return;
                }
                if (撤回操作 == 增加) {
                    String content = charSequence.toString();
                    String newText = content.substring(start, start + count);//比如 在1234之间增入2 变成12 2 34,start=2 count=1
                    // End of the inserted text. In the example above, 2 + 1 = 3, which is where
                    // undo later cuts back to.
                    int endOperationPosition = start + count;
                    增加操作字符截取(newText, endOperationPosition);
                } else if (撤回操作 == 替换) {
                    String content = charSequence.toString();
                    String newText = content.substring(start, start + count);
                    int endOperationPosition = start + count;
                    替换后字符截取22(replacedRecord, newText, endOperationPosition);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });



    }


    /**
     * For deletions the start of the removed text is stored in 编辑位置后, and 编辑位置前 stays -1; undo and
     * redo both rely on this.
     */
    public void 删除操作字符截取(String text,int newPositionAfter) {
        重置撤回下标();

        撤回文字 record = new 撤回文字();
        record.编辑位置后 = newPositionAfter;
        record.文字 = text;
        record.撤回操作 = 撤回文字.删除;
        添加撤回.add(record);

        // Points past the new record, so the next undo picks it.
        撤回下标 = 添加撤回.size();
    }

    public void 增加操作字符截取(String text,int newPositionAfter){
        重置撤回下标();

        撤回文字 record = new 撤回文字();
        record.编辑位置后 = newPositionAfter;
        record.文字 = text;
        record.撤回操作 = 撤回文字.增加;
        添加撤回.add(record);

        撤回下标 = 添加撤回.size();

    }

    /**
     * 开始替换，即当被选文本被输入文本替代时开始
     */
    public 撤回文字 替换前字符截取(String text,int positionBefore){
        // A new edit made after some undos drops the undone entries, so redo cannot replay them
        // onto text that no longer matches.
        重置撤回下标();
        //此时只知道被替换的文字和位置，替换后的文字和位置在onTextChanged时再补上
        撤回文字 record = new 撤回文字();
        record.编辑位置前 = positionBefore;
        record.文字 = text;
        record.撤回操作 = 撤回文字.替换;
        添加撤回.add(record);
        撤回下标 = 添加撤回.size();
        return record;
    }

    /**
     * Removes every entry from 撤回下标 to the end. Example: size 5 and index 3 removes indices 4 and
     * 3, leaving 3 entries.
     */
    private void 重置撤回下标() {
        if (添加撤回.size() == 0) {
            return;
        }
        for (int i = 添加撤回.size() - 1; i >= 撤回下标; i--) {
            添加撤回.remove(i);//注意一定要从最后面的开始删除，不然会有弄坏了
        }
    }

    /**
     * Completes a record from 替换前字符截取 with the end position and the inserted text.
     */
    public void 替换后字符截取22(撤回文字 outRecord,String newText,int newPositionAfter){
        outRecord.编辑位置后 = newPositionAfter;
        outRecord.替换后 = newText;
    }

    /**
     * 撤销
     */
    public void 撤回文字(){
        if (添加撤回.size() == 0) {
            return;
        }
        // Decrements first and then reads, so index 0 means there is nothing left to undo; it
        // clamps back to 0 and returns.
        撤回下标--;
        if (撤回下标 < 0) {
            撤回下标 = 0;
            return;
        }

        // setText below fires the watcher again. beforeTextChanged returns early, and
        // onTextChanged clears this flag.
        suppressWatcher = true;
        String content = editText.getText().toString();
        StringBuilder newContent = new StringBuilder();
        撤回文字 record = 添加撤回.get(撤回下标);
        int newPosition = -1;
        if (record.撤回操作 == 撤回文字.删除) {//删除的撤销就是添加
            // Undoing a deletion reinserts the text at its start. Example: content "14" with a
            // record at 1 holding "23" gives "1"+"23"+"4" = "1234", with the cursor at 3.
            newContent.append(content.substring(0, record.编辑位置后));
            newContent.append(record.文字);
            newContent.append(content.substring(record.编辑位置后));
            newPosition = record.编辑位置后  + record.文字.length();

        } else if (record.撤回操作 == 撤回文字.增加) {//添加的撤销就是删除
            // Undoing an insertion cuts from (end - length) to end. Example: "1224" with end 3 and
            // text "2" gives start 2, result "12"+"4" = "124", with the cursor at 2.
            int start = record.编辑位置后 - record.文字.length();
            newContent.append(content.substring(0, start));
            if (content.length() > record.编辑位置后) {
                newContent.append(content.substring(record.编辑位置后));
            }
            newPosition = start;
        }else if (record.撤回操作 == 撤回文字.替换) {
            // Undoing a replacement swaps the new text at 编辑位置前 back to the old text. Example:
            // "1X4" at 1 with old "23" and new "X" gives "1234", with the cursor at 3.
            newContent.append(content.substring(0, record.编辑位置前));
            newContent.append(record.文字);
            newContent.append(content.substring(record.编辑位置前 + record.替换后.length()));
            newPosition = record.编辑位置前 + record.文字.length();
        }

        editText.setText(newContent.toString());
        // Fallback cursor when the operation code matched no branch: the first position that is
        // set, else 0.
        if (newPosition == -1) {
            if (record.编辑位置前 != -1) {
                newPosition = record.编辑位置前;
            } else if (record.编辑位置后 != -1) {
                newPosition = record.编辑位置后;
            } else {
                newPosition = 0;
            }
        }
        editText.setSelection(newPosition);

    }

    /**
     * 恢复 Redo
     * 撤销时先 index-- 再取该索引的记录，恢复时取索引 index 的记录后再 index++
     */
    public void 还原撤回文字(){
        // Nothing to redo. Clamping keeps the index from going past the list size.
        if (撤回下标 >= 添加撤回.size()) {
            撤回下标 = 添加撤回.size();
            return;
        }
        suppressWatcher = true;

        String content = editText.getText().toString();
        StringBuilder newContent = new StringBuilder();
        // Reads and then increments, the mirror of undo, so alternating undo and redo moves over
        // the same record.
        撤回文字 record = 添加撤回.get(撤回下标);
        撤回下标++;
        int newPosition = -1;
        //数据以 Record记录为单位，删除和添加是不会在一个record的
        if (record.撤回操作 == 撤回文字.删除) {//恢复删除就是又删除
            newContent.append(content.substring(0, record.编辑位置后));
            int start = record.编辑位置后 + record.文字.length();
            if (start < content.length()) {
                newContent.append(content.substring(start));
            }
            // Deletion records keep 编辑位置前 at -1, so this stays -1 and the fallback below places
            // the cursor at 编辑位置后, the deletion point.
            newPosition = record.编辑位置前;

        } else if (record.撤回操作 == 撤回文字.增加) {//恢复添加就是再添加
            // Redoing an insertion puts the text back at (end - length). Example: "124" with end 3
            // and text "2" gives "12"+"2"+"4" = "1224", with the cursor at 3.
            int start = record.编辑位置后 - record.文字.length();
            newContent.append(content.substring(0, start));
            newContent.append(record.文字);
            if (start < content.length()) {
                newContent.append(content.substring(start));
            }
            newPosition = record.编辑位置后;
        } else if (record.撤回操作 == 撤回文字.替换) {
            // Redoing a replacement removes the old text's length at 编辑位置前 and inserts the new
            // text there.
            newContent.append(content.substring(0, record.编辑位置前));
            newContent.append(record.替换后);
            newContent.append(content.substring(record.编辑位置前 + record.文字.length()));
            newPosition = record.编辑位置前 + record.替换后.length();//替换后新文字的结尾
        }

        editText.setText(newContent.toString());
        if (newPosition == -1) {
            if (record.编辑位置前 != -1) {
                newPosition = record.编辑位置前;
            } else if (record.编辑位置后 != -1) {
                newPosition = record.编辑位置后;
            } else {
                newPosition = 0;
            }
        }
        editText.setSelection(newPosition);
    }

    /**
     * Set by undo and redo just before setText, and cleared by the next onTextChanged.
     */
    boolean suppressWatcher = false;
}
