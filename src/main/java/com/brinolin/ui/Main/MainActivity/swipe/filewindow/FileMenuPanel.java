/*
 * Builds a menu popup whose content comes from a fixed layout resource and keeps it in a public
 * field; 创建界面加号菜单 must run before id, which looks views up inside that stored popup.
 */
package com.brinolin.ui.Main.MainActivity.swipe.filewindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.view.MenuPopupWindow;
import com.brinolin.ui.R;

public class FileMenuPanel{//界面

    public MenuPopupWindow popupWindow;

    public PopupWindow 创建界面加号菜单(Context 上下文) {
        popupWindow = new MenuPopupWindow(上下文) {
            @Override
            public Integer 设置布局() {
                return R.layout.popwindow_cdck_jia;
            }
        };
        return popupWindow;
    }

    /**
     * Reads popupWindow, so it needs 创建界面加号菜单 to have run first.
     */
    public <T extends View> T id(int id) {
        return popupWindow.id(id);

    }
}
