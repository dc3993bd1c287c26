package com.example;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.example.cs2.wzcsActivity;
import com.example.cs3.cswbdksuActivity;
import com.example.cs3.cswbdksuActivity2;
import com.example.cs3.tzactivity;
import com.example.util.EditorView;
import com.example.zdywbk.R;
import com.example.zym1.JM1Activity;
import com.example.zym1.YmActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExampleScreensTest {
    static <T extends Activity> T start(Class<T> c) { return Robolectric.buildActivity(c).setup().get(); }

    @Test public void spansColourTheirRanges() {
        wzcsActivity a = start(wzcsActivity.class);
        Spanned s = ((EditText) a.findViewById(R.id.文本框)).getText();
        BackgroundColorSpan bg = s.getSpans(0, s.length(), BackgroundColorSpan.class)[0];
        ForegroundColorSpan fg = s.getSpans(0, s.length(), ForegroundColorSpan.class)[0];
        assertEquals(0xFFFF0000, bg.getBackgroundColor());
        assertEquals("止经济", s.subSequence(s.getSpanStart(bg), s.getSpanEnd(bg)).toString());
        assertEquals(0xFF0000FF, fg.getForegroundColor());
        assertEquals("不止经", s.subSequence(s.getSpanStart(fg), s.getSpanEnd(fg)).toString());
    }

    @Test public void hubOpensEitherTimingScreen() {
        tzactivity a = start(tzactivity.class);
        a.findViewById(R.id.原生自带).performClick();
        assertEquals(cswbdksuActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.自定义文本框).performClick();
        assertEquals(cswbdksuActivity2.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    static void withSdcardFile(String name, String text, Runnable r) throws Exception {
        File dir = new File("/sdcard/影像");
        boolean made = !new File("/sdcard").exists();
        dir.mkdirs();
        File f = new File(dir, name);
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        try { r.run(); } finally { f.delete(); dir.delete(); if (made) new File("/sdcard").delete(); }
    }

    @Test public void bigTextIntoEditText() throws Exception {
        withSdcardFile("CC8B99ED6206700781A1104FC4A596C6.txt", "大文本\nline", () -> {
            cswbdksuActivity a = start(cswbdksuActivity.class);
            a.findViewById(R.id.button).performClick();
            assertEquals("大文本\nline", ((TextView) a.findViewById(R.id.clll)).getText().toString());
        });
        assertTrue(ShadowLog.getLogsForTag("bbbb").get(0).msg.startsWith("花费时间"));
    }

    @Test public void bigTextIntoEditorView() throws Exception {
        withSdcardFile("文件.txt", "第二屏文字", () -> {
            cswbdksuActivity2 a = start(cswbdksuActivity2.class);
            a.findViewById(R.id.button).performClick();
            assertEquals("第二屏文字", ((EditorView) a.findViewById(R.id.clll)).获取文本(null));
        });
        assertTrue(ShadowLog.getLogsForTag("bbbb").get(0).msg.startsWith("22花费时间"));
    }

    @Test public void keyboardTypesIntoCustomView() {
        Activity a = start(com.example.u5b66u4e60.djactivity.class);
        View v = a.findViewById(R.id.键盘视图);
        a.findViewById(R.id.button3).performClick();
        assertFalse(v.hasFocus());
        a.findViewById(R.id.button2).performClick();
        assertTrue(v.hasFocus());
        assertTrue(shadowOf((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        v.onCreateInputConnection(new EditorInfo()).commitText("字", 1);
        assertEquals("截获文字:字\t1", ShadowLog.getLogsForTag("jsmith").get(0).msg);
    }

    @Test public void pagesCycleAndBackPops() throws Exception {
        // No dex to scan on the JVM: seed the class list and apk record a first run leaves in the app's data dir.
        File dir = new File(org.robolectric.RuntimeEnvironment.getApplication().getApplicationInfo().dataDir), list = new File(dir, "存类全名.txt"), apk = new File(dir, "apk时间更新配置文件名.txt");
        dir.mkdirs();
        String pkg = "com.example.zym1.u4f7fu7528.u9875u9762";
        Files.write(list.toPath(), (pkg + 1 + "\n" + pkg + 2 + "\n" + pkg + 3 + "\n").getBytes());
        File code = new File(org.robolectric.RuntimeEnvironment.getApplication().getPackageCodePath());
        Files.write(apk.toPath(), (code.lastModified() + "\n" + code.length()).getBytes());
        YmActivity a;
        try { a = start(YmActivity.class); } finally { list.delete(); apk.delete(); }
        FrameLayout m = (FrameLayout) ((FrameLayout) a.findViewById(android.R.id.content)).getChildAt(0);
        View p1 = m.findViewById(R.id.button), p2 = m.findViewById(R.id.button2), p3 = m.findViewById(R.id.button3);
        assertTrue(p1.isShown());
        p1.performClick();
        p2.performClick();
        assertTrue(p3.isShown() && !p2.isShown());
        p3.performClick();
        assertTrue(p1.isShown());
        a.onBackPressed();
        assertTrue(p3.isShown());
        assertFalse(a.isFinishing());
        p3.performClick();
        assertTrue(p1.isShown());
    }

    @Implements(dalvik.system.DexFile.class) public static class PagesDexShadow {
        @Implementation protected void __constructor__(String f) {}
        @Implementation protected Enumeration<String> entries() { String pkg = "com.example.zym1.u4f7fu7528.u9875u9762"; return Collections.enumeration(Arrays.asList(pkg + 1, pkg + 2, pkg + 3)); }
        @Implementation protected void close() {}
    }

    @Config(shadows = PagesDexShadow.class)
    @Test public void emptyClassListFallsBackToScan() throws Exception {
        File dir = new File(org.robolectric.RuntimeEnvironment.getApplication().getApplicationInfo().dataDir), list = new File(dir, "存类全名.txt"), apk = new File(dir, "apk时间更新配置文件名.txt");
        dir.mkdirs();
        Files.write(list.toPath(), new byte[0]);
        File code = new File(org.robolectric.RuntimeEnvironment.getApplication().getPackageCodePath());
        Files.write(apk.toPath(), (code.lastModified() + "\n" + code.length()).getBytes());
        YmActivity a;
        try { a = start(YmActivity.class); } finally { list.delete(); apk.delete(); }
        assertTrue(a.findViewById(R.id.button).isShown());
    }

    @Test public void emptyScreenStarts() {
        assertFalse(start(JM1Activity.class).isFinishing());
    }
}
