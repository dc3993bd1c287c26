package com.app.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import com.example.zym1.AndroidClassu626bu63cf;
import com.lantetec.u53cdu5c04u76f8u5173.ApkDexu6587u4ef6u7c7bu52a0u8f7du5668;
import com.lantetec.u5176u5b83.ToastUtils;
import com.lantetec.u5176u5b83.log;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    /** dp↔px, brightness, toasts, clipboard with its listeners. */
    @Test
    public void screenToastClipboard() {
        Context c = RuntimeEnvironment.getApplication();
        float density = c.getResources().getDisplayMetrics().density;
        assertEquals((int) (10 * density), ScreenUtils.dp2px(c, 10));
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ScreenUtils s = new ScreenUtils(a);
        s.设置屏幕亮度(c, 120);
        assertEquals(120, s.获取屏幕亮度(c));

        log.ts(c, "一");
        assertEquals("一", ShadowToast.getTextOfLatestToast());
        ToastUtils.showToast(c, "二");
        assertEquals("二", ShadowToast.getTextOfLatestToast());

        ClipboardHelper.剪切板cm = null;
        ClipboardHelper.初始(c);
        int[] changed = new int[1];
        ClipboardHelper.剪切板.添加剪切板监听(() -> changed[0]++);
        ClipboardHelper.剪切板.写数据到剪切板("剪");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("剪", ((ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals(1, changed[0]);
    }

    /** Records the thread that reverse-geocodes, which may block on the network. */
    @Implements(Geocoder.class)
    public static class GeocoderThread {
        static Thread thread;
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            thread = Thread.currentThread();
            return null;
        }
    }

    /** Own package info, user app list, uninstall/install intents, GPS fix to callback off the main thread, distance. */
    @Test
    @Config(shadows = GeocoderThread.class)
    public void packagesAndLocation() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        AppPackageManager pm = new AppPackageManager(a);
        assertEquals("com.ljlm.brinolin2", pm.info.packageName);
        assertTrue(pm.版本号对比(1, 2));
        AppPackageUtils u = new AppPackageUtils();
        u.获取并处理手机apk(a);
        assertTrue(u.userInstalledPackages.stream().anyMatch(p -> p.packageName.equals("com.ljlm.brinolin2")));
        u.卸载apk(a, pm.info);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, i.getAction());
        assertEquals("package:com.ljlm.brinolin2", i.getDataString());
        AppPackageUtils.安装apk(a, "/sdcard/x.apk");
        assertEquals("application/vnd.android.package-archive", shadowOf(a).getNextStartedActivity().getType());

        LocationManager lm = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        List<Double> got = new ArrayList<>();
        new LocationDistanceCalculator(a).获取位置(new LocationDistanceCalculator.LocationCallback() {
            public void 城市信息(String info) { }
            public void 经纬度(double longitude, double latitude) { got.add(longitude); got.add(latitude); }
        });
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(30);
        l.setLongitude(120);
        l.setTime(1);
        shadowOf(lm).simulateLocation(l);
        for (int n = 0; n < 250 && got.isEmpty(); n++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); }
        assertEquals("[120.0, 30.0]", got.toString());
        assertNotSame(Looper.getMainLooper().getThread(), GeocoderThread.thread);
        assertEquals(111319.0, LocationDistanceCalculator.DistanceOfTwoPoints(0, 0, 0, 1), 0);
    }

    /** Class names of the app's own package under a prefix, and of a dex archive, on the host's dex stand-in. */
    @Test
    @Config(shadows = DexRuntimeStandIn.class)
    public void dexClassNames() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        File apk = new File(c.getCacheDir(), "base.apk");
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(apk))) {
            for (String n : new String[] {"com/a/X.class", "com/ab/Y.class", "org/Z.class", "res/a.png"}) {
                z.putNextEntry(new ZipEntry(n));
                z.closeEntry();
            }
        }
        shadowOf(c.getPackageManager()).getInternalMutablePackageInfo(c.getPackageName()).applicationInfo.sourceDir = apk.getPath();
        assertEquals("[com.a.X, com.ab.Y]", AndroidClassu626bu63cf.getClassesInPackage(c, "com.a").toString());
        new ApkDexu6587u4ef6u7c7bu52a0u8f7du5668(apk.getPath(), c).getAPKDEX();
        assertEquals(3, ShadowLog.getLogsForTag("xxx").size());
        new ApkDexu6587u4ef6u7c7bu52a0u8f7du5668(apk).getAPKDEX(); // made from the file alone
        assertEquals(6, ShadowLog.getLogsForTag("xxx").size());
    }
}
