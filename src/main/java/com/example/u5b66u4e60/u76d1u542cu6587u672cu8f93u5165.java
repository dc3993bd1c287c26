/*
 * Custom View that reports itself as a text editor so the soft keyboard can attach to it, and logs
 * what the keyboard sends. onCheckIsTextEditor returning true, together with
 * onCreateInputConnection, lets the input method connect. Each connection is a new instance of the
 * inner BaseInputConnection subclass, kept in 输入. Its overrides log committed text and delete
 * requests before or instead of the base behaviour. Delete key events that arrive as key presses
 * are logged in onKeyDown and then handled normally.
 */
package com.example.u5b66u4e60;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public class u76d1u542cu6587u672cu8f93u5165 extends View {
    Context context;
    public u76d1u542cu6587u672cu8f93u5165(Context context) {
        this(context, null);
    }
    public u76d1u542cu6587u672cu8f93u5165(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public u76d1u542cu6587u672cu8f93u5165(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
    }
    u8f93u5165u7ee7u627f 输入;
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.imeOptions=0x10000000;
        // TYPE_NULL tells the input method that there is no rich editable text, so it may send
        // plain key events instead of edit calls.
        outAttrs.inputType = InputType.TYPE_NULL;
        // With fullEditor set to true, the base class keeps its own Editable buffer, and the super
        // call in commitText writes the committed text into it.
        return 输入=new u8f93u5165u7ee7u627f(this, true);
    }

    public class u8f93u5165u7ee7u627f extends BaseInputConnection {

        public u8f93u5165u7ee7u627f(View targetView, boolean fullEditor) {
            super(targetView, fullEditor);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            Log.d("jsmith","截获文字:"+text+"\t"+newCursorPosition);
            return super.commitText(text, newCursorPosition);
        }
        @Override
        public boolean deleteSurroundingText (int beforeLength, int afterLength){
                Log.d("bbbb","点击删除按键");
                return true;
        }
        @Override
        public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
            Log.d("bbbb","点击删除按键333");
            return super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
        }
    }
    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // KEYCODE_DEL reaches this method only when the keyboard sends key events rather than
        // calling the connection's delete methods.
        if(keyCode==KeyEvent.KEYCODE_DEL) {
            Log.d("bbbbn","监听点击删除");
        }
        return super.onKeyDown(keyCode, event);
    }
}
