package com.brinolin.ui.菜单;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.view.MenuPopupWindow;
import com.brinolin.ui.Main.MainActivity.swipe.filewindow.FileBrowserView;
import com.brinolin.ui.Main.MainActivity.swipe.filewindow.FileMenuPanel;
import com.brinolin.ui.R;
import com.brinolin.ui.dialog.NewFileDialog;

/**
 * Menu whose buttons each forward one click to a single method of the callback hd. One listener
 * serves every button, and the clicked view is matched by identity.
 */
public class 文件界面右上角点击显示菜单 extends MenuPopupWindow implements View.OnClickListener {
    static boolean 创建目录;
    public u70b9u51fbu56deu8c03 hd;

    /**
     * Field initializers run after super(context) returns and before the constructor body. Lookups
     * placed here therefore cannot depend on anything the body sets.
     */
    View refresh = id(R.id.tv_main加号菜单删除);
    View 新建 = id(R.id.tv_main加号菜单新建);
    View 扫描大文件 = id(R.id.tv_main_popwindow_加号扫描大文件);
    View 按钮按照大小排序 = id(R.id.tv文件界面菜单按照大小排序);
    View 文件名排序按钮 = id(R.id.tv文件界面菜单文件名排序);
    View 按照时间排序 = id(R.id.tv文件界面菜单按照时间排序);
    View 按扩展名排序按钮 = id(R.id.界面菜单按扩展名排序);
    View 扫描重复文件按钮 = id(R.id.tv文件界面菜单扫描重复文件);
    View 只显示文件按钮 = id(R.id.tv文件界面菜单显示只显示文件);
    View 显示目录内所有文件 = id(R.id.tv文件界面菜单显示目录内所有文件);
    View 切换布局显示按钮;
    View setListLayout;
    View setThreeColumnLayout;
    View setTwoColumnLayout;
    View setOneColumnLayout;
    EditText 创建文件名;
    RadioGroup 文件目录单选;
    FileBrowserView 大文件扫描界面;
    NewFileDialog 新建文件弹窗;
    FileMenuPanel 菜单;

    @Override
    public Integer 设置布局() {
        return (R.layout.popwindow_cdck_jia);
    }

    public void 设置回调(u70b9u51fbu56deu8c03 clickCallback) {
        this.hd = clickCallback;
    }

    @Override
    public void onClick(View v) {
        if (v == 按钮按照大小排序) {
            hd.按照大小排序点击();
        } else if (v == 文件名排序按钮) {
            hd.文件名排序点击();
        } else if (v == 扫描大文件) {
            hd.扫描大文件点击();
        } else if (v == 扫描重复文件按钮) {
            hd.扫描重复文件点击();
        } else if (v == 按照时间排序) {
            hd.按照时间排序点击();
        } else if (v == refresh) {
            hd.刷新点击();
        } else if (v == 新建) {
            hd.新建按钮点击();
        } else if (v == 只显示文件按钮) {
            hd.只显示文件();
        } else if (v == 显示目录内所有文件) {
            hd.显示目录内所有文件();
        } else if (v == 切换布局显示按钮) {
            hd.文件界面菜单切换显示布局();
        } else if (v == 按扩展名排序按钮) {
            hd.界面菜单按扩展名排序();
        } else if (v == setListLayout) {
            hd.设置为列表布局();
        } else if (v == setThreeColumnLayout) {
            hd.设置为三列布局();
        } else if (v == setTwoColumnLayout) {
            hd.设置为二列布局();
        } else if (v == setOneColumnLayout) {
            hd.设置为一列布局();
        }
    }

    /**
     * true hides 新建 and 扫描大文件 and frees their layout space. false shows both again. No other
     * button is affected.
     */
    public void 设置控件显示(boolean flag) {
        if (flag) {
            新建.setVisibility(View.GONE);
            扫描大文件.setVisibility(View.GONE);
        } else {
            新建.setVisibility(View.VISIBLE);
            扫描大文件.setVisibility(View.VISIBLE);
        }
    }

    public 文件界面右上角点击显示菜单(Context context) {
        super(context);
        按扩展名排序按钮.setOnClickListener(this);
        显示目录内所有文件.setOnClickListener(this);
        只显示文件按钮.setOnClickListener(this);
        refresh.setOnClickListener(this);
        新建.setOnClickListener(this);
        扫描大文件.setOnClickListener(this);
        按钮按照大小排序.setOnClickListener(this);
        文件名排序按钮.setOnClickListener(this);
        按照时间排序.setOnClickListener(this);
        扫描重复文件按钮.setOnClickListener(this);
        // These buttons are looked up in the body and not as fields. They stay null until this
        // point, so no click can match them before the constructor finishes.
        切换布局显示按钮 = id(R.id.文件界面菜单切换显示布局);
        切换布局显示按钮.setOnClickListener(this);
        setListLayout = id(R.id.文件界面菜单设置为列表布局);
        setListLayout.setOnClickListener(this);
        setThreeColumnLayout = id(R.id.文件界面菜单设置为三列布局);
        setThreeColumnLayout.setOnClickListener(this);
        setTwoColumnLayout = id(R.id.文件界面菜单设置为二列布局);
        setTwoColumnLayout.setOnClickListener(this);
        setOneColumnLayout = id(R.id.文件界面菜单设置为一列布局);
        setOneColumnLayout.setOnClickListener(this);
    }

    /**
     * Every method has an empty body, so a subclass overrides only the actions it handles. Clicks
     * on buttons it does not override do nothing.
     */
    public static abstract class u70b9u51fbu56deu8c03 {
        public void 文件界面菜单切换显示布局() {

        }

        public void 扫描大文件点击() {

        }

        public void 扫描重复文件点击() {

        }

        public void 按照大小排序点击() {

        }

        public void 文件名排序点击() {

        }

        public void 按照时间排序点击() {

        }

        public void 刷新点击() {

        }

        public void 新建按钮点击() {

        }

        public void 只显示文件() {

        }

        public void 显示目录内所有文件() {

        }

        public void 设置为列表布局() {

        }

        public void 设置为三列布局() {

        }

        public void 设置为二列布局() {

        }

        public void 设置为一列布局() {

        }

        public void 界面菜单按扩展名排序() {

        }


    }


}
