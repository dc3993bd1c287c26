/*
 * Inflates the bottom toolbar layout into a detached view and exposes its five buttons as public
 * fields. The owner adds view to a parent and attaches the listeners.
 */
package com.brinolin.ui.menu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brinolin.ui.R;

public class MainBottomMenu {
    public View view;
    public TextView btn_main底部复制, btn_main_底部剪切, btn_main底部删除, btn_main底部重命名, btn_main底部菜单;

    public MainBottomMenu(Context activity) {
        view = View.inflate(activity, R.layout.include_dibu_gongjulan, null);
        initView();
    }

    /**
     * Lookup scoped to the inflated view; the generic return type lets the fields be assigned
     * without casts.
     */
    public <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }


    private void initView() {
        btn_main底部复制 = findViewById(R.id.btn_main底部复制);//底部复制button
        btn_main_底部剪切 = findViewById(R.id.btn_main_底部移动);//底部移动button
        btn_main底部删除 = findViewById(R.id.btn_main底部删除);//底部删除button
        btn_main底部重命名 = findViewById(R.id.btn_main底部重命名);//底部重命名button
        btn_main底部菜单 = findViewById(R.id.btn_main底部菜单);//底部菜单button

    }

}
