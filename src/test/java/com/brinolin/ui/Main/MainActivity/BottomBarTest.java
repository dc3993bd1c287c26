package com.brinolin.ui.Main.MainActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.app.utils.ClipboardHelper;
import com.brinolin.Application.FileOperationStatusHandler;
import com.brinolin.data.Constants;
import com.brinolin.data.database.DeleteFileDatabase;
import com.brinolin.logic.FileOperation;
import com.brinolin.ui.Main.MainActivity.swipe.filewindow.FileBrowserView;
import com.brinolin.ui.R;
import com.brinolin.ui.dialog.DeleteFilePromptDialog;
import com.brinolin.ui.dialog.FileOpStatusDialog;
import com.dorrora.storage.StorageManager2;
import java.io.File;
import java.nio.file.Files;
import android.app.Dialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The bottom bar's operations on a file page, from long-press to files on disk. */
@RunWith(RobolectricTestRunner.class)
public class BottomBarTest extends FilePageRig {

    @Test
    public void longPressShowsTheBar_newWindowOpensTheFolder() throws Exception {
        File sub = new File(dir, "sub");
        sub.mkdirs();
        FileBrowserView page = open(dir);
        assertEquals(View.GONE, a.ll_main底部长按按钮出现.getVisibility());
        select(page, "sub");
        assertEquals(View.VISIBLE, a.ll_main底部长按按钮出现.getVisibility());
        assertTrue(page.当前列表数据适配.文件数据.get(0).选中);
        int tabs = a.viewpager窗口集合.size();
        click(R.id.btn_main底部新窗打开);
        assertEquals(tabs + 1, a.viewpager窗口集合.size());
        assertEquals(sub, a.获取当前文件界面().当前目录);
    }

