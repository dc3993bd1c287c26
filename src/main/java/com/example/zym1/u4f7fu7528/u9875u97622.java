/*
 * A page built from layout ym_cdym2. Its R.id.button2 asks the inherited manager to show page
 * u9875u97623, the next page in the 1, 2, 3 cycle.
 */
package com.example.zym1.u4f7fu7528;

import android.content.Context;
import android.view.View;

import com.example.page.Page;
import com.example.ypxggj.R;

public class u9875u97622 extends Page {

    public u9875u97622(Context context) {
        super(context);
        rootView.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                manager.showPage("u9875u97623");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ym_cdym2;
    }
}
