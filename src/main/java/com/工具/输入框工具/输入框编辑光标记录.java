/*
 * Gives a CursorEditText back and forward navigation between cursor positions. Each click from the
 * box's callback appends its selection start to a list and makes it current. The buttons move
 * cursorIndex through the list and select the stored position. Every text edit first drops entries
 * after cursorIndex, then shifts the stored positions so they still point at the same text. A
 * scroll listener keeps the latest vertical scroll so it can be restored. 设置输入框 must be called
 * before the buttons are used, because they select in inputBox.
 */
package com.工具.输入框工具;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.lantetec.u5176u5b83.log;
import com.view.CursorEditText;

import java.util.ArrayList;

/**
 * 输入框游览历史，记录光标位置和滚动位置，用来做前进和后退操作
 */
public class 输入框编辑光标记录 {
    /**
     * Set in beforeTextChanged for each edit: deletion, insertion or replacement.
     */
    public int 操作 = 删除;
    public static final int 删除 = 1;
    public static final int 增加 = 2;
    public static final int 替换 = 3;
    int selectedCountBefore;//替换开始前选中文字的结束位置
    int replacedCountAfter;
    int recordLimit = 100;
    /**
     * Cursor history, kept in line with the text by the shift methods below.
     */
    public ArrayList<Integer> 光标编辑位置记录 = new ArrayList<>();//记录回退和前进的光标位置数据
    long timestamp = 0;
    CursorEditText inputBox;
    /**
     * Index of the current entry; forward entries are those after it.
     */
    int cursorIndex = 0;//当前游览的光标位置索引
    public int 当前滑动值 = 0;//当前游览滚动
    float startY ;
    int action;
    View forwardButton;
    View backButton;
    View.OnClickListener buttonClickListener = new  View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Empty history leaves the cursor alone; this also keeps get() below from failing.
            if (光标编辑位置记录.size() == 0) {
                return;
            }
            if (v == forwardButton) {
                cursorIndex++;
            } else if (v == backButton) {
                cursorIndex--;
            }
            // Clamps to the ends. Example: size 3 and index 2, then forward gives 3, which is
            // clamped back to 2.
            if (cursorIndex >= 光标编辑位置记录.size()) {
                cursorIndex = 光标编辑位置记录.size() - 1;
            } else if (cursorIndex < 0) {
                cursorIndex = 0;
            }
            Integer p = 光标编辑位置记录.get(cursorIndex);
            inputBox.setSelection(p);
            log.输出("回退："+p);
        }

    };

    public void 设置光标前进后退按钮(View forward, View back) {
        forwardButton = forward;
        backButton = back;
        back.setOnClickListener(buttonClickListener);
        forward.setOnClickListener(buttonClickListener);
    }



    public void 设置输入框(CursorEditText inputBox0) {
        inputBox = inputBox0;
        inputBox.设置回调(new CursorEditText.ClickCallback() {
            @Override
            public void 点击() {
                // Appending and jumping to the end means back returns to the click before this
                // one.
                光标编辑位置记录.add(inputBox0.getSelectionStart());
                cursorIndex = 光标编辑位置记录.size() - 1;
            }
        });
        //监听文本变化，包括修改和增加
        inputBox.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Every edit first drops the forward entries, then shifts the remaining positions
                // by the length change.
                if (after == 0) {
                    操作 = 删除;//删除操作,用户可能长按退格键或者通过选择删除形成
                    clearForwardCursors();
                    删除字符设置编辑位置(start, count);

                } else if (count == 0) {
                    操作 = 增加;//增加操作
                    clearForwardCursors();
                    增加字符设置编辑位置(start, after);
                } else {
                    操作 = 替换;
                    clearForwardCursors();
                    shiftPositionsOnReplace(start, count, after);
                    // End of the replaced selection, start + count.
                    selectedCountBefore = start + count;
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (操作 == 增加) {
                } else if (操作 == 替换) {
                }


            }



            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        inputBox.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // Second argument of onScrollChange is the new scrollY.
                当前滑动值 = i1;
            }
        });
    }

    /**
     * The loop has no increment: each remove shifts the tail left, so index i stays on the next
     * entry until the size drops to cursorIndex + 1.
     */
    private void clearForwardCursors() {
        for (int i = cursorIndex + 1; i < 光标编辑位置记录.size();) {
            光标编辑位置记录.remove(i);
            log.输出("删除："+i);
        }
    }

    /**
     * Shifts positions after the start by the net length change, but never below the start.
     * Example: position 5, start 1, replacing 2 characters with 1 gives d = -1, so 5 becomes 4.
     */
    private void shiftPositionsOnReplace(int startPosition, int replacedLen,int newLen) {
        int d = (newLen - replacedLen);//比如AB替换为C,d=-1
        if (d == 0) {
            return;
        }
        for (int i = 0; i < 光标编辑位置记录.size(); i++) {
            Integer p = 光标编辑位置记录.get(i);
            if (p > startPosition) {
                p = Math.max(startPosition, p + d);
                光标编辑位置记录.set(i, p);
            }
        }
    }

    public void 增加字符设置编辑位置(int startPosition, int count) {
        for (int i = 0; i < 光标编辑位置记录.size(); i++) {
            Integer p = 光标编辑位置记录.get(i);
            // >= moves a position equal to the insertion point past the new text. Example: [2, 5]
            // with 3 characters inserted at 2 gives [5, 8].
            if (p >= startPosition) {
                p += count;
                光标编辑位置记录.set(i, p);
            }
        }
    }

    /**
     * Example: [1, 3, 6] with 2 characters deleted at 2 gives [1, max(2, 1) = 2, 4].
     */
    public void 删除字符设置编辑位置(int startPosition, int count) {
        for (int i = 0; i < 光标编辑位置记录.size(); i++) {
            Integer p = 光标编辑位置记录.get(i);
            // Positions after the deletion start move left by the removed length, but not past
            // the deletion start.
            if (p > startPosition) {
                p = Math.max(startPosition, p - count);
                光标编辑位置记录.set(i, p);
            }
        }
    }

    /**
     * Selects the most recently stored position; an empty history changes nothing.
     */
    public void 跳到上次编辑位置光标方式(EditText inputBox){
        if (光标编辑位置记录.size() > 0) {
            inputBox.setSelection(光标编辑位置记录.get(光标编辑位置记录.size() - 1));
        }

    }

    /**
     * Restores the last vertical scroll seen by the scroll listener, or 0 if none has been seen
     * yet.
     */
    public void 跳到上次编辑位置获取滚动制(EditText inputBox){
        inputBox.setScrollY(this.当前滑动值);

    }
}
