/*
 * A PageManager subclass that hands the context and starting page index unchanged to PageManager.
 */
package com.example.zym1.u4f7fu7528;

import android.content.Context;

import com.example.page.PageManager;

public class u5e27u9875u9762u7ba1u7406 extends PageManager {
    public u5e27u9875u9762u7ba1u7406(Context context, int pageIndex) {
        super(context, pageIndex);
    }
}
