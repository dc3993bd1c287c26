package com.brinolin.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import g.wj.wjgl1.LLWJczActivity22;
import g.wj.wjgl1.YYndataappActivity;
import g.wj.wjgl1.dakaixssjkactivity;
import g.wj.wjgl1.xsbjmactivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBrowserTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static String names(ListView list) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) s.append(list.getAdapter().getItem(i) instanceof String
                ? list.getAdapter().getItem(i) : ((通用.文件.文件处理.结构.文件信息) list.getAdapter().getItem(i)).文件名).append(',');
        return s.toString();
    }

    File makeDb() {
        File f = new File(tmp.getRoot(), "t.db");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(f, null);
        db.execSQL("create table 人(名 text, 岁 integer)");
        db.execSQL("insert into 人 values(?, ?)", new Object[]{"张三", 30});
        db.close();
        return f;
    }

    @Test public void sqliteViewerListsTablesAndShowsRowsInTheGrid() throws Exception {
        File db = makeDb();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), dakaixssjkactivity.class).putExtra(dakaixssjkactivity.取文件地址, db.toString());
        Activity a = Robolectric.buildActivity(dakaixssjkactivity.class, open).setup().get();
        ListView tables = a.findViewById(R.id.显示数据库所有表);
        String shown = names(tables);
                int pos = java.util.Arrays.asList(shown.split(",")).indexOf("人");
        tables.performItemClick(null, pos, pos);
        Intent grid = shadowOf(a).getNextStartedActivity();
        assertEquals(xsbjmactivity.class.getName(), grid.getComponent().getClassName());
        Activity g = Robolectric.buildActivity(xsbjmactivity.class, grid).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup table = g.findViewById(R.id.表格数据显示控件);
        Set<String> cells = new HashSet<>();
        for (int i = 0; i < table.getChildCount(); i++) cells.add(((EditText) table.getChildAt(i)).getText().toString());
        assertTrue(cells.toString(), cells.containsAll(java.util.Arrays.asList("名", "岁", "张三", "30")));

        File notDb = new File(tmp.getRoot(), "fake.db");
        Files.write(notDb.toPath(), "not a database".getBytes());
        open.putExtra(dakaixssjkactivity.取文件地址, notDb.toString());
        assertTrue(Robolectric.buildActivity(dakaixssjkactivity.class, open).setup().get().isFinishing());
    }

    @Test public void appDataButtonsOpenTheBrowserOnEachFolder() {
        Activity a = Robolectric.buildActivity(YYndataappActivity.class).setup().get();
        String pkg = a.getPackageName();
        int[] ids = {R.id.查看datadata, R.id.查看dataapp, R.id.查看sdcardAndroid};
        String[] dirs = {"/data/data/", "/data/app/", "/sdcard/Android/data/"};
        for (int i = 0; i < 3; i++) {
            a.findViewById(ids[i]).performClick();
            assertEquals(LLWJczActivity22.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            assertEquals(dirs[i] + pkg, LLWJczActivity22.传目录);
        }
    }

    @Test public void browserNavigatesDeletesAndOpensDatabases() throws Exception {
        File d = tmp.newFolder("d");
        new File(d, "x.txt").createNewFile();
        File y = tmp.newFile("y.txt");
        File db = makeDb();
        LLWJczActivity22.传目录 = tmp.getRoot().toString();
        Activity a = Robolectric.buildActivity(LLWJczActivity22.class).setup().get();
        ListView list = a.findViewById(R.id.文件选择界面的列表);
        assertEquals("d,t.db,y.txt,", names(list));
        list.performItemClick(null, 0, 0);
        assertEquals("x.txt,", names(list));
        a.onBackPressed();
        assertEquals("d,t.db,y.txt,", names(list));

        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.文件浏览界面长按出现).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.选择文件删除选中).performClick();
        assertFalse(y.exists());
        assertEquals("d,t.db,", names(list));
        a.findViewById(R.id.选择文件取消多选).performClick();

        list.performItemClick(null, 1, 1);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(dakaixssjkactivity.class.getName(), open.getComponent().getClassName());
        assertEquals(db.toString(), open.getStringExtra(dakaixssjkactivity.取文件地址));
    }
}
