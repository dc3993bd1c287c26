/*
 * Debug logging and toast helpers. 输出 logs under the shared tag bj. ts reuses one static Toast, so
 * a new message replaces the text on screen instead of queuing another toast. ts2 creates a
 * separate Toast on every call.
 */
package com.example.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class log {
    public static String bj="bbbbn";
    public static Toast toast;
    public static void 输出(String message){
        Log.d(bj, message);
    }
    public static void ts(Context context, String message) {
        if(toast==null)
        {
            toast = Toast.makeText(context,message, Toast.LENGTH_LONG);
        }else
        {
            toast.setText(message);
        }
        toast.show();
    }
    public static void ts2(Context context, String message) {
        Toast.makeText(context,message,Toast.LENGTH_LONG).show();
    }
}
