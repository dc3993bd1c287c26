package com.brinolin.ui.Main.MainActivity.swipe.filewindow;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.brinolin.Application.ActivityContextSingleton;
import com.brinolin.data.CommonDataStore;
import com.brinolin.logic.Settings2;
import com.brinolin.ui.Main.MainActivity.AppStart;
import com.brinolin.ui.Main.MainActivity.MainActivity;
import com.brinolin.ui.Main.MainActivity.swipe.MainWindow;
import com.brinolin.ui.R;
import com.brinolin.ui.TextliulanActivity.TextActivity;
import com.dorrora.文件.安卓存储操作;
import com.brinolin.数据适配.ThreeColumnFileAdapter;
import com.telvadex.activity.meiti.imageliulan.ImageliulanqiActivity;
import com.telvadex.activity.meiti.video.SystemVideoActivity;
import com.telvadex.activity.meiti.yinyue.AudioPlayerActivity;
import g.wj.wjgl1.dakaixssjkactivity;
import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The file-list page (文件界面) inside file tabs, reached from MainActivity's windows. */
@RunWith(RobolectricTestRunner.class)
public class FileBrowserViewTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    ActivityController<MainActivity> controller = AppStart.启动();
    MainActivity activity = controller.get();
    MainWindow home = (MainWindow) activity.viewpager窗口集合.get(0);

    String internal = 安卓存储操作.内部存储路径;

    @After public void tearDown() {
        Settings2.sz.单目录打开 = false;
        Settings2.sz.设置文件界面布局方式(Settings2.列表布局1);
        安卓存储操作.内部存储路径 = internal;
        controller.destroy();
    }

    FileWindow lastTab() { return (FileWindow) activity.viewpager窗口集合.get(activity.viewpager窗口集合.size() - 1); }
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) { idle(); Thread.sleep(20); }
        assertTrue(done.getAsBoolean());
    }
    static ArrayList<String> names(WindowPageParams page) {
        ArrayList<String> n = new ArrayList<>();
        for (int i = 0; i < page.当前列表数据适配.getCount(); i++) n.add(page.当前列表数据适配.getItem(i).getName());
        return n;
    }
    static void tap(WindowPageParams page, String name) {
        GridView gv = page.findViewById(R.id.gv_main_list文件列表);
        int i = names(page).indexOf(name);
        gv.performItemClick(null, i, i);
        idle();
    }
    static void longPress(WindowPageParams page, String name) {
        GridView gv = page.findViewById(R.id.gv_main_list文件列表);
        int i = names(page).indexOf(name);
        gv.getOnItemLongClickListener().onItemLongClick(gv, null, i, i);
    }
    String next() {
        Intent i = shadowOf(activity).getNextStartedActivity();
        return i.getComponent() != null ? i.getComponent().getClassName() : i.getAction() + " " + i.getData();
    }
    View homeView(int id) { return home.根view.findViewById(id); }

    /** List a folder, tap a subfolder (new page), Back pops it, tap a file opens it. */
    @Test public void browseFolders() throws Exception {
        File root = tmp.newFolder("root");
        new File(root, "sub").mkdir();
        new File(root, "sub/inner.txt").createNewFile();
        new File(root, "a.txt").createNewFile();
        activity.添加文件列表窗口(root);
        FileWindow tab = lastTab();
        assertEquals("[sub, a.txt]", names(tab.当前界面).toString());
        tap(tab.当前界面, "sub");
        assertEquals(2, tab.文件界面集合.size());
        assertEquals("[inner.txt]", names(tab.当前界面).toString());
        activity.onBackPressed();
        assertEquals(1, tab.文件界面集合.size());
        tap(tab.当前界面, "a.txt");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(new File(root, "a.txt").toString(), started.getStringExtra("textpath"));
    }

    /** With 单目录打开 on, a folder holding one subfolder opens that subfolder too. */
    @Test public void loneSubfolderOpens() throws Exception {
        File root = tmp.newFolder("root");
        new File(root, "only/deep").mkdirs();
        Settings2.sz.单目录打开 = true;
        activity.添加文件列表窗口(root);
        FileWindow tab = lastTab();
        assertEquals(3, tab.文件界面集合.size());
        assertEquals(new File(root, "only/deep"), tab.当前界面.当前目录);
    }

    /** Tapping a storage bar on the home opens a file tab at that volume's root. */
    @Test public void storageBarOpensRoot() {
        android.view.ViewGroup bars = (android.view.ViewGroup) homeView(R.id.ll_main内存信息条);
        bars.getChildAt(0).performClick();
        assertEquals(安卓存储操作.获取所有存储设备路径(activity).get(0).path, lastTab().当前界面.当前目录.toString());
    }

    /** The home's music box counts and opens a tab of the audio files MediaStore lists (Robolectric's provider names the file song*.mp3). */
    @Test public void musicBoxOpensMediaList() throws Exception {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Audio.Media.DISPLAY_NAME, "song.mp3");
        row.put(MediaStore.Audio.Media.RELATIVE_PATH, "Music/");
        activity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        home.刷新安卓内置数据库文件();
        TextView count = (TextView) homeView(R.id.tv_main_item音乐);
        waitFor(() -> count.getText().toString().equals("1"));
        homeView(R.id.main_y_home_音乐).performClick();
        idle();
        assertTrue(names(lastTab().当前界面).toString().matches("\\[song.*\\.mp3]"));
    }

    /** Shortcuts show on the home; tap a folder opens it; long-press removes it from list and file. */
    @Test public void shortcutList() throws Exception {
        CommonDataStore.快捷文件.clear();
        File a = tmp.newFolder("a"), b = tmp.newFolder("b");
        CommonDataStore.实例.存快捷文件列表(Arrays.asList(b, a));
        ListView list = (ListView) homeView(R.id.主界面快捷文件列表);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertEquals(a, lastTab().当前界面.当前目录);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        assertEquals(1, list.getAdapter().getCount());
        Field f = CommonDataStore.class.getDeclaredField("存储文件");
        f.setAccessible(true);
        assertEquals(b.toString(), new String(Files.readAllBytes(new File((String) f.get(null)).toPath())));
    }

    /** Home 大文件 opens a tab of files ≥ 50 MB in internal storage, biggest first. */
    @Test public void largeFiles() throws Exception {
        File dir = tmp.newFolder("big");
        安卓存储操作.内部存储路径 = tmp.getRoot().toString(); // the scan covers this test's folder
        for (String[] f : new String[][]{{"b50", "50"}, {"b60", "60"}, {"small", "49"}})
            try (RandomAccessFile r = new RandomAccessFile(new File(dir, f[0]), "rw")) { r.setLength(Long.parseLong(f[1]) << 20); }
        homeView(R.id.tv_main扫描大文件).performClick();
        FileWindow tab = lastTab();
        waitFor(() -> names(tab.当前界面).size() == 2 && names(tab.当前界面).get(0).equals("b60"));
        assertEquals("[b60, b50]", names(tab.当前界面).toString());
    }

    /** Select folders (long-press, tap) and the bottom bar's 新窗 opens each in a new tab. */
    @Test public void openSelectionInNewTabs() throws Exception {
        File root = tmp.newFolder("root");
        new File(root, "x").mkdir();
        new File(root, "y").mkdir();
        activity.添加文件列表窗口(root);
        WindowPageParams page = lastTab().当前界面;
        longPress(page, "x");
        tap(page, "y");
        int tabs = activity.viewpager窗口集合.size();
        activity.findViewById(R.id.btn_main底部新窗打开).performClick();
        assertEquals(tabs + 2, activity.viewpager窗口集合.size());
        assertEquals(new File(root, "y"), lastTab().当前界面.当前目录);
    }

    /** A tapped file opens by its type, with only its own file. */
    @Test public void openFileByType() throws Exception {
        File root = tmp.newFolder("root");
        File target = tmp.newFolder("target");
        for (String n : new String[]{"t.txt", "v.mp4", "s.mp3", "p.png", "d.db", "z.bin"}) new File(root, n).createNewFile();
        File inner = new File(tmp.getRoot(), "in.快捷");
        Files.write(inner.toPath(), ("{\"文件地址\":\"" + target + "\",\"目录\":true}").getBytes("GBK"));
        Files.write(new File(root, "go.快捷").toPath(), ("{\"文件地址\":\"" + inner + "\",\"目录\":false}").getBytes("GBK")); // a shortcut to a shortcut
        File apk = new File(root, "a.apk");
        apk.createNewFile();
        activity.添加文件列表窗口(root);
        FileWindow tab = lastTab();
        WindowPageParams page = tab.当前界面;
        Class<?>[] viewers = {TextActivity.class, SystemVideoActivity.class, AudioPlayerActivity.class, ImageliulanqiActivity.class, dakaixssjkactivity.class};
        String[] files = {"t.txt", "v.mp4", "s.mp3", "p.png", "d.db"};
        for (int i = 0; i < files.length; i++) {
            tap(page, files[i]);
            assertEquals(viewers[i].getName(), next());
        }
        ActivityContextSingleton.单例.文件处理(new File(root, "s.mp3"), 1); // plays it as a video, by data
        next();
        tap(page, "v.mp4");
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertNull(video.getData()); // each open carries only its own file
        assertEquals(1, video.getExtras().size());
        tap(page, "a.apk");
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES null", next()); // the last start: no install until it is allowed
        tap(page, "z.bin");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tap(page, "go.快捷");
        assertEquals(target, tab.当前界面.当前目录);
    }

    /** Open by numeric type code; video goes as data, apk through the .provider authority. */
    @Test public void openFileByCode() throws Exception {
        File f = tmp.newFile("f");
        ActivityContextSingleton app = ActivityContextSingleton.单例;
        Class<?>[] viewers = {ImageliulanqiActivity.class, SystemVideoActivity.class, AudioPlayerActivity.class, null, TextActivity.class};
        for (int code : new int[]{0, 1, 2, 4}) {
            app.文件处理(f, code);
            assertEquals(viewers[code].getName(), next());
        }
        app.文件处理(f, 999);
        assertEquals("android.intent.action.VIEW content://com.ljlm.brinolin2.provider/root" + f, next());
        app.文件处理(f, 3);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The plus button shows the page menu: sort by size, 3 columns, only files, all files, large files, refresh. */
    @Test public void plusMenu() throws Exception {
        File root = tmp.newFolder("root");
        new File(root, "dir").mkdir();
        new File(root, "dir/in").createNewFile();
        try (RandomAccessFile r = new RandomAccessFile(new File(root, "big"), "rw")) { r.setLength(100); }
        new File(root, "a").createNewFile();
        activity.添加文件列表窗口(root);
        FileWindow tab = lastTab();
        activity.findViewById(R.id.main_activity_加按钮).performClick();
        PopupWindow menu = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.tv文件界面菜单按照大小排序).performClick();
        assertFalse(menu.isShowing());
        assertEquals("big", names(tab.当前界面).get(0));
        menu.getContentView().findViewById(R.id.文件界面菜单设置为三列布局).performClick();
        assertTrue(((GridView) tab.当前界面.findViewById(R.id.gv_main_list文件列表)).getAdapter() instanceof ThreeColumnFileAdapter);
        menu.getContentView().findViewById(R.id.tv文件界面菜单显示只显示文件).performClick();
        assertEquals(2, tab.文件界面集合.size());
        assertEquals(2, names(tab.当前界面).size());
        activity.onBackPressed();
        menu.getContentView().findViewById(R.id.tv文件界面菜单显示目录内所有文件).performClick();
        waitFor(() -> names(tab.当前界面).size() == 3);
        activity.onBackPressed();
        menu.getContentView().findViewById(R.id.tv_main_popwindow_加号扫描大文件).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog扫描大文件确定).performClick(); // size, 50 MB preset
        assertEquals(2, tab.文件界面集合.size());
        menu.getContentView().findViewById(R.id.tv_main_popwindow_加号扫描大文件).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_大文件扫描)).setText("");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog扫描大文件确定).performClick();
        assertEquals("请输入数字", ShadowToast.getTextOfLatestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_大文件扫描)).setText("99999999999"); // too large for an int
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog扫描大文件确定).performClick();
        assertEquals(2, tab.文件界面集合.size());
        activity.onBackPressed();
        new File(root, "c").createNewFile();
        menu.getContentView().findViewById(R.id.tv_main加号菜单删除).performClick();
        idle();
        assertTrue(names(tab.当前界面).contains("c"));
    }

    /** The home's path jump, labelled, opens the folder of a typed file path; a missing path only toasts. */
    @Test public void pathJump() throws Exception {
        File f = tmp.newFile("f.txt");
        homeView(R.id.tv_main路径跳转).performClick();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("输入路径|确定|取消", ((TextView) d.findViewById(R.id.输入路径_跳转路径弹窗)).getHint() + "|"
                + ((TextView) d.findViewById(R.id.确定_跳转路径弹窗)).getText() + "|" + ((TextView) d.findViewById(R.id.取消_跳转路径弹窗)).getText());
        ((EditText) d.findViewById(R.id.输入路径_跳转路径弹窗)).setText(f.toString());
        d.findViewById(R.id.确定_跳转路径弹窗).performClick();
        assertEquals(tmp.getRoot(), lastTab().当前界面.当前目录);
        int tabs = activity.viewpager窗口集合.size();
        homeView(R.id.tv_main路径跳转).performClick();
        ((EditText) d.findViewById(R.id.输入路径_跳转路径弹窗)).setText(tmp.getRoot() + "/nope");
        d.findViewById(R.id.确定_跳转路径弹窗).performClick();
        assertEquals(tabs, activity.viewpager窗口集合.size());
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
    }
}
