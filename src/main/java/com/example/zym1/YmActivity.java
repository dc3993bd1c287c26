/*
 * Passes the activity to SettingsConfig.初始, then makes a page manager starting at page index 0 its
 * whole content view. The manager is kept so that back presses can reach it.
 */
package com.example.zym1;

import android.app.Activity;
import android.os.Bundle;

import com.example.util.SettingsConfig;
import com.example.zym1.u4f7fu7528.u5e27u9875u9762u7ba1u7406;

public class YmActivity extends Activity {

    u5e27u9875u9762u7ba1u7406 manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsConfig.初始(this);
        setContentView(manager = new u5e27u9875u9762u7ba1u7406(this, 0));

    }

    @Override
    public void onBackPressed() {
        // The manager sees the back press first; only when handleBack returns false does the
        // activity run the default back handling and finish.
        if(!manager.handleBack()){
            super.onBackPressed();
            finish();
        }
    }
}
