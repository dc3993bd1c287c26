package com.brinolin.ui.Main.MainActivity.swipe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import com.brinolin.logic.LogicSingletonManager;
import com.brinolin.logic.TrashManager;
import com.brinolin.ui.Main.MainActivity.AppStart;
import com.brinolin.ui.Main.MainActivity.MainActivity;
import com.brinolin.ui.Main.MainActivity.swipe.filewindow.FileWindow;
import com.brinolin.ui.R;
import com.brinolin.数据适配.重复文件窗口RecyclerView适配2;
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

/** Trash window, duplicate files window, from their home buttons. */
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
        // storage in this test's own folder (its path holds no '-', which the code takes for the memory card)
        ShadowEnvironment.setExternalStorageDirectory(tmp.getRoot().toPath());
        c = AppStart.启动();
        a = c.get();
        sd = Environment.getExternalStorageDirectory();
    }

    @After public void stop() { c.destroy(); com.lantetec.u5176u5b83.log.toast = null; } // its one Toast keeps this app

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

    /** The newest window's view (a file window: its page on show). */
    static View page(MainActivity a) {
        Object w = a.viewpager窗口集合.get(a.viewpager窗口集合.size() - 1);
        return w instanceof FileWindow ? ((FileWindow) w).当前界面.根view : ((com.brinolin.base.BaseViewPagerWindow) w).根view;
    }

    static View row(android.widget.AdapterView<?> lv, int i) {
        lv.measure(0, 0);
        lv.layout(0, 0, 480, 2000);
        return lv.getAdapter().getView(i, null, lv);
    }

    @Test public void trashWindow() throws Exception {
        File x = write(new File(sd, "t/x.txt"), "x"), y = write(new File(sd, "t/y.txt"), "y"), z = write(new File(sd, "t/z.txt"), "z");
        TrashManager tm = newTrash();
        tm.moveToTrash(x);
        tm.moveToTrash(y);
        tm.moveToTrash(z);
        tm.moveToTrash(new File(sd, "t/gone.txt")); // nothing to move: no entry
        assertFalse(x.exists());
        a.findViewById(R.id.main_y_home待删除).performClick();
        settle(a);
        ListView lv = a.findViewById(R.id.lv删除文件弹窗列表);
        assertEquals(3, lv.getAdapter().getCount());
        assertEquals("剩余30天自动删除", ((TextView) row(lv, 0).findViewById(R.id.tv_文件日期)).getText().toString());
        // tap → preview / delete / restore
        lv.performItemClick(row(lv, 0), 0, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) d.findViewById(R.id.tv弹窗垃圾桶文件详细)).getText().toString().startsWith("还原地址：" + x));
        d.findViewById(R.id.dialog垃圾桶文件恢复还原).performClick();
        assertTrue(x.exists());
        assertEquals(2, lv.getAdapter().getCount());
        assertTrue(x.delete() && new File(sd, "t").delete()); // a failed restore keeps the file in the trash
        lv.performItemClick(row(lv, 0), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog垃圾桶文件恢复还原).performClick();
        assertEquals(2, tm.loadTrashFiles().size());
        tm.restoreAll(); // y and z's folder is gone too: both stay in the trash
        assertEquals(2, tm.loadTrashFiles().size());
        // multi-select: long-press, select all, delete with confirm
        lv.getOnItemLongClickListener().onItemLongClick(lv, row(lv, 0), 0, 0);
        a.findViewById(R.id.btn删除窗口底部菜单全选).performClick();
        waitFor(() -> ((com.brinolin.dataadapter.DeleteFileWindowListAdapter) lv.getAdapter()).选中[1]);
        a.findViewById(R.id.btn删除窗口底部菜单详细).performClick(); // details of the selected
        waitFor(() -> { TextView t = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_wjxx文件数量); return t != null && t.getText().toString().equals("2"); });
        a.findViewById(R.id.btn删除窗口底部菜单删除).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv弹窗清空垃圾桶文件).performClick();
        waitFor(() -> lv.getAdapter().getCount() == 0);
        assertEquals(0, tm.loadTrashFiles().size());
        assertFalse(new File(sd, "Android/.临时目录/1/y.txt").exists());
        assertFalse(y.exists());
    }

    @Test public void restoreAllExpiryAndEmpty() throws Exception {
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
        ShadowDialog.getLatestDialog().findViewById(R.id.tv弹窗清空垃圾桶文件).performClick();
        assertFalse(yt.exists());
        assertEquals(0, lv.getAdapter().getCount());
    }

    @Test public void duplicateFiles() throws Exception {
        File[] fa = {write(new File(sd, "d/a1"), "AAAA"), write(new File(sd, "d/a2"), "AAAA"), write(new File(sd, "d/e/a3"), "AAAA")};
        File[] fb = {write(new File(sd, "d/b1"), "BBBBBBBB"), write(new File(sd, "d/b2"), "BBBBBBBB")};
        write(new File(sd, "d/c"), "CCCC"); // same size as a*, other MD5
        newTrash();
        for (File f : fb) f.setLastModified(1_000_000_000_000L); // older: newest group first in the time sort
        a.findViewById(R.id.tv_main扫描重复文件).performClick();
        重复文件窗口RecyclerView适配2 ad = (重复文件窗口RecyclerView适配2) ((ListView) page(a).findViewById(R.id.主界面窗口显示重复列表)).getAdapter();
        waitFor(() -> ad.getCount() == 2);
        assertEquals("文件数量：5,总大小：28B", ((TextView) page(a).findViewById(R.id.tv重复文件窗口结果信息显示)).getText().toString().replace(" ", ""));
        // sorts: total size and single size put b first, count and time put a first
        int[] sorts = {R.id.重复文件按文件数量排序, R.id.重复文件按单文件大小排序, R.id.重复文件按最新时间排序, R.id.重复文件按总大小排序};
        StringBuilder order = new StringBuilder();
        for (int id : sorts) {
            page(a).findViewById(id).performClick();
            order.append(ad.重复集合.get(0).object.重复文件集合.size());
        }
        assertEquals("3232", order.toString());
        // the first group (b) starts open; a opens on a tap; check b, delete checked to the trash
        ListView lv = page(a).findViewById(R.id.主界面窗口显示重复列表);
        View r = row(lv, 0), r1 = row(lv, 1);
        assertEquals(2, ((ListView) r.findViewById(R.id.l重复文件展示列表)).getAdapter().getCount());
        assertEquals(View.GONE, r1.findViewById(R.id.l重复文件展示列表).getVisibility());
        r1.performClick();
        ListView inner = r1.findViewById(R.id.l重复文件展示列表);
        assertEquals(View.VISIBLE, inner.getVisibility());
        assertEquals(3, inner.getAdapter().getCount());
        ((CheckBox) r.findViewById(R.id.iv_rvitem重复文件多选)).setChecked(true);
        page(a).findViewById(R.id.tv重复文件窗口删除按钮).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn删除弹窗确实).performClick();
        waitFor(() -> !fb[0].exists() && !fb[1].exists());
        assertEquals(1, ad.getCount());
        assertEquals(2, LogicSingletonManager.lj.删除文件处理().loadTrashFiles().size());
        assertTrue(fa[0].exists());
    }

    /** The file page's plus button, then an item of its menu. */
    static void menu(MainActivity a, int item) {
        a.findViewById(R.id.main_activity_加按钮).performClick();
        shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
    }

    @Test public void largeFileSizeDialogFromTheFilePageMenu() throws Exception {
        File d = new File(sd, "L");
        write(new File(d, "small"), "s");
        Files.write(new File(d, "big").toPath(), new byte[2 * 1024 * 1024]);
        a.添加文件列表窗口(d);
        settle(a);
        menu(a, R.id.tv_main_popwindow_加号扫描大文件);
        Dialog dlg = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dlg.findViewById(R.id.et_dialog_大文件扫描)).setText("1");
        dlg.findViewById(R.id.tv_dialog扫描大文件确定).performClick();
        android.widget.AdapterView<?> lv = page(a).findViewById(R.id.gv_main_list文件列表);
        waitFor(() -> lv.getAdapter().getCount() == 1);
        assertFalse(dlg.isShowing());
    }

    @Test public void duplicateScanDialogFromTheFilePageMenu() throws Exception {
        File d = new File(sd, "m");
        for (String n : new String[]{"a1", "a2", "a3"}) write(new File(d, n), "AAAA");
        for (String n : new String[]{"b1", "b2"}) write(new File(d, n), "BBBBBBBB");
        newTrash();
        a.添加文件列表窗口(d);
        settle(a);
        menu(a, R.id.tv文件界面菜单扫描重复文件);
        Dialog dlg = ShadowDialog.getLatestDialog();
        assertEquals(d.toString(), ((TextView) dlg.findViewById(R.id.扫描的目录路径重复文件弹窗)).getText().toString());
        dlg.findViewById(R.id.单选按文件数量排序重复文件弹窗).performClick();
        dlg.findViewById(R.id.重复文件弹窗确定).performClick();
        settle(a);
        重复文件窗口RecyclerView适配2 ad = (重复文件窗口RecyclerView适配2) ((ListView) page(a).findViewById(R.id.主界面窗口显示重复列表)).getAdapter();
        waitFor(() -> ad.getCount() == 2);
        assertEquals(3, ad.重复集合.get(0).object.重复文件集合.size()); // by count: the three a* first
        assertTrue(((RadioButton) page(a).findViewById(R.id.重复文件按文件数量排序)).isChecked());
    }
}
