/*
 * Shows a view as a floating overlay by handing it to XFCService through a static field and then
 * starting that service. On Android 6.0 and later, when overlay permission is missing, it opens
 * the permission settings screen instead of starting the service.
 */
package com.telvadex.xfcgj;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

public class FloatWindowHelper {
    public View 显示界面;

    public FloatWindowHelper() {

    }

    public void 开启悬浮窗(Activity activity, int layoutId) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View view = layoutInflater.inflate(layoutId, null);
        // The layout is inflated without a parent, so layout params that a container would supply
        // are not applied to its root.
        开启悬浮窗(activity, view);
    }

    public void 开启悬浮窗(Activity activity, View view) {
        显示界面 = view;
        // The view is passed through a static field rather than the Intent, because a View cannot
        // be put into an Intent. It has to be set before the service starts.
        XFCService.界面 = view;
        Intent intent1 = new Intent();
        intent1.setClass(activity, XFCService.class);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(activity)) {
                activity.startService(intent1);
            } else { //若没有权限，提示获取.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                Toast.makeText(activity, "需要取得权限以使用悬浮窗", Toast.LENGTH_SHORT).show();
                // On this path the service is not started, and nothing here retries after the
                // settings screen returns.
                activity.startActivityForResult(intent, 0);
            }
        } else { //SDK在23以下，不用管.
            activity.startService(intent1);
        }
    }
}
