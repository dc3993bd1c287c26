/*
 * Logs the media broadcasts this receiver gets. Every call first logs a fixed marker. When the
 * intent has an action, a switch matches the five media mount, unmount and scanner actions and
 * logs each one, adding the intent's data URI for mount, unmount and scan-file. Other actions, and
 * intents with no action, produce only the marker line.
 */
package com.brinolin.guangbo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MyBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "bbbbn";
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d(TAG, "Med3333333");
        if (action != null) {
            switch (action) {
                case Intent.ACTION_MEDIA_MOUNTED:
                    // 处理媒体挂载
                    Log.d(TAG, "Media mounted: " + intent.getData());
                    break;
                case Intent.ACTION_MEDIA_UNMOUNTED:
                    // 处理媒体卸载
                    Log.d(TAG, "Media unmounted: " + intent.getData());
                    break;
                case Intent.ACTION_MEDIA_SCANNER_STARTED:
                    // 媒体扫描开始
                    Log.d(TAG, "Media scanner started");
                    break;
                case Intent.ACTION_MEDIA_SCANNER_FINISHED:
                    // 媒体扫描完成
                    Log.d(TAG, "Media scanner finished");
                    break;
                case Intent.ACTION_MEDIA_SCANNER_SCAN_FILE:
                    // 单个文件扫描
                    Log.d(TAG, "Media scanner scan file: " + intent.getData());
                    break;
            }
        }
    }
}
