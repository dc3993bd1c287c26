package com.brinolin.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brinolin.Application.ActivityContextSingleton;
import com.brinolin.Application.AppCrashInfoCollector;
import com.brinolin.logic.Settings2;
import com.brinolin.ui.Main.MainActivity.AppStart;
import com.brinolin.ui.Main.MainActivity.MainActivity;
import com.brinolin.ui.tools.xiaogongju;
import com.brinolin.ui.wjfx.WjFxActivity;
import com.brinolin.ui.wjjmcljm.jiaMIActivity;
import com.brinolin.ui.wjjmcljm.sxdcjmactivity;
import com.dorrora.activity.LIUlanwenjianxuanze;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** The start setting these tests save would open the next test's program on a deleted folder: the next MyApplication loads it afresh. */
    @After public void forgetSettings() { Settings2.sz = null; }
    static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R'};

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    File write(String name, byte[] data) throws Exception {
        File f = new File(tmp.getRoot(), name);
        Files.write(f.toPath(), data);
        return f;
    }

    static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Starts the program with a file tab on tmp (custom start folder). */
    ActivityController<MainActivity> startOnTmp() {
        Settings2.sz = null;
        Settings2.初始赋值(RuntimeEnvironment.getApplication()).设置启动显示的界面(3, tmp.getRoot().toString());
        Settings2.sz = null;
        Settings2.初始赋值(RuntimeEnvironment.getApplication());
        ActivityContextSingleton.单例 = null; // holds the first MainActivity; a new one per test
        return start();
    }

    /** The program as the launcher starts it; its permission request is dropped from the started-activity queue. */
    static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> main = AppStart.启动();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    @Test public void drawerListsFilesWhoseHeaderDoesNotMatchTheExtensionOpensAndDeletes() throws Exception {
        File fake = write("photo.jpg", PNG);
        write("real.png", PNG);
        ActivityController<MainActivity> main = startOnTmp();
        main.get().findViewById(R.id.根主界面左侧菜单分析文件类型).performClick();
        Intent go = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(tmp.getRoot(), WjFxActivity.扫描目录);
        Activity a = Robolectric.buildActivity(WjFxActivity.class, go).setup().get();
        TextView count = a.findViewById(R.id.文件分析参数显示);
        waitFor(() -> "数量：1".contentEquals(count.getText()));
        assertEquals("png:1", ((TextView) a.findViewById(R.id.png图片类型分析)).getText().toString());
        ListView list = a.findViewById(R.id.显示类型文件列表);
        list.performItemClick(null, 0, 0);
        Intent view = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(fake.toString(), view.getStringExtra("图片"));

        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        View delete = a.findViewById(R.id.文件分析删除选中文件);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        waitFor(() -> !fake.exists() && delete.getVisibility() == View.GONE);
        assertEquals(0, list.getAdapter().getCount());
        main.pause().stop().destroy();
    }

    @Test public void drawerOnTheHomeWindowStartsNoScan() {
        Settings2.sz = null;
        Settings2.初始赋值(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> main = start();
        main.get().顶部导航点.getChildAt(0).performClick(); // the home window's tab
        shadowOf(Looper.getMainLooper()).idle();
        main.get().findViewById(R.id.根主界面左侧菜单分析文件类型).performClick();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        main.pause().stop().destroy();
    }

    @Test public void f13_homeButtonsOpenAboutWithTheReleasesPageAndTools() {
        ActivityController<MainActivity> main = start();
        main.get().findViewById(R.id.主界面小工具界面).performClick();
        Intent tools = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(xiaogongju.class.getName(), tools.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(xiaogongju.class, tools).setup().get().getWindow().getDecorView());
        main.get().findViewById(R.id.主界面文件软件更新).performClick();
        Activity a = Robolectric.buildActivity(gxjmActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        main.pause().stop().destroy();
        a.findViewById(R.id.点击跳转浏览器更新).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://code.example/developer/project/releases", i.getDataString());
    }

    @Test public void crashLogListShowsWhatTheCollectorWrote() throws Exception {
        Method collect = AppCrashInfoCollector.class.getDeclaredMethod("collectionException", Throwable.class);
        collect.setAccessible(true);
        collect.invoke(AppCrashInfoCollector.getInstance(), new IllegalStateException("boom"));
        File written = new File(AppCrashInfoCollector.getInstance().错误信息保存路径);
        Activity a = Robolectric.buildActivity(RiwjjmActivity.class).setup().get();
        ListView list = a.findViewById(R.id.显示日志文件的列表);
        ArrayList<File> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) shown.add((File) list.getAdapter().getItem(i));
        assertTrue(shown.contains(written));
        assertTrue(new String(Files.readAllBytes(written.toPath()), "UTF-8").contains("boom"));
    }

    @Test public void byteFlipEncryptsAndFlippingTwiceRestores() throws Exception {
        File plain = write("a.txt", "hello".getBytes());
        Activity entry = Robolectric.buildActivity(jiaMIActivity.class).setup().get();
        entry.findViewById(R.id.字节上下对称加密算法按钮).performClick();
        Intent go = shadowOf(entry).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(sxdcjmactivity.class, go).setup().get();
        File enc = new File(plain + "加密后");
        pickAndFlip(a, plain);
        byte[] e = Files.readAllBytes(enc.toPath());
        assertEquals((byte) ~'h', e[0]);
        pickAndFlip(a, enc);
        assertEquals("hello", new String(Files.readAllBytes(new File(enc + "加密后").toPath())));
        LIUlanwenjianxuanze.装文件集合类型 = 1; // the chooser's statics outlive this test; other callers expect 1
        LIUlanwenjianxuanze.选择的文件2.clear();
    }

    /** Picks the file as the chooser hands it back, then presses encrypt/restore. */
    static void pickAndFlip(Activity a, File f) {
        a.findViewById(R.id.加密界面选择加密文件).performClick();
        assertEquals(LIUlanwenjianxuanze.class.getName(), started(a));
        LIUlanwenjianxuanze.选择的文件2.clear();
        LIUlanwenjianxuanze.选择的文件2.add(f);
        LIUlanwenjianxuanze.回调.选择的文件(LIUlanwenjianxuanze.选择的文件);
        a.findViewById(R.id.点击显示加密或者还原文件).performClick();
    }

    @Test public void hexViewShowsTheFirstKilobyte() throws Exception {
        byte[] data = new byte[1500];
        data[0] = 'A'; data[1] = 10; data[2] = (byte) 0xFF;
        File f = write("b.bin", data);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SLJzckActivity.class).putExtra(SLJzckActivity.传入文件, f.toString());
        Activity a = Robolectric.buildActivity(SLJzckActivity.class, i).setup().get();
        String hex = ((TextView) a.findViewById(R.id.看文件十六进制)).getText().toString();
        assertTrue(hex, hex.startsWith("41[A] 0a[\n] ff["));
        assertEquals(1024, hex.split("] ").length);
    }

    @Test public void shareTargetTakesSendAndSendMultiple() {
        Uri uri = Uri.fromFile(new File(tmp.getRoot(), "s.mp3"));
        Intent one = new Intent(Intent.ACTION_SEND).setType("audio/mpeg").putExtra(Intent.EXTRA_STREAM, uri);
        Intent many = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("video/mp4")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(Arrays.asList(uri, uri)));
        for (Intent i : new Intent[]{one, many}) {
            assertEquals(azAPK1.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(i, 0).get(0).activityInfo.name);
            assertFalse(Robolectric.buildActivity(azAPK1.class, i).setup().get().isFinishing());
        }
    }
}
