/*
 * Registers a notification channel and posts a notification with fixed text on it, through one
 * shared static instance. The constructor creates the channel with the system NotificationManager.
 * 文件操作通知 builds that instance on its first call and returns it on every call.
 */
package com.brinolin.ui.u901au77e5;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

@Deprecated
public class u663eu793au64cdu4f5cu6587u4ef6u7684u901au77e5 {
    Context context;
    NotificationManager 通知管理;
    NotificationChannel 通知通道;
    /**
     * Used both as the channel id in the constructor and in Notification.Builder, so the posted
     * notification goes to the channel registered here.
     */
    String 通知标识 = "复制文件";
    String 通知通道标识 = "文件操作通知";
    static u663eu793au64cdu4f5cu6587u4ef6u7684u901au77e5 操作;

    public u663eu793au64cdu4f5cu6587u4ef6u7684u901au77e5(Context context) {
        this.context = context;
        通知通道 = new NotificationChannel(通知标识, 通知通道标识, NotificationManager.IMPORTANCE_NONE);
        通知通道.setDescription("复制、移动 删除 重命名文件");
        通知管理 = context.getSystemService(NotificationManager.class);
        通知管理.createNotificationChannel(通知通道);
    }


    public static u663eu793au64cdu4f5cu6587u4ef6u7684u901au77e5 文件操作通知(Context context) {
        // Later calls ignore their context argument; the instance keeps the Context from the first
        // call.
        if (操作 == null) {
            操作 = new u663eu793au64cdu4f5cu6587u4ef6u7684u901au77e5(context);
        }
        return 操作;
    }


    public void 显示复制文件通知内容() {
        CharSequence textTitle3 = "textTitle3";
        CharSequence textContent4 = "textContent4";
        // notify always uses id 10, so each call replaces the previously posted notification
        // instead of adding another.
        Notification notification = new Notification.Builder(context, 通知标识)
                .setSmallIcon(android.R.drawable.ic_delete)
                .setContentTitle(textTitle3)
                .setContentText(textContent4)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .build();

        //发送通知
        通知管理.notify(10, notification);
    }

}
