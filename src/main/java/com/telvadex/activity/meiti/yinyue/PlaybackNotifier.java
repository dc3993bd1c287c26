/*
 * Creates the low-importance "声音" notification channel that MediaService's playback notification
 * uses on Android 8.0 and later, and can post a separate notification with a custom layout. One
 * shared instance is kept in a static field. It is created on the first 获取通知 call with that call's
 * context, and contexts passed later are ignored.
 */
package com.telvadex.activity.meiti.yinyue;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;

import jalratia.example.com.gongjubao2.R;

public class PlaybackNotifier {
    Context context;
    NotificationChannel 通知通道;
    NotificationManager 通知管理;
    /**
     * Id 10 keeps this notification apart from the service's id 1, so both can show at once.
     */
    int 通知id2 = 10;
    String 通知标识 = "声音";
    String 通知通道标识 = "声音播放";

    public static PlaybackNotifier 操作;

    public static PlaybackNotifier 获取通知(Context context) {
        if (操作 == null) {
            操作 = new PlaybackNotifier(context);
        }
        return 操作;
    }

    public PlaybackNotifier(Context context) {
        this.context = context;
        // The playback notification (MediaService, id 1) is posted on this channel; IMPORTANCE_LOW
        // shows it without sound.
        int 通知等级 = NotificationManager.IMPORTANCE_LOW;
        通知通道 = new NotificationChannel(通知标识, 通知通道标识, 通知等级);
        通知通道.setDescription("操作播放声音");
        //        将这个通知通道注册到系统，也创建好了这个通知通道。
        通知管理 = context.getSystemService(NotificationManager.class);
        // Registering a channel again with the same id updates the existing channel instead of
        // adding a second one.
        通知管理.createNotificationChannel(通知通道);
    }

    public void 显示播放通知() {
        //自定义布局通知
        Notification notification;
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.tz_yybfq);
        // Posts on channel 通知标识, which the constructor has already registered.
        notification = (new Notification.Builder(context, 通知标识))
                .setCustomContentView(remoteViews).setSmallIcon(android.R.drawable.ic_delete)
                .setContentTitle("textTitle3").setContentText("textContent4").setPriority(Notification.PRIORITY_DEFAULT)
                .build();    // 设置通知的优先级
        通知管理.notify(通知id2, notification);
    }
}
