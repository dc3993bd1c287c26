/*
 * Shows messages through one shared static Toast. The first call creates it with a long duration,
 * and later calls only replace its text and show it again.
 */
package com.lantetec.u5176u5b83;

import android.content.Context;
import android.widget.Toast;

/**
 *
 * @Description: 消息助手, 复用同一个Toast显示消息
 */
@Deprecated
public class ToastUtils {

  public static Toast toast;

  public static void showToast(Context mContext, String text) {
    if (toast == null) {
      toast = Toast.makeText(mContext, text, Toast.LENGTH_LONG);
    } else {
      toast.setText(text);
    }
    toast.show();
  }

}
