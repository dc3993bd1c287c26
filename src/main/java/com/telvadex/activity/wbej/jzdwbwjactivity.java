/*
 * Activity that, when created, sets its content to the activity_jzdwbwj layout and adds nothing
 * else.
 */
package com.telvadex.activity.wbej;

import android.os.Bundle;

import jalratia.example.com.gongjubao2.R;

import com.brinolin.base.BaseActivity;

public class jzdwbwjactivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jzdwbwj);
    }
}
