package com.brinolin.ui.Main.MainActivity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import com.brinolin.service.WJService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/** Starts MainActivity by the launcher intent on a host with external storage and the real WJService to bind. Destroy the controller after use. */
public class AppStart {
    public static ActivityController<MainActivity> 启动() {
        ShadowEnvironment.addExternalDir("sdcard");
        Application app = RuntimeEnvironment.getApplication();
        WJService service = Robolectric.buildService(WJService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WJService.class), service.onBind(null));
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }
}
