package com.brinolin.ui.tools;

import android.app.Activity;
import android.os.Bundle;

import com.brinolin.ui.R;

/**
 * 小工具界面
 */
public class xiaogongju extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ymkj_xsgjym);
    }
}
