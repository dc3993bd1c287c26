/*
 * Screen whose only action opens sxdcjmactivity when the button bound from its layout is clicked.
 */
package com.brinolin.ui.wjjmcljm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.brinolin.base.BaseActivity;
import com.brinolin.ui.R;

public class jiaMIActivity extends BaseActivity {
    Button 字节上下对称加密算法按钮;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jmwj1mima);
        // Looked up after setContentView, since before it the id finds no view and
        // setOnClickListener would throw.
        字节上下对称加密算法按钮=(Button) findViewById(R.id.字节上下对称加密算法按钮);
        字节上下对称加密算法按钮.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(jiaMIActivity.this, sxdcjmactivity.class));
            }
        });



    }
}
