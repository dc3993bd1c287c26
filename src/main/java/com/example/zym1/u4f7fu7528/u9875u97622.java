package com.example.zym1.u4f7fu7528;

import android.content.Context;
import android.view.View;

import com.example.page.u9875u9762;
import com.example.ypxggj.R;

public class u9875u97622 extends u9875u9762 {

    public u9875u97622(Context context) {
        super(context);
        // 根视图 must already be set up by the super constructor, because the button lookup runs
        // right after it.
        根视图.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the next step in the page cycle, after 页面1.
                管理.显示指定页面("页面3");
            }
        });
    }

    @Override
    public int 布局文件() {
        return R.layout.ym_cdym2;
    }
}
