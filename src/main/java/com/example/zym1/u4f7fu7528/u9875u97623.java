package com.example.zym1.u4f7fu7528;

import android.content.Context;
import android.view.View;

import com.example.page.u9875u9762;
import com.example.ypxggj.R;

public class u9875u97623 extends u9875u9762 {

    public u9875u97623(Context context) {
        super(context);
        // 根视图 comes from the super constructor, so R.id.button3 must be in this page's layout.
        根视图.findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes back to 页面1, which closes the 1, 2, 3 cycle.
                管理.显示指定页面("页面1");
            }
        });
    }

    @Override
    public int 布局文件() {
        return R.layout.ym_cdym3;
    }
}
