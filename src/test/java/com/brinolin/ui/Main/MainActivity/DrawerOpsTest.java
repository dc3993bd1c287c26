package com.brinolin.ui.Main.MainActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.brinolin.Application.FileOperationStatusHandler;
import com.brinolin.dataadapter.AnalysisDirDataAdapter;
import com.brinolin.ui.Main.MainActivity.swipe.DirAnalysisWindow;
import com.brinolin.ui.R;
import com.brinolin.ui.u901au77e5.u663eu793au64cdu4f5cu6587u4ef6u7684u901au77e5;
import com.brinolin.ui.wnczztActivity;
import com.dorrora.storage.StorageManager2;
import com.文件.目录占用分析工具;
import common.file.process.FileUtils;
import java.io.File;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Drawer items that act on the current file tab's folder, and the operation-status screen. */
@RunWith(RobolectricTestRunner.class)
public class DrawerOpsTest extends FilePageRig {

    @Test
    public void deletesZeroByteFilesUnderTheFolder() throws Exception {
        File e0 = file(dir, "e0", ""), e1 = file(new File(dir, "sub"), "e1", ""), f = file(dir, "f", "x");
        open(dir);
        a.findViewById(R.id.根主界面左侧菜单删除当前路径下大学为0文件).performClick();
        assertFalse(e0.exists() || e1.exists());
        assertTrue(f.exists());
    }

    @Test
    public void deletesEmptyFoldersUntilNoneAreLeft() throws Exception {
        new File(dir, "x/y").mkdirs();
        new File(dir, "z").mkdirs();
        file(new File(dir, "keep"), "f", "x");
        open(dir);
        a.findViewById(R.id.根主界面左侧菜单删除当前目录下的空目录).performClick();
        idle();
        assertArrayEquals(new String[]{"keep"}, dir.list());
        assertEquals("删除空目录完成了", ShadowToast.getTextOfLatestToast());
        File locked = new File(dir, "card/e");
        locked.mkdirs();
        StorageManager2.内存卡路径 = locked.getParent(); // a memory card without granted access: the delete fails
        a.findViewById(R.id.根主界面左侧菜单删除当前目录下的空目录).performClick();
        assertTrue(locked.exists());
    }

    @Test
    public void statusScreenShowsLiveRows() throws Exception {
        File f = file(dir, "a.txt", "abc");
        select(open(dir), "a.txt");
        FileOperationStatusHandler.文件操作处理.文件状态列表.clear();
        a.findViewById(R.id.根主界面左侧菜单显示操作文件进度).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(wnczztActivity.class.getName(), started.getComponent().getClassName());
        wnczztActivity screen = Robolectric.buildActivity(wnczztActivity.class, started).setup().get();
        ListView rows = screen.findViewById(R.id.文件当前操作状态);
        click(R.id.btn_main底部删除);
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.btn_dialog删除文件确定).performClick();
        waitFor(() -> rows.getAdapter().getCount() == 1 && !f.exists());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("删除文件", ((TextView) row.findViewById(R.id.复制移动删除操作显示)).getText().toString());
        assertEquals("处理文件完成", ((TextView) row.findViewById(R.id.处理状态显示)).getText().toString());
        assertEquals(f.toString(), ((TextView) row.findViewById(R.id.处理的文件地址)).getText().toString());
    }

    @Test
    public void pastedCopyAndMoveRowsShowBytesAndTheLastPath() throws Exception {
        File to = new File(dir, "to"), to2 = new File(dir, "to2");
        to2.mkdirs();
        file(dir, "a.txt", "abc");
        file(dir, "b.txt", "hello");
        FileOperationStatusHandler.文件操作处理.文件状态列表.clear();
        wnczztActivity screen = Robolectric.buildActivity(wnczztActivity.class).setup().get();
        ListView rows = screen.findViewById(R.id.文件当前操作状态);
        int[] buttons = {R.id.btn_main底部复制, R.id.btn_main_底部移动};
        File[] from = {dir, to}, into = {to, to2};
        for (int i = 0; i < 2; i++) {
            select(open(from[i]), "a.txt", "b.txt");
            click(buttons[i]);
            open(into[i]);
            click(R.id.btn_main底部粘贴);
            int n = i;
            waitFor(() -> new File(into[n], "b.txt").exists() && rows.getAdapter().getCount() == n + 1
                    && FileOperationStatusHandler.文件操作处理.文件状态列表.get(n).操作结果 == FileOperationStatusHandler.FileOperationStatus.处理文件完成);
            View row = rows.getAdapter().getView(i, null, rows);
            assertEquals("8B(8)", ((TextView) row.findViewById(R.id.处理内存量)).getText().toString());
            assertEquals(new File(from[i], "b.txt").toString(), ((TextView) row.findViewById(R.id.处理的文件地址)).getText().toString());
        }
    }

    @Test
    public void folderSizesAndCountsReachTheList() throws Exception {
        file(dir, "a.txt", "abc");
        File sub = new File(dir, "sub");
        file(sub, "b.txt", "hello");
        file(sub, "c.txt", "hi");
        目录占用分析工具 tool = new 目录占用分析工具();
        目录占用分析工具.节点<File> root = tool.new 节点<>();
        root.数据 = dir;
        tool.搜索文件(root);
        assertEquals(4, tool.文件总数量);
        assertEquals(10, root.大小);
        assertEquals(4, root.数量);
        ListView list = new DirAnalysisWindow(a).findViewById(R.id.显示分析的目录);
        AnalysisDirDataAdapter adapter = new AnalysisDirDataAdapter();
        adapter.设置数据((ArrayList) root.下层节点);
        list.setAdapter(adapter);
        View row = adapter.getView(root.下层节点.get(0).数据.equals(sub) ? 0 : 1, null, list);
        assertEquals("sub", ((TextView) row.findViewById(R.id.分析文件列表文件名)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.分析文件列表文件数量)).getText().toString());
        assertEquals(FileUtils.获取文件大小(7), ((TextView) row.findViewById(R.id.分析文件列表占用大小)).getText().toString());
    }

    @Test
    public void operationNotificationOnItsChannel() {
        u663eu793au64cdu4f5cu6587u4ef6u7684u901au77e5.文件操作通知(a).显示复制文件通知内容();
        Notification n = shadowOf(a.getSystemService(NotificationManager.class)).getNotification(10);
        assertEquals("复制文件", n.getChannelId());
    }
}
