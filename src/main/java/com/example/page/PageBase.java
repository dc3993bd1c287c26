/*
 * Holds the per-page state that PageManager reads and sets; jumpToPage asks the owning manager to
 * show the page whose currentName equals s, and only logs currentName when no manager is set.
 */
package com.example.page;

import android.view.View;

import com.example.util.log;

public abstract class PageBase {
    public String currentName;
    public String fullClassName;

    /**
     * -1 means no index has been set yet, so PageManager assigns the next value of its load
     * counter.
     */
    public int addIndex = -1;
    public int displayIndex;

    public boolean visible = false;
    public View rootView;
    public PageManager manager;
    abstract public int getLayoutId(); 	 	public void jumpToPage(String s){if(manager!=null){manager.showPage(s);}else{log.输出("没找到对应页面：" +currentName );}}

}
