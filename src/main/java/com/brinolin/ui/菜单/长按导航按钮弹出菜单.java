package com.brinolin.ui.菜单;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.view.MenuPopupWindow;
import com.brinolin.base.BaseViewPagerWindow;
import com.brinolin.ui.R;

public class 长按导航按钮弹出菜单 extends MenuPopupWindow {

    TextView 点击关闭当前窗口;
    TextView 点击关闭其它窗口;

    /**
     * 控件 runs in the constructor body. By then the 按钮点击 field initializer has already run, so the
     * listener passed below is never null.
     */
    public 长按导航按钮弹出菜单(Context context) {
        super(context);
        控件();
    }

    void 控件() {
        this.点击关闭当前窗口 = (TextView) this.findViewById(R.id.点击关闭当前窗口);
        this.点击关闭其它窗口 = (TextView) this.findViewById(R.id.点击关闭其它窗口);
        点击关闭当前窗口.setOnClickListener(按钮点击);
        点击关闭其它窗口.setOnClickListener(按钮点击);
    }

    View.OnClickListener 按钮点击 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The menu closes on every click, whether or not a callback was set.
            if (操作 != null) {
                if (v == 点击关闭当前窗口) {
                    操作.点击关闭当前窗口();
                } else if (v == 点击关闭其它窗口) {
                    操作.点击关闭其它窗口();
                }
            }
            长按导航按钮弹出菜单.this.dismiss();
        }
    };

    u56deu8c03 操作;

    public void 设置回调(u56deu8c03 回调) {
        this.操作 = 回调;
    }

    @Override
    public Integer 设置布局() {
        return R.layout.cd_cadhan;
    }

    public static abstract class u56deu8c03 {
        public abstract void 点击关闭当前窗口();
        public abstract void 点击关闭其它窗口();

        public int 窗口位置;
        public BaseViewPagerWindow baseViewpager窗口管理;
    }

}
