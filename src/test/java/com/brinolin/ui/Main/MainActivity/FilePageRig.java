package com.brinolin.ui.Main.MainActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import com.brinolin.data.CommonDataStore;
import com.brinolin.logic.FileOperation;
import com.brinolin.logic.LogicSingletonManager;
import com.brinolin.tools.工具单例管理;
import com.brinolin.ui.Main.MainActivity.swipe.filewindow.FileBrowserView;
import com.brinolin.ui.R;
import com.brinolin.ui.dialog.BatchRenameDialog;
import com.brinolin.ui.dialog.FileOpStatusDialog;
import com.brinolin.ui.dialog.RenameDialog;
import com.dorrora.文件.安卓存储操作;
import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.robolectric.android.controller.ActivityController;

/** Starts the program, opens a file tab on a folder under external storage, and drives the page like a user. */
public abstract class FilePageRig {
    protected ActivityController<MainActivity> c;
    protected MainActivity a;
    protected File dir;

    @Before
    public void start() throws Exception {
        // The program keeps these in statics made with the first Activity; tests share one JVM, so each starts afresh.
        for (Object[] f : new Object[][]{{LogicSingletonManager.class, LogicSingletonManager.lj, "删除文件"}, {工具单例管理.class, null, "文件处理适配"},
                {CommonDataStore.class, null, "快捷文件f"}, {安卓存储操作.class, null, "data里面数据目录"}}) {
            java.lang.reflect.Field field = ((Class<?>) f[0]).getDeclaredField((String) f[2]);
            field.setAccessible(true);
            field.set(f[1], null);
        }
        CommonDataStore.快捷文件.clear();
        RenameDialog.操作对象 = null;
        BatchRenameDialog.操作对象 = null;
        FileOpStatusDialog.操作弹窗 = null;
        FileOperation.操作.粘贴板.clear();
        c = AppStart.启动();
        a = c.get();
        dir = new File(Environment.getExternalStorageDirectory(), "t");
        dir.mkdirs();
    }

    @After
    public void stop() {
        c.destroy();
    }

    protected static File file(File d, String name, String text) throws Exception {
        d.mkdirs();
        File f = new File(d, name);
        try (FileOutputStream os = new FileOutputStream(f)) { os.write(text.getBytes("UTF-8")); }
        return f;
    }

    protected FileBrowserView open(File d) {
        a.添加文件列表窗口(d);
        idle();
        return a.获取当前文件界面();
    }

    /** Long-presses the first name, then taps the others, as a user selects in the list. */
    protected void select(FileBrowserView page, String... names) {
        GridView grid = page.根view.findViewById(R.id.gv_main_list文件列表);
        for (int n = 0; n < names.length; n++) {
            int pos = 0;
            while (!page.当前列表数据适配.文件数据.get(pos).文件名.equals(names[n])) pos++;
            if (n == 0) grid.getOnItemLongClickListener().onItemLongClick(grid, null, pos, pos);
            else grid.performItemClick(null, pos, pos);
        }
        idle();
    }

    /** Clicks a button of the bottom bar (file tabs hold hidden views with the same ids). */
    protected void click(int id) {
        a.findViewById(R.id.窗口显示底部).findViewById(id).performClick();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs posted work until the condition holds (background work runs on the program's pool). */
    protected static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 250 && !cond.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        idle();
        assertTrue(cond.getAsBoolean());
    }
}
