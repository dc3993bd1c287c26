package com.brinolin.ui.Main.MainActivity.swipe;

import static com.brinolin.ui.Main.MainActivity.swipe.TrashAndDuplicatesTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.brinolin.logic.FileOperation;
import com.brinolin.logic.Settings2;
import com.brinolin.ui.Main.MainActivity.AppStart;
import com.brinolin.ui.Main.MainActivity.MainActivity;
import com.brinolin.ui.R;
import com.brinolin.ui.TextliulanActivity.TextActivity;
import java.io.File;
import java.nio.file.Files;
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
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** Search from the home search icon; APK manager. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndApkTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    ActivityController<MainActivity> c;
    MainActivity a;
    File sd;

    @Before public void start() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(tmp.getRoot().toPath());
        sd = Environment.getExternalStorageDirectory();
        write(new File(sd, "s/needle1.txt"), "nothing");
        write(new File(sd, "s/deep/hay.txt"), "some hay\nand a needle here\n");
        write(new File(sd, "s/other.log"), "x");
        c = AppStart.启动();
        a = c.get();
    }

    @After public void stop() { Settings2.sz.用新搜索界面 = false; c.destroy(); com.lantetec.u5176u5b83.log.toast = null; }

    /** Home search icon → C14 with the text and the "contents" box → the search tab. */
    void search(String text, boolean contents) throws Exception {
        a.findViewById(R.id.iv搜索).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_dialog文本内容搜索)).setText(text);
        ((CheckBox) d.findViewById(R.id.rb_dialog区分大小写)).setChecked(contents);
        d.findViewById(R.id.btn_dialog_text确定).performClick();
        settle(a);
    }

    static String texts(AdapterView<?> lv, int id) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) b.append(((TextView) row(lv, i).findViewById(id)).getText()).append('|');
        return b.toString();
    }

    @Test public void searchByNameOnTheFilePage() throws Exception {
        search("needle", false);
        AdapterView<?> lv = page(a).findViewById(R.id.gv_main_list文件列表);
        waitFor(() -> lv.getAdapter().getCount() == 1);
        lv.performItemClick(row(lv, 0), 0, 0);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), i.getComponent().getClassName());
    }

    @Test public void searchContentsOnTheNewSearchPage() throws Exception {
        Settings2.sz.用新搜索界面 = true;
        search("needle", true);
        AdapterView<?> lv = page(a).findViewById(R.id.显示搜索到的文件列表2);
        waitFor(() -> lv.getAdapter().getCount() == 2);
        String names = texts(lv, R.id.显示搜索到的文件名高亮), snippets = texts(lv, R.id.显示搜索到的文件内容高亮);
        assertTrue(names, names.contains("hay.txt") && names.contains("needle1.txt"));
        assertTrue(snippets, snippets.contains("needle"));
        // select → copy: the bottom bar reaches the search page's hook
        lv.getOnItemLongClickListener().onItemLongClick(lv, row(lv, 0), 0, 0);
        a.findViewById(R.id.btn_main底部复制).performClick();
        assertEquals(1, FileOperation.操作.粘贴板.size());
    }

    static PackageInfo app(String pkg, String label, int flags, File apk) {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        p.versionName = "1.2";
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = pkg;
        p.applicationInfo.nonLocalizedLabel = label;
        p.applicationInfo.flags = flags;
        p.applicationInfo.sourceDir = apk.getPath();
        return p;
    }

    @Test public void apkManager() throws Exception {
        File apk = write(tmp.newFile("base.apk"), "APK!");
        ShadowPackageManager pm = shadowOf(a.getPackageManager());
        pm.installPackage(app("com.t.notes", "Notes", 0, apk));
        pm.installPackage(app("com.t.sys", "Sys", ApplicationInfo.FLAG_SYSTEM, apk));
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.t.notes");
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "com.t.notes";
        ri.activityInfo.name = "com.t.notes.Main";
        pm.addResolveInfoForIntent(launch, ri);
        a.findViewById(R.id.主界面显示安装包).performClick();
        settle(a);
        ListView lv = page(a).findViewById(R.id.gv_main_home安装应用);
        String users = texts(lv, R.id.显示应用名);
        assertTrue(users, users.contains("Notes|") && !users.contains("Sys|"));
        int n = java.util.Arrays.asList(users.split("\\|")).indexOf("Notes");
        lv.performItemClick(row(lv, n), n, 0); // tap → launch
        assertEquals("com.t.notes.Main", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        page(a).findViewById(R.id.查看系统软件).performClick();
        assertTrue(texts(lv, R.id.显示应用名).contains("Sys|"));
        page(a).findViewById(R.id.用户安装软件).performClick();
        // select → export to the code's folder, info with copy package, uninstall
        File out = new File("/sdcard/Android/小文件管理/Notes1.2.apk");
        boolean made = !out.getParentFile().exists();
        lv.getOnItemLongClickListener().onItemLongClick(lv, row(lv, n), n, 0);
        page(a).findViewById(R.id.导出安装包).performClick();
        assertEquals("APK!", new String(Files.readAllBytes(out.toPath())));
        out.delete();
        if (made) { out.getParentFile().delete(); out.getParentFile().getParentFile().delete(); new File("/sdcard").delete(); }
        lv.getOnItemLongClickListener().onItemLongClick(lv, row(lv, n), n, 0);
        page(a).findViewById(R.id.查看安装应用详细信息).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("com.t.notes", ((TextView) info.findViewById(R.id.显示软件路包名)).getText().toString());
        info.findViewById(R.id.安装包信息复制包名).performClick();
        assertEquals("com.t.notes", ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        page(a).findViewById(R.id.设置卸载选中软件).performClick();
        Intent del = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, del.getAction());
        assertEquals("package:com.t.notes", del.getDataString());
        // search icon → filter by name
        a.findViewById(R.id.iv搜索).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.搜索安装包输入框)).setText("Sy");
        d.findViewById(R.id.确定搜索安装包).performClick();
        assertEquals("Sys|", texts(lv, R.id.显示应用名));
        a.findViewById(R.id.iv搜索).performClick();
        d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.搜索安装包输入框)).setText("zzz");
        d.findViewById(R.id.确定搜索安装包).performClick();
        assertEquals("没搜索到安装包", ShadowToast.getTextOfLatestToast());
    }
}
