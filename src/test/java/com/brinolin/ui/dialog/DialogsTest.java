package com.brinolin.ui.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import com.brinolin.base.BaseViewPagerWindow;
import com.brinolin.ui.Main.MainActivity.FilePageRig;
import com.brinolin.ui.Main.MainActivity.swipe.filewindow.FileBrowserView;
import com.brinolin.ui.R;
import com.brinolin.ui.TextliulanActivity.TextActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Dialogs reached from the file page and the windows, on the started program. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest extends FilePageRig {

    @Test
    public void registryKeepsOneDialogPerKind() {
        DialogManager m = DialogManager.弹窗管理;
        assertSame(a, m.activity);
        assertSame(m.文件详细弹窗(a), m.文件详细弹窗(a));
        assertSame(m.删除文件弹窗(), m.删除文件弹窗());
        assertTrue(m.新建文件目录弹窗().isShowing());
        assertSame(m.新建文件目录弹窗(), ShadowDialog.getLatestDialog());
    }

    @Test
    public void oldDeleteDialogAsTheDuplicateWindowUsesIt() {
        DeleteFileDialog d = DialogManager.弹窗管理.删除文件弹窗();
        boolean[] toTrash = new boolean[1];
        d.btn删除弹窗确实.setOnClickListener(v -> toTrash[0] = d.rb_dialog删除文件_回收站.isChecked());
        d.show();
        d.rb_dialog删除文件_回收站.performClick();
        d.btn删除弹窗确实.performClick();
        assertTrue(toTrash[0]);
        d.findViewById(R.id.btn删除弹窗取消).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void openWithOffersInAppViewerAndShare() throws Exception {
        File f = file(dir, "a.xyz", "hello");
        FileBrowserView page = open(dir);
        ((GridView) page.根view.findViewById(R.id.gv_main_list文件列表)).performItemClick(null, 0, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.弹窗显示类型文本).performClick();
        Intent text = shadowOf(a).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), text.getComponent().getClassName());
        assertEquals(f.toString(), text.getStringExtra("textpath"));
        d.findViewById(R.id.弹窗显示类型其它).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void c6_morePopupEncryptsThenDecrypts() throws Exception {
        File f = file(dir, "a.txt", "secret");
        BaseViewPagerWindow window = a.viewpager窗口集合.get(0);
        HashMap<Integer, File> chosen = new HashMap<>();
        chosen.put(0, f);
        window.更多菜单.onClick数据Back = () -> chosen;
        for (int pass = 0; pass < 2; pass++) {
            window.更多菜单.显示(a.findViewById(R.id.iv搜索), null);
            window.更多菜单.getContentView().findViewById(R.id.windos_menu加密).performClick();
            EncryptDialog d = (EncryptDialog) ShadowDialog.getLatestDialog();
            ((EditText) d.findViewById(R.id.et_dialog加解密)).setText("pw");
            d.findViewById(pass == 0 ? R.id.rb_dialog加密 : R.id.rb_dialog解密).performClick();
            ShadowToast.reset();
            d.findViewById(R.id.btn_dialog加解密_确定).performClick();
            waitFor(() -> "加密完成".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(pass == 1, "secret".equals(new String(Files.readAllBytes(f.toPath()))));
        }
    }
}
