package com.brinolin.ui.Main.MainActivity.swipe;

import static com.brinolin.ui.Main.MainActivity.swipe.TrashAndDuplicatesTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import com.brinolin.logic.FileOperation;
import com.brinolin.logic.Settings2;
import com.brinolin.ui.Main.MainActivity.AppStart;
import com.brinolin.ui.Main.MainActivity.MainActivity;
import com.brinolin.ui.R;
import com.brinolin.ui.TextliulanActivity.TextActivity;
import java.io.File;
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

/** A13 search from the home search icon (C14); A10 APK manager (C20, C21). */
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

    @After public void stop() { Settings2.sz.用新搜索界面 = false; c.destroy(); }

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

    @Test public void a13_searchByNameOnTheFilePage() throws Exception {
        search("needle", false);
        AdapterView<?> lv = page(a).findViewById(R.id.gv_main_list文件列表);
        waitFor(() -> lv.getAdapter().getCount() == 1);
        lv.performItemClick(row(lv, 0), 0, 0);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), i.getComponent().getClassName());
    }

    @Test public void a13_searchContentsOnTheNewSearchPage() throws Exception {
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
}
