package com.brinolin.ui.TextliulanActivity;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinolin.ui.R;
import com.brinolin.ui.Wenzixiangg.TextActivity;
import com.brinolin.ui.Wenzixiangg.选择文字编码打开菜单;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Wenzixiangg.TextActivity, started by intent (nothing in the app starts it). */
@RunWith(RobolectricTestRunner.class)
public class WenzixianggTextActivityTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    File f;

    /** Writes the text to a new file and opens it in the editor, as an intent does. */
    Activity open(String name, String text, String charset) throws Exception {
        f = tmp.newFile(name);
        Files.write(f.toPath(), text.getBytes(charset));
        return Robolectric.buildActivity(TextActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TextActivity.class).putExtra("textpath", f.getPath())).setup().get();
    }

    @Test public void reopensWithAnotherEncodingThenFindsAndReplaces() throws Exception {
        String s = "ab中ab文ab";
        Activity a = open("w.txt", s, "GBK");
        assertEquals(s, shown(a, R.id.et_文本框));

        a.findViewById(R.id.文本编辑选项菜单按钮).performClick();
        TextEditMenu menu = (TextEditMenu) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(View.VISIBLE, menu.选择编码重新打开.getVisibility());
        menu.选择编码重新打开.performClick();
        选择文字编码打开菜单 enc = (选择文字编码打开菜单) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((LinearLayout) enc.getContentView()).getChildAt(0).performClick(); // UTF-8
        assertEquals(new String(s.getBytes("GBK"), UTF_8), shown(a, R.id.et_文本框));
        ((LinearLayout) enc.getContentView()).getChildAt(1).performClick(); // GBK
        assertEquals(s, shown(a, R.id.et_文本框));

        a.findViewById(R.id.sososo).performClick();
        ((EditText) a.findViewById(R.id.输入文字查找文字)).setText("ab");
        a.findViewById(R.id.确定搜索文字按钮).performClick();
        assertEquals("0/3", shown(a, R.id.显示匹配多少项));
        a.findViewById(R.id.iv_text_edit_查找下一个).performClick();
        assertEquals("1/3", shown(a, R.id.显示匹配多少项));
        a.findViewById(R.id.替换搜索到文字按钮).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.替换操作显示的控件).getVisibility());
        ((EditText) a.findViewById(R.id.输入替换查找的文字)).setText("X");
        a.findViewById(R.id.点击替换当前下标文字).performClick();
        assertEquals("ab中X文ab", shown(a, R.id.et_文本框));
        a.findViewById(R.id.点击替换全部文字).performClick();
        assertEquals("X中X文X", shown(a, R.id.et_文本框));
    }

    @Test public void sameLengthEditAsksToSaveOnBack() throws Exception {
        Activity a = open("s.txt", "abc", "GBK");
        ((EditText) a.findViewById(R.id.et_文本框)).setText("abd");
        a.onBackPressed();
        assertFalse(a.isFinishing());
    }

    @Test public void savesAndWarnsBeforeOverwritingAFileChangedOutside() throws Exception {
        Activity a = open("m.txt", "original", "UTF-8");
        EditText et = a.findViewById(R.id.et_文本框);
        et.append(" one");
        a.findViewById(R.id.文本界面保存文件).performClick();
        et.append(" two");
        a.findViewById(R.id.文本界面保存文件).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("original one two", new String(Files.readAllBytes(f.toPath()), UTF_8));

        Files.write(f.toPath(), "changed outside!".getBytes(UTF_8));
        et.append("!");
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.弹窗保存文件).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof FileModifiedDialog && d.isShowing());
        assertFalse(a.isFinishing());
        assertEquals("changed outside!", new String(Files.readAllBytes(f.toPath()), UTF_8));
        d.findViewById(R.id.文件被修改点击覆盖).performClick();
        assertEquals("original one two!", new String(Files.readAllBytes(f.toPath()), UTF_8));
        assertFalse(d.isShowing());
    }

    @Test public void closesWhenTheFileCannotBeOpened() throws Exception {
        for (Intent i : new Intent[]{new Intent().putExtra("textpath", tmp.newFolder().getPath()), new Intent().putExtra("x", 1)}) {
            Activity a = Robolectric.buildActivity(TextActivity.class, i).setup().get();
            assertTrue(a.isFinishing());
        }
    }

    @Test public void failedSaveKeepsTheEditsUnsaved() throws Exception {
        Activity a = open("r.txt", "original", "UTF-8");
        assertTrue(f.delete() && f.mkdir());
        ((EditText) a.findViewById(R.id.et_文本框)).append("!");
        a.findViewById(R.id.文本界面保存文件).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.文件被修改点击覆盖).performClick();
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        a.onBackPressed();
        assertFalse(a.isFinishing());
    }
}
