package com.brinolin.ui.Main.MainActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.brinolin.Application.AppCrashInfoCollector;
import com.brinolin.logic.Settings2;
import com.brinolin.ui.Main.MainActivity.swipe.filewindow.FileWindow;
import com.brinolin.ui.R;
import java.io.File;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.*;

/** The program's start and shell: start screens, SD grant, tabs, tab menu, drawer, home storage, service, crash log, media receiver. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityShellTest.ProcessEnds.class)
public class MainActivityShellTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    ActivityController<MainActivity> controller;
    MainActivity a;
    File sdcard = new File("/sdcard"), made; // the code's fixed storage list (a phone's internal storage), made here if missing

    @After public void tearDown() {
        if (controller != null) controller.destroy();
        if (made != null) { made.delete(); sdcard.delete(); }
        Settings2.sz = null; // the next test's MyApplication loads the settings again
    }

    void start() {
        if (!sdcard.exists() && new File(sdcard, "Download").mkdirs()) made = new File(sdcard, "Download"); // storage with an entry
        controller = AppStart.启动();
        a = controller.get();
    }

    /** Draws frames (runs computeScroll animations) and the main looper until cond holds. */
    void until(BooleanSupplier cond) throws Exception {
        Bitmap bm = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 250 && !cond.getAsBoolean(); i++) {
            View d = a.getWindow().getDecorView();
            d.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            d.layout(0, 0, 480, 800);
            d.draw(new Canvas(bm));
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(cond.getAsBoolean());
    }

    void volume(File dir, boolean removable) {
        StorageManager sm = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        shadowOf(sm).addStorageVolume(new StorageVolumeBuilder(dir.getName(), dir, dir.getName(), UserHandle.of(0), "mounted").setIsRemovable(removable).build());
    }

    void swipe(float from, float to) {
        long t = SystemClock.uptimeMillis();
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, from}, {MotionEvent.ACTION_MOVE, from - (from - to) / 4}, {MotionEvent.ACTION_MOVE, to}, {MotionEvent.ACTION_UP, to}})
            a.myViewPager.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], e[1], 100, 0));
    }

    @Test public void startScreenFollowsSavedSetting() throws Exception {
        start(); // default 1: storage list opened, home stays shown
        assertEquals(2, a.viewpager窗口集合.size());
        until(() -> a.myViewPager.width > 0);
        assertEquals(0, a.windowPosition);
        assertEquals(0, a.myViewPager.getScrollX());
        controller.destroy();
        Settings2.sz.设置启动显示的界面(2, ""); // as SettingsActivity saves it
        start();
        until(() -> a.myViewPager.width > 0 && a.myViewPager.getScrollX() == a.myViewPager.width);
        assertEquals(1, a.windowPosition);
        controller.destroy();
        File custom = tmp.newFolder("custom");
        new File(custom, "a.txt").createNewFile();
        Settings2.sz.设置启动显示的界面(3, custom.getPath());
        Settings2.sz = null; // a new process loads the saved setting
        Settings2.初始赋值(RuntimeEnvironment.getApplication());
        start();
        until(() -> a.myViewPager.width > 0 && a.myViewPager.getScrollX() == a.myViewPager.width);
        assertEquals(custom, ((FileWindow) a.viewpager窗口集合.get(1)).当前界面.当前目录);
    }

    @Test public void sdCardGrantSavedAndHomeRescanned() throws Exception {
        File sd = new File(tmp.getRoot(), "AB12-CD34"); // not writable (missing): the grant is asked
        volume(sd, true);
        start();
        TextView music = a.findViewById(R.id.tv_main_item音乐);
        until(() -> "0".equals(music.getText().toString()));
        ShadowActivity.IntentForResult started, tree = null;
        while ((started = shadowOf(a).getNextStartedActivityForResult()) != null) if (started.requestCode == 8000) tree = started;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, tree.intent.getAction());
        ContentValues song = new ContentValues();
        song.put(MediaStore.Audio.Media.DISPLAY_NAME, "a.mp3");
        song.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
        a.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song);
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/tree/AB12-CD34%3A");
        shadowOf(a).receiveResult(tree.intent, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(uri.toString(), a.getSharedPreferences("DocumentsUtils", 0).getString(sd.getPath(), null));
        assertEquals(uri, a.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        until(() -> "1".equals(music.getText().toString()));
        Uri other = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AMusic");
        a.onActivityResult(140, Activity.RESULT_OK, new Intent().setData(other)); // the home window is shown, not a file window
        assertEquals(2, a.getContentResolver().getPersistedUriPermissions().size());
    }

    @Test public void tabsSwitchAndBackClosesTab() throws Exception {
        start();
        assertEquals(2, a.顶部导航点.getChildCount());
        a.顶部导航点.getChildAt(1).performClick();
        until(() -> a.windowPosition == 1);
        swipe(50, 400); // finger to the right: previous page
        until(() -> a.windowPosition == 0);
        swipe(400, 50);
        until(() -> a.windowPosition == 1);
        a.onBackPressed(); // the storage list at its root closes
        assertEquals(1, a.顶部导航点.getChildCount());
        assertEquals(1, a.viewpager窗口集合.size());
    }

    PopupWindow longPress(int tab) {
        a.顶部导航点.getChildAt(tab).performLongClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test public void tabMenuActsOnPressedTab() throws Exception {
        File sd = tmp.newFolder("AB12-CD34", "x").getParentFile();
        volume(sd, true);
        start();
        for (int i = 0; i < 2; i++) a.<ViewGroup>id(R.id.ll_main内存信息条).getChildAt(0).performClick(); // tabs 2 and 3
        until(() -> a.windowPosition == 3);
        View tab3 = a.顶部导航点.getChildAt(3);
        Object w2 = a.viewpager窗口集合.get(2), w3 = a.viewpager窗口集合.get(3);
        longPress(1).getContentView().findViewById(R.id.点击关闭当前窗口).performClick();
        assertEquals(3, a.viewpager窗口集合.size());
        assertSame(tab3, a.顶部导航点.getChildAt(2));
        longPress(0).getContentView().findViewById(R.id.点击关闭当前窗口).performClick();
        assertEquals("暂不给你删除主窗口", ShadowToast.getTextOfLatestToast());
        longPress(1).getContentView().findViewById(R.id.点击关闭其它窗口).performClick();
        assertEquals(2, a.顶部导航点.getChildCount());
        assertSame(w2, a.viewpager窗口集合.get(1));
        assertNotSame(w3, a.viewpager窗口集合.get(1));
    }

    @Test public void drawerOpensAndCloses() throws Exception {
        start();
        View menu = ((ViewGroup) a.findViewById(R.id.主界面顶层布局)).getChildAt(1);
        a.findViewById(R.id.iv侧滑选项菜单).performClick();
        until(() -> menu.getLeft() == 0 && menu.getRight() > 0);
        Thread.sleep(100); // the slide marks the drawer open just after placing it
        a.findViewById(R.id.根主界面左侧vaid关闭按钮).performClick();
        until(() -> menu.getRight() == 0);
    }

    @Test public void homeStorageOverviewOpensVolume() throws Exception {
        File internal = tmp.newFolder("emulated0"), sd = tmp.newFolder("AB12-CD34", "x").getParentFile();
        volume(internal, false);
        volume(sd, true);
        ShadowStatFs.registerStats(sd, 1000, 400, 250); // 4096-byte blocks
        start();
        ViewGroup bars = a.id(R.id.ll_main内存信息条);
        assertEquals(2, bars.getChildCount());
        assertEquals("内部存储", a.<TextView>id(R.id.tv_main主窗口内存区分).getText().toString());
        StringBuilder sdBar = new StringBuilder();
        LaunchMainActivity.collect(bars.getChildAt(1), sdBar);
        assertEquals("\n  内存卡\n  总：3.90MB\n  已用：2.92MB\n  可用：1000.0KB", sdBar.toString());
        bars.getChildAt(1).performClick();
        assertEquals(sd, ((FileWindow) a.viewpager窗口集合.get(2)).当前界面.当前目录);
        assertEquals(3, a.顶部导航点.getChildCount());
    }

    @Test public void serviceRunsTasksOnPool() throws Exception {
        start();
        AtomicReference<Thread> ran = new AtomicReference<>();
        MainActivity.进程.执行线程(() -> ran.set(Thread.currentThread()));
        until(() -> ran.get() != null);
        assertNotSame(Looper.getMainLooper().getThread(), ran.get());
    }

    /** Process.killProcess ends the handler here, so System.exit after it is not reached. */
    @Implements(android.os.Process.class)
    public static class ProcessEnds extends ShadowProcess {
        @Implementation protected static void killProcess(int pid) { throw new IllegalStateException("process killed"); }
    }

    @Test public void crashLogWritten() throws Exception {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertSame(AppCrashInfoCollector.getInstance(), handler);
        try {
            handler.uncaughtException(Thread.currentThread(), new RuntimeException("boom-a17"));
            fail();
        } catch (IllegalStateException killed) {
            assertEquals("process killed", killed.getMessage());
        }
        File log = new File(AppCrashInfoCollector.getInstance().错误信息保存路径);
        assertEquals(AppCrashInfoCollector.getInstance().手机内存根目录 + "/Android/小文件管理", log.getParent());
        assertTrue(log.getName().endsWith("_异常数据手机.txt"));
        assertTrue(new String(java.nio.file.Files.readAllBytes(log.toPath()), "UTF-8").contains("boom-a17"));
        log.delete();
    }

    @Test public void receiverLogsMediaBroadcasts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent mounted = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///storage/AB12-CD34"));
        // Robolectric does not deliver to manifest receivers: resolve by the manifest and deliver as the system does
        String name = app.getPackageManager().queryBroadcastReceivers(mounted, 0).get(0).activityInfo.name;
        ((BroadcastReceiver) Class.forName(name).getConstructor().newInstance()).onReceive(app, mounted);
        assertTrue(ShadowLog.getLogsForTag("bbbbn").stream().anyMatch(l -> l.msg.equals("Media mounted: file:///storage/AB12-CD34")));
    }
}
