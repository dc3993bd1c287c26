/*
 * First of three pages that form a cycle 1, 2, 3, 1. It is built from layout ym_cdym1, and its
 * R.id.button asks the inherited manager to show page u9875u97622.
 */
package com.example.zym1.u4f7fu7528;

import android.content.Context;
import android.view.View;

import com.example.page.Page;
import com.example.ypxggj.R;

public class u9875u97621 extends Page {

    public u9875u97621(Context context) {
        super(context);
        // Of the three pages, only this one sets the inherited visible flag.
        visible = true;
        rootView.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                manager.showPage("u9875u97622");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ym_cdym1;
    }
}
