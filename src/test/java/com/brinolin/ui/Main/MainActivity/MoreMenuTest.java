package com.brinolin.ui.Main.MainActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import com.brinolin.Application.ActivityContextSingleton;
import com.brinolin.logic.FileOperation;
import com.brinolin.ui.Main.MainActivity.swipe.filewindow.FileBrowserView;
import com.brinolin.ui.R;
import com.brinolin.ui.menu.BottomMoreMenu;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The bottom bar's 菜单 popup (BottomMoreMenu) on a file page. */
@RunWith(RobolectricTestRunner.class)
public class MoreMenuTest extends FilePageRig {

    BottomMoreMenu more(FileBrowserView page, String... names) {
        select(page, names);
        click(R.id.btn_main底部菜单);
        BottomMoreMenu menu = ActivityContextSingleton.单例.底部更多弹出菜单();
        assertTrue(menu.isShowing());
        return menu;
    }

    @Test
    public void c19_clipboardViewerListsAndDropsRows() throws Exception {
        file(dir, "a.txt", "a");
        file(dir, "b.txt", "b");
        FileBrowserView page = open(dir);
        select(page, "a.txt", "b.txt");
        click(R.id.btn_main底部复制);
        more(page, "a.txt").查看剪切板文件.performClick();
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.剪切板弹窗的列表);
        assertEquals(2, rows.getAdapter().getCount());
        rows.performItemClick(null, 0, 0);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals(2, FileOperation.操作.粘贴板.size());
    }

    @Test
    public void shareSendsAContentUriThroughAChooser() throws Exception {
        file(dir, "a.txt", "a");
        more(open(dir), "a.txt").底部菜单分享.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("a", new String(Files.readAllBytes(new File(dir, "a.txt").toPath())));
        assertEquals("a", new java.util.Scanner(a.getContentResolver().openInputStream(uri)).next());
    }

    @Test
    public void b14_compressThenExtract() throws Exception {
        file(new File(dir, "d"), "x.txt", "xyz");
        file(dir, "a.txt", "abc");
        FileBrowserView page = open(dir);
        more(page, "a.txt", "d").底部菜单压缩文件.performClick();
        Dialog zip = ShadowDialog.getLatestDialog();
        zip.findViewById(R.id.压缩弹窗按钮确定).performClick();
        waitFor(() -> page.当前列表数据适配.文件数据.size() == 3);
        File made = dir.listFiles((d, n) -> n.endsWith(".zip"))[0];
        more(page, made.getName()).底部菜单解压缩文件.performClick();
        File out = new File(made + "解压");
        assertEquals("abc", new String(Files.readAllBytes(new File(out, "a.txt").toPath())));
        assertEquals("xyz", new String(Files.readAllBytes(new File(out, "d/x.txt").toPath())));
    }
}
