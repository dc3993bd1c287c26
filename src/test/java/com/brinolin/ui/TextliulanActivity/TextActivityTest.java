package com.brinolin.ui.TextliulanActivity;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.style.BackgroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brinolin.logic.Settings2;
import com.brinolin.ui.R;
import com.dorrora.storage.DocumentsUtils;
import com.dorrora.storage.StorageManager2;
import com.dorrora.文件.安卓存储操作;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The editor as ActivityContextSingleton.文件处理 opens it (extra textpath). */
@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    static final Charset GBK = Charset.forName("GBK");

    @Before public void reset() throws Exception {
        RecentFileHistory.操作.最近记录文件.clear();
        RecentFileHistory.操作.路径防重复.clear();
        TextEditConfigStore.操作 = null;
        Field dir = 安卓存储操作.class.getDeclaredField("data里面数据目录"); // static cache of a former test's files dir
        dir.setAccessible(true);
        dir.set(null, null);
    }

    @After public void restore() {
        Settings2.sz.记录文本文件上次打开位置 = false;
        StorageManager2.内存卡路径 = "---------";
    }

    File write(String name, String text, Charset cs) throws Exception {
        File f = new File(tmp.getRoot(), name);
        Files.write(f.toPath(), text.getBytes(cs));
        return f;
    }

    static String read(File f, Charset cs) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), cs);
    }

    static Intent intent(File f) {
        return new Intent(RuntimeEnvironment.getApplication(), TextActivity.class).putExtra("textpath", f.getPath());
    }

    static TextActivity open(File f) {
        return Robolectric.buildActivity(TextActivity.class, intent(f)).setup().get();
    }

    static String text(TextActivity a) {
        return a.输入框控件.getText().toString();
    }

    @Test public void opensGbkAndUtf8WithCountAndScrollBar() throws Exception {
        String s = "中文内容，第二行\nabc";
        for (Charset cs : new Charset[]{GBK, UTF_8}) {
            TextActivity a = open(write(cs.name() + ".txt", s, cs));
            assertEquals(s, text(a));
            assertEquals(cs.name(), a.编码);
            assertEquals("字数：" + s.length(), a.文本编辑显示字数.getText().toString());
            assertEquals(s.length(), a.滚动条.滚动最大值, 0);
        }
    }

    @Test public void secondEditorClosesWhenTheFileCannotBeOpened() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TextActivity2.class).putExtra("textpath", tmp.newFolder().getPath());
        assertTrue(Robolectric.buildActivity(TextActivity2.class, i).setup().get().isFinishing());
        assertEquals("打开文件失败", ShadowToast.getTextOfLatestToast());
    }

    @Test public void savesEditsOnAPlainPathAndRoutesSdCardPathsToDocumentsUtils() throws Exception {
        File f = write("s.txt", "hello 世界 end", UTF_8);
        TextActivity a = open(f);
        a.输入框控件.getText().replace(6, 8, "天地人");
        a.findViewById(R.id.文本界面保存文件).performClick();
        assertEquals("hello 天地人 end", read(f, UTF_8));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("保存成功"));
        a.输入框控件.getText().delete(9, a.输入框控件.length()); // a shorter text cuts the file
        a.findViewById(R.id.文本界面保存文件).performClick();
        assertEquals("hello 天地人", read(f, UTF_8));

        StorageManager2.内存卡路径 = tmp.getRoot().getPath(); // the file now lies on the "SD card"
        assertTrue(DocumentsUtils.路径是否在外置存储(f.getPath(), a));
        a.输入框控件.append("!");
        a.findViewById(R.id.文本界面保存文件).performClick();
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast()); // no tree Uri granted for it
        assertEquals("hello 天地人", read(f, UTF_8));
    }

    @Test public void undoesAndRedoesAnInsert() throws Exception {
        TextActivity a = open(write("u.txt", "abcdef", UTF_8));
        a.输入框控件.getText().insert(3, "XY");
        a.findViewById(R.id.输入框界面撤销按钮).performClick();
        assertEquals("abcdef", text(a));
        a.findViewById(R.id.输入框界面还原撤销按钮).performClick();
        assertEquals("abcXYdef", text(a));
    }

    @Test public void walksCursorHistoryAndReopensAtTheLastPosition() throws Exception {
        File f = write("c.txt", "0123456789", UTF_8);
        TextActivity a = open(f);
        a.输入框控件.setSelection(2);
        a.输入框控件.回调.点击(); // what CursorEditText calls on a tap
        a.输入框控件.setSelection(7);
        a.输入框控件.回调.点击();
        a.findViewById(R.id.输入框界面上编辑按钮).performClick();
        assertEquals(2, a.输入框控件.getSelectionStart());
        a.findViewById(R.id.输入框界面下编辑按钮).performClick();
        assertEquals(7, a.输入框控件.getSelectionStart());

        Settings2.sz.记录文本文件上次打开位置 = true;
        assertEquals(7, open(f).输入框控件.getSelectionStart());
    }

    static int green(TextActivity a) {
        Editable e = a.输入框控件.getText();
        for (BackgroundColorSpan s : e.getSpans(0, e.length(), BackgroundColorSpan.class))
            if (s.getBackgroundColor() == 0xff00ff00) return e.getSpanStart(s);
        return -1;
    }

    @Test public void findsAndStepsThroughMatches() throws Exception {
        TextActivity a = open(write("f.txt", "ab-xab-ab", UTF_8));
        a.findViewById(R.id.sososo).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        a.弹窗.查找内容.setText("ab");
        a.弹窗.查找.performClick();
        assertEquals(View.VISIBLE, a.查找下标.getVisibility());
        assertEquals(0, green(a));
        assertEquals(2, a.输入框控件.getSelectionStart());
        a.findViewById(R.id.iv_text_edit_查找下一个).performClick();
        assertEquals(4, green(a));
        a.findViewById(R.id.iv_text_edit_查找上一个).performClick();
        assertEquals(0, green(a));
        assertEquals(4, a.输入框控件.getText().getSpans(0, 9, BackgroundColorSpan.class).length); // 3 red, 1 green
    }

    @Test public void backWithUnsavedEditsPromptsToSaveOrDiscard() throws Exception {
        File f = write("b.txt", "abc", UTF_8), g = write("g.txt", "xyz", UTF_8);
        TextActivity a = open(f);
        a.输入框控件.append("d");
        a.onBackPressed();
        assertTrue(a.提示弹窗.isShowing());
        a.提示弹窗.弹窗保存文件.performClick();
        assertEquals("abcd", read(f, UTF_8));
        assertTrue(a.isFinishing());

        TextActivity b = open(g);
        b.输入框控件.append("!");
        b.onBackPressed();
        b.提示弹窗.弹窗不保存文件推出.performClick();
        assertEquals("xyz", read(g, UTF_8));
        assertTrue(b.isFinishing());
    }

    @Test public void warnsBeforeOverwritingAFileChangedOutside() throws Exception {
        File f = write("m.txt", "original", UTF_8);
        TextActivity a = open(f);
        Files.write(f.toPath(), "changed outside!".getBytes(UTF_8));
        a.输入框控件.append(" edit");
        a.findViewById(R.id.文本界面保存文件).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof FileModifiedDialog && d.isShowing());
        assertEquals("changed outside!", read(f, UTF_8));
        d.findViewById(R.id.文件被修改点击覆盖).performClick();
        assertEquals("original edit", read(f, UTF_8));
        assertFalse(d.isShowing());
    }

    @Test public void recentFilesDrawerReopensAFileButNotOverUnsavedEdits() throws Exception {
        File f1 = write("a.txt", "first file", UTF_8);
        open(f1);
        TextActivity a = open(write("b.txt", "第二个文件", GBK));
        ListView lv = a.显示文件路径;
        assertEquals(2, lv.getAdapter().getCount());
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals(f1.getPath(), ((TextView) row.findViewById(R.id.tv_文件名)).getText().toString());
        lv.performItemClick(row, 0, 0);
        assertEquals("first file", text(a));
        a.输入框控件.append("!");
        lv.performItemClick(row, 1, 1);
        assertEquals("first file!", text(a));
        assertEquals("文件没保存，先保存才能编辑下个文件", ShadowToast.getTextOfLatestToast());
    }

    static void set(srkjmszactivity s, int id, String v) {
        ((EditText) s.findViewById(id)).setText(v);
    }

    @Test public void optionsPopupAndAppearanceSettingsAreSavedAndApplied() throws Exception {
        File f = write("o.txt", "text", UTF_8);
        TextActivity a = open(f);
        a.findViewById(R.id.文本编辑选项菜单按钮).performClick();
        assertSame(a.选项菜单, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertTrue(a.选项菜单.isShowing());
        assertTrue(a.选项菜单.显示文本文件详细信息.getText().toString().contains(f.getPath()));
        assertEquals(View.GONE, a.选项菜单.选择编码重新打开.getVisibility());
        a.选项菜单.文本编辑菜单设置按钮.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(srkjmszactivity.class.getName(), next.getComponent().getClassName());

        srkjmszactivity s = Robolectric.buildActivity(srkjmszactivity.class, next).setup().get();
        set(s, R.id.显示设置字体的数字, "30");
        s.findViewById(R.id.确定设置字体大小).performClick();
        set(s, R.id.设置字体颜色红值, "255"); set(s, R.id.设置字体颜色绿值, "0"); set(s, R.id.设置字体颜色蓝值, "0");
        s.findViewById(R.id.确定设置颜色的值).performClick();
        set(s, R.id.设置背景颜色红值, "0"); set(s, R.id.设置背景颜色绿值, "0"); set(s, R.id.设置背景颜色蓝值, "255");
        s.findViewById(R.id.确定设置背景颜色的值).performClick();
        s.findViewById(R.id.记录上次编辑位置).performClick();
        s.findViewById(R.id.保存配置文件退出).performClick();
        assertTrue(s.isFinishing());
        assertTrue(Settings2.sz.记录文本文件上次打开位置);

        String cfg = read(new File(RuntimeEnvironment.getApplication().getFilesDir(), "文本文件配置信息.txt"), GBK);
        assertTrue(cfg, cfg.contains("文字大小=30") && cfg.contains("字体颜色=" + 0xFFFF0000) && cfg.contains("背景颜色=" + 0xFF0000FF));
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, a.getResources().getDisplayMetrics());
        assertEquals(px, a.输入框控件.getTextSize(), 0.01);
        assertEquals(0xFFFF0000, a.输入框控件.getCurrentTextColor());

        TextEditConfigStore.操作 = null; // a new process reads the file back
        TextActivity b = open(f);
        assertEquals(0xFFFF0000, b.输入框控件.getCurrentTextColor());
        assertEquals(0xFF0000FF, ((ColorDrawable) b.输入框控件.getBackground()).getColor());
    }

    @Test public void textOver200000CharactersOpensInTheLargeTextViewer() throws Exception {
        String s = "长文本abc\n".repeat(30_000);
        TextActivity a = open(write("big.txt", s, UTF_8));
        assertTrue(a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(dwbwjsrkActivity.class.getName(), next.getComponent().getClassName());
        dwbwjsrkActivity d = Robolectric.buildActivity(dwbwjsrkActivity.class, next).setup().get();
        assertEquals(s, d.大文本编辑框1.获取文本(""));
    }
}
