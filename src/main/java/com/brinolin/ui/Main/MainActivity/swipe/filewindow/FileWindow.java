/*
 * Hosts a stack of file pages inside one frame container and shows only the page most recently
 * added or returned to. Pages are created from a directory, a path, file lists or a search. Each
 * one is appended to 文件界面集合, and 当前显示位置 and 当前界面 are pointed at it while the previous page is
 * hidden. Toolbar actions from the main activity go to the page at 当前显示位置. The back key pops pages
 * until the list is empty, and then tells the caller the window itself may close. Either
 * constructor must inflate the root view before 事件 wires the close button.
 */
package com.brinolin.ui.Main.MainActivity.swipe.filewindow;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.文件.文件读写;
import com.brinolin.base.BaseViewPagerWindow;
import com.brinolin.data.recyclebin.RecycleBin;
import com.brinolin.data.Constants;
import com.brinolin.logic.Settings2;
import com.brinolin.ui.Main.MainActivity.MainActivity;
import com.brinolin.ui.R;
import com.brinolin.ui.dialog.SearchFileDialog;

import java.io.File;
import java.util.ArrayList;

import common.file.process.FileHandler;
import common.file.process.FileUtils;
import 通用.文件.文件处理.结构.文件信息;

public class FileWindow extends BaseViewPagerWindow implements View.OnClickListener {

    /**
     * One integer space serves two uses: 目录界面, 集合文件 and 搜索 are page types, while 扫描删除文件, 删除文件失败
     * and 移动回收站 are message codes for the handler below.
     */
    public static final int 删除文件 = 1;
    public static final int 删除文件刷新 = 4;
    public static final int 删除文件失败 = 3;
    public static final int 图片集合 = 3;
    public static final int 扫描删除文件 = 0;
    public static final int 搜索 = 2;
    public static final int 文本文字搜索 = 5;
    public static final int 添加文件 = 23;
    public static final int 目录界面 = 0;
    public static final int 移动回收站 = 6;
    public static final int 集合文件 = 1;
    private LinearLayout ll_dialog加解密;

    public int 窗口类型 = 目录界面;
    /**
     * Pages in the order they were added; each page's root view is also a child of 文件界面容器, and
     * 当前显示位置 indexes the visible one.
     */
    public ArrayList<WindowPageParams> 文件界面集合 = new ArrayList<>();
    public String 显示目录 = null;//显示目录
    public volatile int 当前显示位置 = 0;
    public MainActivity mainActivity = null;
    private View 前台view = null;
    /**
     * The page whose root view is visible now; the next page added hides it.
     */
    public volatile WindowPageParams 当前界面 = null;
    /**
     * The most recent page pushed, or the page a back press returned to.
     */
    public volatile WindowPageParams 显示界面 ;
    int 状态 = 0;
    boolean is删除自己 = false;
    ImageView 关闭按钮;
    EditText 搜索内容文本框;
    显示正在搜索文本文件界面 搜索界面2;
    volatile FileBrowserView 搜索界面, 列表数据界面;

