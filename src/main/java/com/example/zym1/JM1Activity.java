/*
 * An activity that runs only the base onCreate and shows no content.
 */
package com.example.zym1;

import android.app.Activity;
import android.os.Bundle;

public class JM1Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
