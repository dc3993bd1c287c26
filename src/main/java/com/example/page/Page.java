/*
 * Inflates the layout from getLayoutId into rootView when that id is nonzero, names the page after
 * the last dot-separated part of its class name, and finds child views through rootView.
 */
package com.example.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

//页面名取类的简单名作为 currentName
public abstract class Page extends PageBase {
    public Page(Context context) {
        int layoutId = getLayoutId();
        // With id 0 rootView stays null, and PageManager then skips this page when loading.
        if (layoutId != 0) {
            LayoutInflater inflater = LayoutInflater.from(context);
            rootView = inflater.inflate(layoutId, null);
        }
        // For a class named com.example.page.Home, currentName becomes Home.
        String[] strings = this.getClass().getName().split("\\.");
        currentName = strings[strings.length - 1];
    }
    public final <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }
    public final <T extends View> T id(int id) {
        return rootView.findViewById(id);
    }


}
