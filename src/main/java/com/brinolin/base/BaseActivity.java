/*
 * Base activity that removes the window title before creation and offers shorthand helpers for
 * typed view lookup and long toasts.
 */
package com.brinolin.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

/**
 * 多个界面共用的基类
 */
public abstract class BaseActivity  extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before any content is set, so it runs ahead of
        // super.onCreate and subclass layouts.
        去标题();
        super.onCreate(savedInstanceState);

    }

    /*
        隐藏标题
     */
    void 去标题() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
    }

    public <T extends View> T id(int id) {
        return findViewById(id);
    }

    public void ts(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }
}
