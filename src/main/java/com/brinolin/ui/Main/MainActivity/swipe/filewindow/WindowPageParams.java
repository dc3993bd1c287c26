/*
 * Base page held by FileWindow. It inflates its layout against the window's frame container
 * without attaching it, keeps the page's directory, selection and adapter, and opens tapped
 * entries. Its toolbar, refresh and search-stop hooks do nothing and the menu returns null, so
 * subclasses override what they support. By default a back press reports that the page should be
 * removed.
 */
package com.brinolin.ui.Main.MainActivity.swipe.filewindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.lantetec.u5176u5b83.log;
import com.brinolin.Application.ActivityContextSingleton;
import com.brinolin.数据适配.抽取文件适配代码;

import java.io.File;
import java.util.ArrayList;

import 通用.文件.文件处理.结构.文件信息;

/**
 * 窗口ui的基本参数
 */

public class WindowPageParams {

    public static final int 按文件名排序 = 1;
    public static final int 按时间排序 = 2;
    public static final int 按照大小排序 = 3;

    public static final int 目录界面 = 0;
    public static final int 集合文件 = 1;
    public static final int 搜索界面 = 2;
    public static final int 图片集合 = 3;


    Context context;
    public int 排序方式 = 按文件名排序;

    public int 界面类型 = 0;
    public FrameLayout 界面布局;
    public FileWindow 窗口;
    public PageDataCallback 数据回调;
    public View 根view;
    public 抽取文件适配代码 当前列表数据适配;
    public File 当前目录;
    public ArrayList<文件信息> 选中文件集合 = new ArrayList<>();
    /**
     * 移动文件  记录  列表文件和先抽取的移动文件的位置
     */
    public ArrayList<Integer> 列表文件移动文件选择的下标 = new ArrayList<>();


    /**
     * Takes the container from the window, so the window must have inflated its view before any
     * page is created.
     */
    public WindowPageParams(FileWindow 父界面) {
        窗口 = 父界面;
        界面布局 = 窗口.文件界面容器;
    }

    public View 加载布局(int 布局id) {
        context = 界面布局.getContext();
        // attachToRoot false uses the container only for layout params; FileWindow.添加文件界面 adds the
        // view later, and a view can have only one parent.
        根view = LayoutInflater.from(context).inflate(布局id, 界面布局, false);
        return 根view;
    }


    public void 文件处理(文件信息 文件引用) {
        // Directories open as a new page in the same window. For files, the singleton's handler
        // returns a path, and a non-null path is opened through the window's String overload.
        if (文件引用.目录) {//目录在窗口内打开
            窗口.添加文件界面(文件引用.文件对象);

        } else {
            String 文件路径 = ActivityContextSingleton.单例.文件处理(文件引用.文件对象);
            if (文件路径 != null) {
                窗口.添加文件界面(文件路径);
            }
        }
    }

    public void 停止搜索线程() {

    }

    public void 列表文件移动成功文件移除列表() {
    }

    public <T extends View> T id(int id) {
        // Both lookups read 根view, which is null until 加载布局 runs.
        return 根view.findViewById(id);
    }

    public <T extends View> T findViewById(int id) {
        return 根view.findViewById(id);
    }

    public PopupWindow 菜单() {
        log.ts(context, "工作忙，暂时没做");

        return null;
    }

    public void MainActivity复制按钮点击() {
    }

    public void mainactivity粘贴按钮点击() {
    }

    public void MainActivity移动文件按钮点击() {
    }

    public void MainActivity重命名按钮点击() {
    }

    public void MainActivity删除文件按钮点击() {
    }

    public void MainActivity详细按钮点击() {
    }

    public void 创建文件快捷按钮点击() {
    }

    public PopupWindow MainActivity更多按钮点击() {
        return null;
    }

    public void 刷新() {
    }

    public void 刷新2() {
    }

    /**
     * 返回： true 删除当前窗口   false不删除当前窗口
     */
    public boolean 点击返回键() {
        // FileWindow removes the page and shows the one beneath it when this returns true.
        return true;
    }


}