    /**
     * The no-argument Handler binds to the looper of the thread that builds this window. Codes 0,
     * 3 and 6 show a long toast, with codes 3 and 6 taking the text from msg.obj; other codes are
     * ignored.
     */
    @Deprecated
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 扫描删除文件:
                    ts("暂不支持删除文件");
                    break;
                case 删除文件失败:
                    ts((String) msg.obj);
                    break;
                case 移动回收站:
                    ts((String) msg.obj);
                    break;
            }
        }
    };

    //    窗口/对话框==================================================================
    CheckBox checkBox;
    private Button 隐藏按钮弹窗;
    private Button 确定搜索弹窗;
    int 弹窗布局 = R.layout.dialog_text_sousuo;

    private LinearLayout ll_mainHome_底部栏;

    public TextView btn_main底部删除;
    public TextView btn_main底部菜单;

    public TextView btn_main底部复制;
    public TextView btn_main_底部剪切;
    public TextView btn_main底部重命名;

    File file回收站path = new File(Constants.回收站路径);
    FileHandler wjgl = new FileHandler();
    RecycleBin hsz;
    public FrameLayout 文件界面容器;

    /**
     * Directory of the visible page and the root used by the search dialog; it stays null for a
     * window built from a file list.
     */
    File 当前目录;

    /**
     * Builds the window around one page filled with the given files instead of a directory; a null
     * list leaves that page empty. The page is created with type 2 and then retyped to 窗口类型
     * (目录界面). Because 当前目录 stays null, a search runs over the loaded files.
     */
    public FileWindow(MainActivity 界面, ArrayList<File> file) {
        super(界面);
        mainActivity = 界面;
        context = 界面;

        根view = View.inflate(界面, R.layout.main_fragment_file, null);
        btn_main底部删除 = id(R.id.btn_main底部删除);
        btn_main底部菜单 = id(R.id.btn_main底部菜单);
        关闭按钮 = id(R.id.iv_mainhome关闭按钮);

        文件界面容器 = findViewById(R.id.fl_main_fragment_file);
        hsz = new RecycleBin(界面);
        事件();
        列表数据界面 = new FileBrowserView(this, 2);
        列表数据界面.界面类型 = 窗口类型;
        添加文件界面(列表数据界面);
        if (file != null) {
            列表数据界面.添加数据(file);
        }
    }

    public FileWindow(MainActivity 界面, String fileFile) {
        this(界面, new File(fileFile));
    }

    /**
     * 当前目录 is set before 界面 so the first page opens it; 界面 must come before 事件, which uses the
     * close button found in the inflated view.
     */
    public FileWindow(MainActivity 界面, File file) {
        super(界面);
        mainActivity = 界面;
        context = 界面;
        显示目录 = file.toString();
        当前目录 = file;
        界面();
        事件();
    }

    private void 事件() {
        关闭按钮.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View 视图) {
                // Stops the visible page's search before the main activity drops this window; this
                // needs at least one page.
                文件界面集合.get(当前显示位置).停止搜索线程();
                mainActivity.删除viewpager和导航页面(FileWindow.this);
            }
        });
    }

    /**
     * Needs at least one page, otherwise get throws.
     */
    public WindowPageParams 获取当前显示界面() {
        return 文件界面集合.get(当前显示位置);
    }

    @Override
    public boolean is删除自己() {
        return is删除自己;
    }

    @Override
    public Dialog 弹窗() {
        SearchFileDialog 搜索弹窗 = new SearchFileDialog(context);
        搜索弹窗.当前搜索目录(当前目录);
        搜索弹窗.设置回调(new SearchFileDialog.ConfirmCallback() {
            @Override
            public void 确定搜索点击() {
                String str = 搜索弹窗.搜索内容文本框.getText().toString();
                boolean ckb = 搜索弹窗.checkBox.isChecked();
                // A directory page with a known directory searches that directory on disk. A
                // window built from a list (当前目录 null), or a search or collection page, filters
                // the files already loaded into the page's adapter.
                if (当前界面.界面类型 == FileWindow.目录界面) {//搜索当前目录中文件
                    if (当前目录 == null) {//搜索以添加数据的文件
                        添加搜索界面(当前界面.当前列表数据适配.文件数据, str, ckb);
                    } else {
                        添加搜索界面(当前目录, str, ckb);
                    }
                } else { //搜索以添加数据的文件
                    添加搜索界面(当前界面.当前列表数据适配.文件数据, str, ckb);
                }
            }
        });
        return 搜索弹窗;
    }

    @Override
    public PopupWindow 菜单() {
        // The menu and the toolbar actions below go to the visible page; with no pages the menu is
        // null and the guarded actions do nothing.
        if (文件界面集合.size() > 0) {
            return 文件界面集合.get(当前显示位置).菜单();
        }
        return null;
    }

    @Override
    public void MainActivity复制按钮点击() {
        if (文件界面集合.size() > 0) {
            文件界面集合.get(当前显示位置).MainActivity复制按钮点击();
        }
    }

    @Override
    public void mainactivity粘贴按钮点击() {
        if (文件界面集合.size() > 0) {
            文件界面集合.get(当前显示位置).mainactivity粘贴按钮点击();
        }
    }

    @Override
    public void MainActivity移动文件按钮点击() {
        if (文件界面集合.size() > 0) {
            文件界面集合.get(当前显示位置).MainActivity移动文件按钮点击();
        }
    }

    @Override
    public void MainActivity重命名按钮点击() {
        if (文件界面集合.size() > 0) {
            文件界面集合.get(当前显示位置).MainActivity重命名按钮点击();
        }
    }

    @Override
    public void MainActivity删除文件按钮点击() {
        if (文件界面集合.size() > 0) {
            文件界面集合.get(当前显示位置).MainActivity删除文件按钮点击();
        }
    }

    @Override
    public void MainActivity详细按钮点击() {
        // This action and 更多 skip the size check, so they need at least one page.
        文件界面集合.get(当前显示位置).MainActivity详细按钮点击();
    }

    @Override
    public PopupWindow MainActivity更多按钮点击() {
        return 文件界面集合.get(当前显示位置).MainActivity更多按钮点击();
    }

    /**
     * Inflates the root view, finds the bottom buttons and the close button, creates the
     * recycle-bin store and opens 当前目录 as the first page.
     */
    public void 界面() {
        根view = View.inflate(context, R.layout.main_fragment_file, null);
        btn_main底部删除 = id(R.id.btn_main底部删除);
        btn_main底部菜单 = id(R.id.btn_main底部菜单);
        关闭按钮 = id(R.id.iv_mainhome关闭按钮);

        文件界面容器 = findViewById(R.id.fl_main_fragment_file);
        hsz = new RecycleBin(context);
        添加文件界面(当前目录);
    }

    public void 添加文件界面当前目录内所有文件(ArrayList<文件信息> 文件信息集合) {

        // Wraps every directory entry in a page of type 2 and makes it 显示界面.
        FileBrowserView 文件界面 = new FileBrowserView(this, 2);
        文件界面.设置数据当前目录内所有文件(文件信息集合);
        添加文件界面(文件界面);
        显示界面 = 文件界面;
    }

    public void 添加文件界面只显示文件(ArrayList<文件信息> 文件信息集合) {

        FileBrowserView 文件界面 = new FileBrowserView(this, FileWindow.集合文件);
        ArrayList<文件信息> 过滤 = new ArrayList<>();
        文件信息 文件信息;
        for (int i = 0; i < 文件信息集合.size(); i++) {
            文件信息 = 文件信息集合.get(i);
            if (!文件信息.目录) {
                过滤.add(文件信息);
            }
        }
        文件界面.设置数据(过滤);
        添加文件界面(文件界面);
        显示界面 = 文件界面;
    }

    @Override
    public void 添加文件界面(String 目录) {
        // A null path opens nothing.
        if (目录 != null) {
            添加文件界面(new File(目录));
        }
    }

    @Override
    public void 添加文件界面(File 目录) {

        // With 单目录打开 on, each directory that holds exactly one entry, a subdirectory, is pushed
        // and then this method recurses into the child. For a chain a/b/c with one folder at each
        // level, pages for a, b and c are pushed, leaving c visible and in 当前目录. A null listFiles
        // result (unreadable or not a directory) pushes a single page.
        当前目录 = 目录;
        if (Settings2.sz.单目录打开) {
            File[] FileArry = 目录.listFiles();
            // 目录内只有一个子目录时直接再打开该子目录
            if (FileArry != null && FileArry.length == 1 && FileArry[0].isDirectory()) {
                显示界面 = new FileBrowserView(this, 目录, 目录界面);
                添加文件界面(显示界面);

                添加文件界面(FileArry[0]);
            } else {
                显示界面 = new FileBrowserView(this, 目录, 目录界面);
                添加文件界面(显示界面);
            }
        } else {
            显示界面 = new FileBrowserView(this, 目录, 目录界面);
            添加文件界面(显示界面);
        }


    }

    @Override
    public void 添加文件界面(WindowPageParams 文件展示界面) {
        // 当前显示位置 takes the old size, which is the index the page gets once appended; with 2 pages
        // the new one lands at index 2. Only the previous 当前界面 is hidden, since older pages were
        // hidden when they were covered.
        文件界面容器.addView(文件展示界面.根view);
        当前显示位置 = 文件界面集合.size();
        文件界面集合.add(文件展示界面);
        if (当前界面 != null && 当前界面.根view.getVisibility() == View.VISIBLE) {
            当前界面.根view.setVisibility(View.GONE);
        }
        当前界面 = 文件展示界面;

    }

    public FileBrowserView 添加搜索界面(ArrayList<文件信息> 文件信息集合, String 搜索内容, boolean 过滤a) {

        // Pushes a search page through the shared helper and filters the given list by the text,
        // with 过滤a passed through.
        FileBrowserView fileBrowserView = 添加搜索界面重复代码(搜索内容, 过滤a);
        fileBrowserView.搜索文件(文件信息集合, 搜索内容, 过滤a);
        return fileBrowserView;
    }

    public FileBrowserView 添加搜索界面(File 位置, String 搜索内容, boolean 过滤a) {
        // With 用新搜索界面 on, a 显示正在搜索文本文件界面 page searches the directory by its path string. The value
        // returned is then whatever 搜索界面 holds from an earlier FileBrowserView search, not the new
        // page. Otherwise a FileBrowserView search page searches 位置.
        if (Settings2.sz.用新搜索界面) {
            搜索界面2 = new 显示正在搜索文本文件界面(this);
            搜索界面2.界面类型 = 搜索;
            添加文件界面(搜索界面2);
            搜索界面2.设置数据开始搜索(搜索内容, 位置.toString(), 过滤a);
        } else {

            搜索界面 = 添加搜索界面重复代码(搜索内容, 过滤a);
            搜索界面.搜索文件(位置, 搜索内容, 过滤a);
        }
        return 搜索界面;
    }

    public FileBrowserView 添加搜索界面重复代码(String 搜索内容, boolean 过滤a) {
        // Stores the new page in 搜索界面 and pushes it, so it is visible before the caller starts the
        // search.
        搜索界面 = new FileBrowserView(this, 搜索);
        搜索界面.界面类型 = 搜索;
        添加文件界面(搜索界面);
        return 搜索界面;
    }


    @Override
    public int 加载布局() {
        // Returns 0 because the constructors inflate main_fragment_file themselves.
        return 0;
    }

    private void ts(String s) {
        Toast.makeText(mainActivity, s, Toast.LENGTH_LONG).show();
    }

    @Override
    public <T extends View> T id(int id) {
        // Searches the window's root view, which is null until a constructor has inflated it.
        return 根view.findViewById(id);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * 点击返回键返回到前一个页面，没有可返回的页面时返回 true
     */
    @Override
    public boolean 点击返回键() {
        // The visible page handles the key first. If it keeps itself, for example by moving up
        // within its own directory, its 当前目录 is copied here and false is returned. Otherwise it is
        // detached from the container and list, and its root view released. With pages [a,b,c]
        // showing c at index 2, c goes, the index drops to 1, and b becomes visible and restores
        // its directory. true means no pages remain and the window may close.
        if (文件界面集合.size() > 0) {

            WindowPageParams 父准备删除的界面 = 文件界面集合.get(当前显示位置);

            boolean 界面准备删除 = 父准备删除的界面.点击返回键();
            if (!界面准备删除) {
                当前目录 = 父准备删除的界面.当前目录;
                return false;
            }
            文件界面容器.removeView(父准备删除的界面.根view);
            文件界面集合.remove(父准备删除的界面);
            父准备删除的界面.根view = null;
            if (文件界面集合.size() < 1) {
                return true;
            }
            if (当前显示位置 > 0) {
                当前显示位置--;
            } else {
                当前显示位置++;
            }
            当前界面 = 文件界面集合.get(当前显示位置);
            当前目录 = 当前界面.当前目录;
            当前界面.根view.setVisibility(View.VISIBLE);


            显示界面 = 当前界面;
            return false;
        } else {
            return true;
        }
    }

    public void 设置界面(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    //    移动文件到回收站
    private boolean 移动会回收站(File file) {
        // Moves the file into the recycle directory and records the new name against the original
        // path in hsz. It returns false when the recycle directory cannot be listed or the move fails.
        File[] 名为 = file回收站path.listFiles();
        boolean 相同 = false;
        boolean 移动完成 = false;
        File 移动文件 = null;
        if (名为 == null) {  //回收站目录无法读取
            return false;
        } else if (名为.length == 0) {
            移动文件 = new File(file回收站path + "/" + file.getName());
            移动完成 = file.renameTo(移动文件);
            if (移动完成) {
                hsz.add数据(file.getName(), file.toString());
            }
            return 移动完成;
        }
        // Only the first entry with the same name counts. A folder gets （1） after its name and is
        // moved through FileHandler. A file gets （1） before its last extension: notes.txt becomes
        // notes（1）.txt, and .bashrc, whose only dot is at index 0, becomes .bashrc（1）.
        for (File 相同的名字 : 名为) {
            if (相同的名字.getName().equals(file.getName())) {
                相同 = true;
                if (file.isDirectory()) {//文件夹
                    移动文件 = new File(file回收站path.toString() + "/" + file.getName() + "（1）");
                    wjgl.移动文件(file, 移动文件);
                    移动完成 = true;
                } else {
                    String 名字 = file.getName();
                    int 点 = 名字.lastIndexOf('.');
                    String str1 = 点 > 0 ? 名字.substring(0, 点) : 名字;
                    String str2 = 点 > 0 ? 名字.substring(点) : "";
                    移动文件 = new File(file回收站path.toString() + "/" + str1 + "（1）" + str2);
                    移动完成 = file.renameTo(移动文件);
                }
                break;
            } else {
                相同 = false;
            }
        }
        // With no clash, the plain name is used.
        if (!相同) {
            移动文件 = new File(file回收站path + "/" + file.getName());
            移动完成 = file.renameTo(移动文件);
        }

        // Records the name inside the bin against the original full path. With 文件读写.is追加 set, it
        // then writes the text of every recycle record to a file under the phone storage root.
        hsz.add数据(移动文件.getName(), file.toString());//回收站数据库文件名字：回收之前的文件名字
        文件读写.is追加 = true;
        new FileUtils();
        FileUtils.保存文件(文件读写.手机内存根目录 + "/哈哈.txt", hsz.查询所有数据().toString().getBytes());
        return 移动完成;
    }

}