    @Test
    public void pasteAsksOnAClashThenRenames_cancelClears() throws Exception {
        File to = new File(dir, "to");
        file(to, "a.txt", "old");
        file(dir, "a.txt", "new");
        select(open(dir), "a.txt");
        click(R.id.btn_main底部复制);
        open(to);
        click(R.id.btn_main底部粘贴);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.重名弹窗自动重命名按钮).performClick();
        waitFor(() -> to.list().length == 2);
        assertEquals("old", new String(Files.readAllBytes(new File(to, "a.txt").toPath())));
        FileOperationStatusHandler.FileOperationStatus row = FileOperationStatusHandler.文件操作处理.文件状态列表.get(FileOperationStatusHandler.文件操作处理.文件状态列表.size() - 1);
        waitFor(() -> row.操作结果 == FileOperationStatusHandler.FileOperationStatus.处理文件完成);
        assertEquals(FileOperationStatusHandler.FileOperationStatus.复制文件, row.操作文件类型);
        assertTrue(new File(dir, "a.txt").exists());
        click(R.id.btn_main底部取消);
        assertTrue(FileOperation.操作.粘贴板.isEmpty());
    }

    @Test
    public void moveFromTheMemoryCardCopies() throws Exception {
        File card = new File(dir, "card"), to = new File(dir, "to");
        StorageManager2.内存卡路径 = card.toString();
        file(card, "a.txt", "a");
        to.mkdirs();
        select(open(card), "a.txt");
        click(R.id.btn_main_底部移动);
        open(to);
        click(R.id.btn_main底部粘贴);
        waitFor(() -> new File(to, "a.txt").exists() && "移动文件完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(card, "a.txt").exists());
    }

    @Test
    public void deleteToTheTrashWithTheProgressPopup() throws Exception {
        File f = file(dir, "a.txt", "a");
        select(open(dir), "a.txt");
        click(R.id.btn_main底部删除);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof DeleteFilePromptDialog);
        assertEquals("选中1个文件", ((TextView) prompt.findViewById(R.id.删除文件数量显示)).getText().toString());
        prompt.findViewById(R.id.cb文件删除放回删除目录).performClick();
        prompt.findViewById(R.id.btn_dialog删除文件确定).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof FileOpStatusDialog);
        waitFor(() -> !f.exists() && "删除文件完成".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(FileOpStatusDialog.操作弹窗.isShowing());
        try (Cursor row = new DeleteFileDatabase(a).getReadableDatabase().rawQuery("select 临时地址 from TrashEntry where 还原地址 = ?", new String[]{f.toString()})) {
            assertTrue(row.moveToFirst());
            assertEquals("a", new String(Files.readAllBytes(new File(row.getString(0)).toPath())));
            assertTrue(row.getString(0).contains("/Android/.临时目录/1/a.txt"));
        }
    }

    @Test
    public void renameOneThenBatchNumber() throws Exception {
        file(dir, "a.txt", "a");
        file(dir, "b.jpg", "b");
        file(dir, "readme", "r");
        FileBrowserView page = open(dir);
        select(page, "a.txt");
        click(R.id.btn_main底部重命名);
        Dialog one = ShadowDialog.getLatestDialog();
        ((EditText) one.findViewById(R.id.et_dialog重命名)).setText("c.txt");
        one.findViewById(R.id.dialog_wjtcwjjm确定).performClick();
        idle();
        assertArrayEquals(new String[]{"b.jpg", "c.txt", "readme"}, sorted(dir.list()));
        select(page, "b.jpg", "c.txt", "readme");
        click(R.id.btn_main底部重命名);
        Dialog batch = ShadowDialog.getLatestDialog();
        ((EditText) batch.findViewById(R.id.批量命名窗口输入框输入数字)).setText("5");
        batch.findViewById(R.id.dialog_wjtcwjjm确定).performClick();
        idle();
        assertArrayEquals(new String[]{"5.jpg", "6.txt", "7"}, sorted(dir.list()));
        assertEquals("a", new String(Files.readAllBytes(new File(dir, "6.txt").toPath())));
        // keep the name, put 1 in front: a name without an extension stays whole
        select(page, "6.txt", "7");
        click(R.id.btn_main底部重命名);
        batch = ShadowDialog.getLatestDialog();
        batch.findViewById(R.id.保留文件名增加字段重命名弹窗).performClick();
        ((EditText) batch.findViewById(R.id.批量命名窗口输入框新前增文件名)).setText("1");
        batch.findViewById(R.id.dialog_wjtcwjjm确定).performClick();
        idle();
        assertArrayEquals(new String[]{"17", "26.txt", "5.jpg"}, sorted(dir.list()));
        // change only the extension: the name without one gets it after a dot
        select(page, "17", "26.txt");
        click(R.id.btn_main底部重命名);
        batch = ShadowDialog.getLatestDialog();
        batch.findViewById(R.id.只修改扩展名重命名弹窗).performClick();
        ((EditText) batch.findViewById(R.id.批量命名窗口输入框修改扩展名)).setText("md");
        batch.findViewById(R.id.dialog_wjtcwjjm确定).performClick();
        idle();
        assertArrayEquals(new String[]{"17.md", "26.md", "5.jpg"}, sorted(dir.list()));
    }

    @Test
    public void detailsCountAndCopyPathAndOpenLocation() throws Exception {
        file(new File(dir, "sub"), "x.txt", "12345");
        file(dir, "a.txt", "abc");
        select(open(dir), "a.txt", "sub");
        click(R.id.btn_main底部详细);
        Dialog d = ShadowDialog.getLatestDialog();
        TextView total = d.findViewById(R.id.tv_dialog_wjxx文件总计);
        waitFor(() -> total.getText().toString().contains("查找完毕"));
        assertTrue(total.getText().toString().contains("(8)"));
        assertEquals("2", ((TextView) d.findViewById(R.id.tv_dialog_wjxx文件数量)).getText().toString());
        assertEquals("1", ((TextView) d.findViewById(R.id.tv_dialog_wjxx目录数量)).getText().toString());
        ListView list = d.findViewById(R.id.lv_dialog_wjxx文件详细列表);
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.tv_item_dialog_wjxx复制).performClick();
        String path = ((TextView) row.findViewById(R.id.tv_item_dialog_wjxx路径)).getText().toString();
        assertEquals(path, ClipboardHelper.剪切板cm.getPrimaryClip().getItemAt(0).getText().toString());
        int tabs = a.viewpager窗口集合.size();
        row.findViewById(R.id.tv_item_dialog_wjxx跳转).performClick();
        assertEquals(tabs + 1, a.viewpager窗口集合.size());
    }

    @Test
    public void plusMenuNewFolderFileAndTextFile() throws Exception {
        FileBrowserView page = open(dir);
        int[] kinds = {R.id.rb_dialog单选新目录, R.id.rb_dialog单选新建文件, R.id.rb_dialog单选新建文本文件};
        for (int k = 0; k < 3; k++) {
            a.findViewById(R.id.main_activity_加按钮).performClick();
            shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_main加号菜单新建).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            d.findViewById(kinds[k]).performClick();
            ((EditText) d.findViewById(R.id.et_dialog新建)).setText("n" + k);
            d.findViewById(R.id.tv_dialog单选新目录).performClick();
            idle();
        }
        assertTrue(new File(dir, "n0").isDirectory());
        assertTrue(new File(dir, "n1").isFile());
        assertTrue(new File(dir, "n2.txt").isFile());
        assertEquals(3, page.当前列表数据适配.文件数据.size());
    }

    @Test
    public void shortcutSavedAndListedAtHome() throws Exception {
        File f = file(dir, "a.txt", "a");
        select(open(dir), "a.txt");
        click(R.id.btn_main底部创建快捷);
        assertEquals("已创建快捷", ShadowToast.getTextOfLatestToast());
        assertEquals(f.toString(), new String(Files.readAllBytes(new File(a.getFilesDir(), "快捷目录.txt").toPath())));
        ListView home = a.viewpager窗口集合.get(0).根view.findViewById(R.id.主界面快捷文件列表);
        assertEquals(1, home.getAdapter().getCount());
    }

    static String[] sorted(String[] names) {
        java.util.Arrays.sort(names);
        return names;
    }

    @Test
    public void moveMarksTheClipboard() throws Exception {
        file(dir, "a.txt", "a");
        file(dir, "b.txt", "b");
        select(open(dir), "a.txt", "b.txt");
        click(R.id.btn_main_底部移动);
        assertEquals(Constants.移动文件, FileOperation.常量);
        assertEquals(2, FileOperation.操作.粘贴板.size());
        assertEquals(View.VISIBLE, a.ll复制文件操作的按钮.getVisibility());
    }
}
