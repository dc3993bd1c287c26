/*
 * Keeps one process-wide clipboard hookup in static state. 初始 stores the first context it gets. On
 * its first call only, it registers one system listener that forwards each clip change to the
 * listeners in 剪切板监听, in the order they were added. Writing text needs 初始 to have run, since 剪切板cm
 * is null before then.
 */
package com.app.utils;

import android.content.ClipboardManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/*
关于剪贴板的操作
 */
public class ClipboardHelper {
    public static Context context;
    public static ClipboardManager 剪切板cm;
    public static ClipboardHelper    剪切板         = new ClipboardHelper();
    /**
     * Listeners are never removed here, and one added twice is called twice per change.
     */
    public static List<ClipboardManager.OnPrimaryClipChangedListener> 剪切板监听 = new ArrayList<>();

    private ClipboardHelper() {

    }

    public static void 初始(Context c){
        if(context == null){
            context = c;
        }
        if(剪切板cm == null){
            剪切板cm = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);

            剪切板cm.addPrimaryClipChangedListener(new ClipboardManager.OnPrimaryClipChangedListener() {
                @Override
                public void onPrimaryClipChanged() {
                    for(int i = 0 ;i < 剪切板监听.size();i++){
                        剪切板监听.get(i).onPrimaryClipChanged();
                    }
                }
            });

        }
    }

    public void 添加剪切板监听(ClipboardManager.OnPrimaryClipChangedListener listener){
        剪切板监听.add(listener);
    }

    public void 写数据到剪切板(String msg){
        剪切板cm.setText(msg);
    }
}
