/*
 * Abstract base for windows shown in the main activity's pager. The constructor inflates the
 * subclass layout, builds the delete-file dialog and restores the recycle-bin choice from stored
 * settings. It then creates the more-menu, saves later checkbox changes, and finally casts the
 * context to MainActivity. The remaining methods are hooks with empty or default bodies that
 * subclasses override for the main activity's buttons, the back key and menus.
 */
package com.brinolin.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.文件.Sp文件格式存储;
import com.brinolin.ui.Main.MainActivity.MainActivity;
import com.brinolin.ui.Main.MainActivity.swipe.filewindow.WindowPageParams;
import com.brinolin.ui.R;
import com.brinolin.ui.dialog.DeleteFileDialog;
import com.brinolin.ui.菜单.更多弹窗菜单;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public  abstract  class BaseViewPagerWindow  implements View.OnClickListener {
    public Context context;
    public String 标题 =null;


    public Boolean is是否移到回收站=false;//文件删除 是移到回收站,还是直接删除


    /**
     * Codes for 加解密状态, which starts in 加密 mode.
     */
    public int 加密 = 1;
    public int 解密 = 2;
    public int 加解密状态 = 加密;



    public View 根view;

    public MainActivity mainActivity;//调用他的方法的activity

    public GridView Base_gv_main_list文件列表;


    public static final FrameLayout 文件界面容器 = null;


    public int 显示位置 = 0;

    public abstract int 加载布局();

    /**
     * 加载布局 runs from this constructor before subclass field initializers, so overrides must not
     * depend on subclass fields; returning 0 leaves 根view null.
     */
    public BaseViewPagerWindow(Context context) {
        this.context = context;
        int viewid = 加载布局();
        if (0 != viewid) {
            根view = LayoutInflater.from(context).inflate(viewid, null);
        }

        初始窗口();

        // Must follow 初始窗口, which finds the checkbox this method attaches its listener to.
        窗口菜单();

        // context must be a MainActivity or this cast throws ClassCastException.
        mainActivity = (MainActivity) context;//activity

    }


    public CheckBox rb_dialog删除文件_回收站;
    public 更多弹窗菜单 更多菜单;

    public DeleteFileDialog dialog删除文件;

    private void 窗口菜单() {

        更多菜单 = new 更多弹窗菜单(context);

        if (null != rb_dialog删除文件_回收站) {
            rb_dialog删除文件_回收站.setOnClickListener(v -> {

                Map 参数 = new HashMap<>();
                // The assignment updates the field and stores the same value, so memory and the
                // settings file agree.
                参数.put("是否移动到回收站", is是否移到回收站=rb_dialog删除文件_回收站.isChecked());
                Sp文件格式存储.存数据(context,"弹窗设置参数.db", 参数);
            });
        }
    }


    private void 初始窗口() {

        dialog删除文件 = new DeleteFileDialog(context);

        rb_dialog删除文件_回收站 = (CheckBox) dialog删除文件.findViewById(R.id.rb_dialog删除文件_回收站);

        //获取删除文件参数
        Boolean  b = (Boolean) Sp文件格式存储.取数据(context,"弹窗设置参数.db").get("是否移动到回收站");
        // A missing key defaults to moving files to the recycle bin.
        if(null==b){
            is是否移到回收站 = true;
            if (null != rb_dialog删除文件_回收站) rb_dialog删除文件_回收站.setChecked(true);//默认为true
        }else {
            is是否移到回收站 = b;
            rb_dialog删除文件_回收站.setChecked(b);
        }
    }

    // ----------------------------------该弹窗主要方法区

	/**
	 * 用于更新其他的子view窗口
	 */
	public void ViewPager移动滑动窗口到屏幕() {
	};

    /**
     * 添加文件界面
     */
    public void 添加文件界面(WindowPageParams 窗口界面共同参数) {


    }

    public void 添加文件界面(File f) {


    }

    public void 添加文件界面(String path) {


    }

    /// 返回true表示关闭自己窗口
    public boolean 点击返回键(){
        return true;
    }

    /**
     * 返回一个菜单
     */
    public PopupWindow 菜单() {
        return null;
    }

    /**
     * 返回一个弹窗
     */
    public Dialog 弹窗() {
        return null;
    }


    public void MainActivity复制按钮点击(){
    }
    public void MainActivity删除文件按钮点击(){
    }
    public void MainActivity移动文件按钮点击(){
    }

    public void MainActivity详细按钮点击(){
    }
    public void MainActivity重命名按钮点击(){
    }

    public PopupWindow MainActivity更多按钮点击(){
        return null;
    }

    public void mainactivity粘贴按钮点击(){

    }

    /**
     * Both lookups search 根view, so they need a layout from 加载布局.
     */
    public <T extends View> T id(int viewId) {
        return 根view.findViewById(viewId);
    }

    public <T extends View> T findViewById(int viewId) {
        return 根view.findViewById(viewId);
    }

    /// 如果该View要自己消失，则true
    @Deprecated
    public boolean is删除自己(){
        return false;
    }

    @Override
    public void onClick(View v) {

    }
}
