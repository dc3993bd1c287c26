/*
 * Entry screen for the two timing tests: one shared click handler opens the EditText version for
 * the view with id 原生自带 and the EditorView version for any other clicked view.
 */
package com.example.cs3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.zdywbk.R;

public class tzactivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_tz);
    }

    public void 点击(View v) {
        int id = v.getId();
        Intent intent = new Intent();
        if (id == R.id.原生自带) {
            intent.setClass(this, cswbdksuActivity.class);
        } else {
            intent.setClass(this, cswbdksuActivity2.class);
        }
        startActivity(intent);
    }
}
