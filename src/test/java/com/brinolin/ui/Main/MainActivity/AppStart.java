package com.brinolin.ui.Main.MainActivity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import com.brinolin.service.WJService;
import com.dorrora.storage.StorageManager2;
import common.file.process.FileUtils;
import java.io.File;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** Starts MainActivity by the launcher intent on a host with external storage and the real WJService to bind. Destroy the controller after use. */
public class AppStart {
    public static ActivityController<MainActivity> 启动() {
        ShadowEnvironment.addExternalDir("sdcard");
        // External storage as a phone's internal storage: Robolectric's own folder lies under a path with '-', which the program
        // takes for a memory card, so a test that chose no folder gets a fresh sdcard in the JVM's temporary folder; StatFs
        // answers the figures of its disk.
        File sd = Environment.getExternalStorageDirectory();
        if (sd.toPath().startsWith(RuntimeEnvironment.getTempDirectory().getBasePath())) {
            FileUtils.删除文件(sd = new File(System.getProperty("java.io.tmpdir"), "sdcard"), (path, ok) -> { });
            sd.mkdirs();
            ShadowEnvironment.setExternalStorageDirectory(sd.toPath());
        }
        ShadowStatFs.registerStats(sd, 块(sd.getTotalSpace()), 块(sd.getFreeSpace()), 块(sd.getUsableSpace()));
        StorageManager2.内存卡路径 = "---------"; // as in a new process: the start looks for a memory card afresh
        Application app = RuntimeEnvironment.getApplication();
        WJService service = Robolectric.buildService(WJService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WJService.class), service.onBind(null));
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static int 块(long bytes) { return (int) Math.min(Integer.MAX_VALUE, bytes / ShadowStatFs.BLOCK_SIZE); }
}
