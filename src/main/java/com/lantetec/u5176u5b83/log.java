/*
 * Gives thin static wrappers for Android output: 输出 writes debug logs under the tag in bj, ts
 * reuses one shared Toast, and ts2 builds a new Toast on every call.
 */
package com.lantetec.u5176u5b83;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 *
 * @描述: log日志输出,和吐司简单封装
 */
public class log
{
    public static String bj = "devlog";

    public static void 输出(String Msg)
    {
        Log.d(bj, Msg);
    }

    public static Toast toast;

    // 复用同一个Toast显示消息
    public static void ts(Context mContext, String msg)
    {
        if (toast == null) {
            // The context from the first call stays bound to the shared toast, and later calls
            // with another context only change its text.
            toast = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    // 每次新建一个Toast显示消息
    public static void ts2(Context mContext, String msg)
    {
        Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
        toast.show();
    }

}
