/*
 * Activity that shows a layout with two buttons and a custom input view, and forces the soft
 * keyboard onto that view when the first button is clicked. onCreate must run first. It fetches
 * the InputMethodManager and, through 控件, the view references that 点击 and 显示键盘 use. 点击 picks its
 * action by the clicked view's id.
 */
package com.example.u5b66u4e60;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.example.zdywbk.R;

public class djactivity extends Activity {
    u76d1u542cu6587u672cu8f93u5165 键盘视图;
    InputMethodManager mInputMethodManager;

    @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_djpxg);
            mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
           控件();
        }
       public void 显示键盘(View myWebView){
            myWebView.setFocusable(true);
            myWebView.setFocusableInTouchMode(true);
            myWebView.setFocusable(true);
            myWebView.requestFocus();
            // SHOW_FORCED shows the keyboard even though focus was requested from code and not by
            // a user tap. restartInput then makes the framework call the view's
            // onCreateInputConnection again, so a fresh connection is used.
            mInputMethodManager.showSoftInput(myWebView, InputMethodManager.SHOW_FORCED);
            mInputMethodManager.restartInput(myWebView);
       }
       public void 隐藏键盘(){

       }
    Button button2,button3;
    void 控件(){
        button2=(Button)findViewById(R.id.button2);
        button3=(Button)findViewById(R.id.button3);
        键盘视图=(u76d1u542cu6587u672cu8f93u5165) findViewById(R.id.键盘视图);
    }
    public void 点击(View view){
            int id = view.getId();
        if (id == R.id.button2) {
            显示键盘(键盘视图);
        } else if (id == R.id.button3) {
            隐藏键盘();
        }
    }

}
