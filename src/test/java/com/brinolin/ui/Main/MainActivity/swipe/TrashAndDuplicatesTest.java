package com.brinolin.ui.Main.MainActivity.swipe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.brinolin.logic.LogicSingletonManager;
import com.brinolin.logic.TrashManager;
import com.brinolin.ui.Main.MainActivity.AppStart;
import com.brinolin.ui.Main.MainActivity.MainActivity;
import com.brinolin.ui.R;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** A11 trash window, A12 duplicate files window, from their home buttons. */
@RunWith(RobolectricTestRunner.class)
public class TrashAndDuplicatesTest {
    ActivityController<MainActivity> c;
    MainActivity a;
    File sd;
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** The trash singleton outlives one test's app and storage: start a new one. */
    static TrashManager newTrash() throws Exception {
        java.lang.reflect.Field f = LogicSingletonManager.class.getDeclaredField("删除文件");
        f.setAccessible(true);
        f.set(LogicSingletonManager.lj, null);
        return LogicSingletonManager.lj.删除文件处理();
    }

    @Before public void start() throws Exception {
        // storage at a path without '-' (the code takes a path with '-' for the memory card)
        ShadowEnvironment.setExternalStorageDirectory(tmp.getRoot().toPath());
        c = AppStart.启动();
        a = c.get();
        sd = Environment.getExternalStorageDirectory();
    }

    @After public void stop() { c.destroy(); }

    static File write(File f, String s) throws Exception {
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), s.getBytes());
        return f;
    }

    static void waitFor(BooleanSupplier ok) throws Exception {
        for (int i = 0; i < 250 && !ok.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ok.getAsBoolean());
    }

    /** Lets the pager's page-turn run (it draws over 200 ms, then selects the page). */
    static void settle(MainActivity a) throws Exception {
        View decor = a.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 15; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            decor.draw(canvas);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View page(MainActivity a) {
        return a.myViewPager.getChildAt(a.myViewPager.getChildCount() - 1);
    }

    static View row(ListView lv, int i) {
        lv.measure(0, 0);
        lv.layout(0, 0, 480, 2000);
        return lv.getAdapter().getView(i, null, lv);
    }

    @Test public void a11_trashWindow() throws Exception {
        File x = write(new File(sd, "t/x.txt"), "x"), y = write(new File(sd, "t/y.txt"), "y"), z = write(new File(sd, "t/z.txt"), "z");
        TrashManager tm = newTrash();
        tm.moveToTrash(x);
        tm.moveToTrash(y);
        tm.moveToTrash(z);
        assertFalse(x.exists());
        a.findViewById(R.id.main_y_home待删除).performClick();
        settle(a);
        ListView lv = a.findViewById(R.id.lv删除文件弹窗列表);
        assertEquals(3, lv.getAdapter().getCount());
        assertEquals("剩余30天自动删除", ((TextView) row(lv, 0).findViewById(R.id.tv_文件日期)).getText().toString());
        // tap → C10 preview / delete / restore
        lv.performItemClick(row(lv, 0), 0, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) d.findViewById(R.id.tv弹窗垃圾桶文件详细)).getText().toString().startsWith("还原地址：" + x));
        d.findViewById(R.id.dialog垃圾桶文件恢复还原).performClick();
        assertTrue(x.exists());
        assertEquals(2, lv.getAdapter().getCount());
        // multi-select: long-press, select all, delete with C9 confirm
        lv.getOnItemLongClickListener().onItemLongClick(lv, row(lv, 0), 0, 0);
        a.findViewById(R.id.btn删除窗口底部菜单全选).performClick();
        waitFor(() -> ((com.brinolin.dataadapter.DeleteFileWindowListAdapter) lv.getAdapter()).选中[1]);
        a.findViewById(R.id.btn删除窗口底部菜单删除).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv弹窗清空垃圾桶文件).performClick();
        waitFor(() -> lv.getAdapter().getCount() == 0);
        assertEquals(0, tm.loadTrashFiles().size());
        assertFalse(new File(sd, "Android/.临时目录/1/y.txt").exists());
        assertFalse(y.exists());
    }

    @Test public void a11_restoreAllExpiryAndEmpty() throws Exception {
        File x = write(new File(sd, "u/x.txt"), "x"), y = write(new File(sd, "u/y.txt"), "y");
        TrashManager tm = newTrash();
        tm.moveToTrash(x);
        tm.moveToTrash(y);
        a.findViewById(R.id.main_y_home待删除).performClick();
        settle(a);
        a.findViewById(R.id.btn删除文件窗口全部还原).performClick();
        assertTrue(x.exists() && y.exists());
        tm.moveToTrash(x);
        tm.moveToTrash(y);
        // x went to the trash 31 days ago: a new TrashManager purges it
        long old = System.currentTimeMillis() - 31L * 24 * 3600 * 1000;
        com.brinolin.Application.ActivityContextSingleton.单例.临时目录数据库().getWritableDatabase()
                .execSQL("update TrashEntry set 修改时间=? where 还原地址=?", new Object[]{old, x.getPath()});
        File xt = new File(sd, "Android/.临时目录/1/x.txt"), yt = new File(sd, "Android/.临时目录/1/y.txt");
        TrashManager tm2 = newTrash();
        waitFor(() -> !xt.exists());
        assertEquals(1, tm2.loadTrashFiles().size());
        a.findViewById(R.id.main_y_home待删除).performClick();
        settle(a);
        View page = page(a);
        ListView lv = page.findViewById(R.id.lv删除文件弹窗列表);
        assertEquals(1, lv.getAdapter().getCount());
        page.findViewById(R.id.btn删除文件窗口清空).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv弹窗清空垃圾桶文件).performClick(); // C9
        assertFalse(yt.exists());
        assertEquals(0, lv.getAdapter().getCount());
    }
}
