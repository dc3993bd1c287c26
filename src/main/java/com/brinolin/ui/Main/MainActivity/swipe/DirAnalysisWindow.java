/*
 * A view-pager window that supplies the ck_fxmuck layout through 加载布局 and, once the base
 * constructor returns, looks up its single ListView by id.
 */
package com.brinolin.ui.Main.MainActivity.swipe;

import android.content.Context;
import android.widget.ListView;

import com.brinolin.base.BaseViewPagerWindow;
import com.brinolin.ui.R;

public class DirAnalysisWindow extends BaseViewPagerWindow  {

    ListView 显示分析的目录;

    public DirAnalysisWindow(Context c ) {
        super(c);
        显示分析的目录 = findViewById(R.id.显示分析的目录);
    }

    /**
     * 加载布局
     */
    @Override
    public int 加载布局() {
        return R.layout.ck_fxmuck;
    }

}
