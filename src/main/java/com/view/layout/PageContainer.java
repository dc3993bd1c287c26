/*
 * Shows one child at a time. addView(View) hides the shown child and makes the new one 显示的. 显示
 * switches to an entry of the separate views list, which callers fill.
 */
package com.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class PageContainer extends FrameLayout {
    public PageContainer(Context context) {
        super(context);
    }
    public PageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public PageContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public ArrayList<View> views =new ArrayList<>();
    public View 显示的;
    @Override public void addView(View child) {
        // 显示的 starts null, so it must be set before the first call.
        显示的.setVisibility(GONE);
        显示的=child;
        super.addView(child);
    }
    public void 显示(int 页面位置){
        View view=views.get(页面位置);
        显示的.setVisibility(GONE);
        view.setVisibility(VISIBLE);
        显示的=view;
    }
}
