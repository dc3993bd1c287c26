/*
 * An EditText that forwards its text edits to one TextChangeListener. It passes itself along, so
 * the listener can read the cell coordinates x and y. Only the internal textWatcher is registered,
 * through the superclass. It reports changes only after 初始过 becomes true.
 */
package com.view.table;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class EnhancedEditText extends EditText {
    TextChangeListener 监听;
    public int x=0,y=0;
    //被表格摆放过后才派发文本变化
    public boolean 初始过 = false;

    public EnhancedEditText(Context context) {
        super(context);
    }

    public EnhancedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnhancedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void 设置文本改变监听(TextChangeListener txtChageListener){
        监听 = txtChageListener;
        // Removing the watcher before adding it keeps repeated calls from registering it twice.
        super.removeTextChangedListener(textWatcher);
        super.addTextChangedListener(textWatcher);
    }

    /**
     * Watchers passed here are dropped; the only one attached is textWatcher, added by 设置文本改变监听
     * via super.
     */
    @Override
    public void addTextChangedListener(TextWatcher watcher) {

    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Edits are not forwarded while no listener is set or while 初始过 is still false.
            if(监听!=null&&初始过){
                监听.文本变化(s,EnhancedEditText.this);
            }
        }
    };


    public static abstract class TextChangeListener{
        public abstract void 文本变化(Editable editText, EnhancedEditText V);
    }

}
