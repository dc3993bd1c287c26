/*
 * MenuPopupWindow subclass that only supplies the cd_zckcd layout; everything else comes from the
 * superclass.
 */
package com.brinolin.ui.menu;

import android.content.Context;

import com.view.MenuPopupWindow;
import com.brinolin.ui.R;

public class MainWindowMenu extends MenuPopupWindow {

    public MainWindowMenu(Context ctx) {
        super(ctx);
    }

    @Override
    public Integer 设置布局() {
        return R.layout.cd_zckcd;
    }

}
