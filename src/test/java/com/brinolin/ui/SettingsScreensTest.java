package com.brinolin.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brinolin.logic.Settings2;
import com.brinolin.ui.Main.MainActivity.AppStart;
import com.brinolin.ui.Main.MainActivity.MainActivity;
import com.brinolin.ui.Main.MainActivity.swipe.filewindow.FileWindow;
import com.brinolin.ui.shezhiJM.GHwjjysActivity;
import com.brinolin.ui.shezhiJM.KzmglActivity;
import com.brinolin.ui.shezhiJM.SHezhiActivity;
import com.brinolin.u5176u5b83.u6269u5c55u540du5206u7c7bu7ba1u7406;
import com.lantetec.u5176u5b83.log;
import com.view.layout.FlowLayout;

import java.io.File;

import org.junit.Before;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import 通用.文件.文件处理.u89e3u6790u6587u4ef6u7c7bu578b;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** The start setting these tests save would open the next test's program on a deleted folder: the next MyApplication loads it afresh. */
    @After public void forgetSettings() { Settings2.sz = null; }
    Application app;

    /** Settings2 is a static singleton: load it afresh from this test's (empty) preferences. */
    @Before public void freshSettings() {
        app = RuntimeEnvironment.getApplication();
        Settings2.sz = null;
        Settings2.初始赋值(app);
        log.toast = null;
    }

    static Settings2 nextStart(Application app) {
        Settings2.sz = null;
        return Settings2.初始赋值(app);
    }

    @Test public void homeButtonSettingsAreSavedAndAppliedAtTheNextStart() throws Exception {
        ActivityController<MainActivity> main = ToolScreensTest.start();
        main.get().findViewById(R.id.tv_main设置).performClick();
        Intent go = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop().destroy();
        Activity a = Robolectric.buildActivity(com.brinolin.ui.Main.SettingsActivity.class, go).setup().get();
        a.findViewById(R.id.搜索文件用新界面显示).performClick();
        a.findViewById(R.id.cb设置打开下个目录).performClick();
        a.findViewById(R.id.设置单选显示文件列表).performClick();
        assertEquals(2, nextStart(app).显示界面);
        a.findViewById(R.id.设置打开自定义目录).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.显示设置自定义目录).getVisibility());
        EditText path = a.findViewById(R.id.设置打开自定义目录输入框);
        path.setText(tmp.getRoot() + "/missing");
        a.findViewById(R.id.确定打开显示路径).performClick();
        assertEquals(2, nextStart(app).显示界面);
        tmp.newFile("a.txt");
        path.setText(tmp.getRoot().toString());
        a.findViewById(R.id.确定打开显示路径).performClick();

        Settings2 s = nextStart(app);
        assertTrue(s.用新搜索界面 && s.单目录打开);
        assertEquals(tmp.getRoot().toString(), s.打开自定义目录路径);
        main = ToolScreensTest.start();
        FileWindow shown = (FileWindow) main.get().viewpager窗口集合.get(1);
        assertEquals(tmp.getRoot(), shown.当前界面.当前目录);
        main.pause().stop().destroy();
    }

    @Test public void shezhiAddsTogglesAndOpensExtensionManagement() {
        Activity a = Robolectric.buildActivity(SHezhiActivity.class).setup().get();
        a.findViewById(R.id.复制文件中断继续).performClick();
        a.findViewById(R.id.开启极速搜索文件).performClick();
        a.findViewById(R.id.系统记录文件新界面显示).performClick();
        Settings2 s = nextStart(app);
        assertTrue(s.复制中断继续 && s.开启极速搜索 && s.系统记录文件新界面显示);
        a.findViewById(R.id.扩展名管理).performClick();
        assertEquals(KzmglActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test public void extensionChipsAddByDialogAndDelete() {
        Activity a = Robolectric.buildActivity(KzmglActivity.class).setup().get();
        FlowLayout images = a.findViewById(R.id.显示图片扩展名);
        int before = images.getChildCount();
        assertEquals(u89e3u6790u6587u4ef6u7c7bu578b.图片扩展名.size(), before);
        a.findViewById(R.id.添加扩展名).performClick();
        ViewGroup dialog = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup form = (ViewGroup) dialog.getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("heic");
        ((RadioButton) ((ViewGroup) form.getChildAt(1)).getChildAt(1)).performClick(); // 图片
        form.getChildAt(2).performClick();
        assertTrue(u89e3u6790u6587u4ef6u7c7bu578b.图片扩展名.contains("heic"));
        assertEquals(before + 1, images.getChildCount());
        ViewGroup chip = (ViewGroup) images.getChildAt(before);
        assertEquals("heic", ((TextView) chip.getChildAt(0)).getText().toString());

        chip.getChildAt(1).performClick();
        assertFalse(u89e3u6790u6587u4ef6u7c7bu578b.图片扩展名.contains("heic"));
        assertEquals(before, images.getChildCount());
    }

    @Test public void folderColourFromSwatchAndRgbIsSaved() {
        Activity a = Robolectric.buildActivity(GHwjjysActivity.class).setup().get();
        a.findViewById(R.id.显示红色).performClick();
        assertEquals(-194967, app.getSharedPreferences("设置.xml", 0).getInt("文件夹颜色", 0));
        ((EditText) a.findViewById(R.id.设置红色值)).setText("0");
        ((EditText) a.findViewById(R.id.设置绿色值)).setText("255");
        ((EditText) a.findViewById(R.id.设置蓝色值)).setText("0");
        a.findViewById(R.id.确定自定义颜色).performClick();
        assertEquals(0xFF00FF00, app.getSharedPreferences("设置.xml", 0).getInt("文件夹颜色", 0));
        ImageView preview = a.findViewById(R.id.文件夹颜色);
        assertSame(Settings2.sz.文件夹图标, ((android.graphics.drawable.BitmapDrawable) preview.getDrawable()).getBitmap());
    }
}
