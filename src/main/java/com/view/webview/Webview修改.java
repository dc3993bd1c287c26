/*
 * A WebView subclass whose four constructors only forward their arguments to the matching WebView
 * constructors and add no behavior of their own.
 */
package com.view.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class Webview修改 extends WebView {
    public Webview修改(Context context) {
        super(context);
    }

    public Webview修改(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Webview修改(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Webview修改(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
