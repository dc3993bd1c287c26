package com.dorrora;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.dorrora.storage.SdCardFileManager;
import com.dorrora.storage.StorageManager2;
import com.dorrora.文件.安卓存储操作;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class StorageAccessTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** Permissions asked, volumes listed, sizes read, a tree deleted breadth first. */
    @Test
    public void storageAccess() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowEnvironment.addExternalDir(tmp.newFolder("sd").toString()); // the device's volume
        安卓存储操作.申请权限(a);
        assertTrue(Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions).contains("android.permission.READ_EXTERNAL_STORAGE"));
        assertFalse(安卓存储操作.获取所有存储设备路径(a).isEmpty());

        ShadowStatFs.registerStats(tmp.getRoot(), 100, 40, 30);
        StorageManager2 sm = new StorageManager2(a);
        assertEquals(100L * 4096, sm.获取存储总空间(tmp.getRoot().toString()));
        assertEquals(30L * 4096, sm.获取存储可用大小(tmp.getRoot().toString()));

        File d = tmp.newFolder("d");
        new File(d, "e/f").mkdirs();
        Files.write(new File(d, "e/f/x").toPath(), new byte[1]);
        Files.write(new File(d, "y").toPath(), new byte[1]);
        new SdCardFileManager(a).删除文件(d);
        assertFalse(d.exists());
    }
}
