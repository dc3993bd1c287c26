/*
 * Background music player. It holds the current list of MediaItems and plays them one at a time
 * with a fresh MediaPlayer for each item. It advances by play mode when an item ends or fails, and
 * keeps an ongoing notification (id 1) during playback. Playback starts from onStartCommand extras
 * (a single file path or a whole list) or through PlayerBinder, which the UI gets from onBind.
 * Control runs 播放列表中声音 → async prepare → 开始播放, and completion or error → 下一首 → 播放列表中声音 again, with
 * 点击下一首 telling a user skip from an automatic advance.
 */
package com.telvadex.activity.meiti.yinyue;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.Toast;

import jalratia.example.com.gongjubao2.R;

import com.dalravik.pcm.MusicInfoFetcher;
import com.telvadex.activity.meiti.video.MediaItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 用来处理全部的播放的后台服务
 */
public class MediaService extends Service {

    /**
     * Extra keys read by onStartCommand: one names a file path, the other carries a
     * List<MediaItem>.
     */
    public static final String 播放mediaItems = "播放mediaItems";
    public static final String 播放一首歌曲 = "播放一首歌曲";
    /**
     * Values for 播放模式; 下一首 handles any other value the same way as 顺序播放.
     */
    public static final int 顺序播放 = 1;
    public static final int 单曲循环 = 2;
    public static final int 列表循环 = 3;
    MediaPlayer mediaPlayer;
    int 播放模式 = 顺序播放;
    /**
     * Set whenever an index is played or selected; returned by 获取当前播放声音信息.
     */
    volatile MediaItem 当前播放的;
    List<MediaItem> 声音列表;
    /**
     * Index into 声音列表 of the current item, not a time offset; 下一首 and 播放上一首 move it.
     */
    int 播放进度 = 0;//记录当前播放到的地方
    boolean 正在播放 = false;//记录是否正在播放音乐
    boolean 点击下一首 = true;//用以区分是否点击下一首
    boolean 点击上一首 = true;//用以区分是否点击上一首
    String 文件名;
    String Artist;
    NotificationManager 通知管理操作;

    /**
     * Set only by PlayerBinder.openAudio(File) and passed to On播放完毕 when a track ends.
     */
    String 正在播放地址 = "";//正在播放的歌曲的地址

    public MediaService() {
    }

    int 总时长;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (通知管理操作 != null) {
            通知管理操作.cancel(1);
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //从Intent中获取mediaItems
        声音列表 = new ArrayList<>(0);
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String 播放一首歌曲 = extras.getString(MediaService.播放一首歌曲);
                if (播放一首歌曲 != null && !"".equals(播放一首歌曲)) {
                    //这里说明要播放一首
                    File file = new File(播放一首歌曲);
                    声音列表 = new ArrayList<>();
                    MediaItem mediaItem = new MediaItem();

                    MusicInfoFetcher musicInfoFetcher = new MusicInfoFetcher(播放一首歌曲);
                    musicInfoFetcher.获取声音信息();

                    mediaItem.文件名 = file.getName();
                    mediaItem.演唱者 = "演唱者：" + musicInfoFetcher.artist;
                    mediaItem.文件地址 = 播放一首歌曲;
                    mediaItem.文件大小 = file.length();
                    // MusicInfoFetcher gives the duration as a string, parsed here to a long.
                    mediaItem.总时长 = Long.parseLong(musicInfoFetcher.duration);//需要转化

                    声音列表.add(mediaItem);
                    当前播放的 = mediaItem;
                } else if (extras.get(播放mediaItems) != null) {
                    //这里说明要播放列表
                    声音列表 = (List<MediaItem>) extras.get(播放mediaItems);
                }

                //准备开始播放音乐
                播放列表中声音(0);

            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    void ts(String 信息) {
        Toast.makeText(this, 信息, Toast.LENGTH_SHORT).show();
    }

    public interface OnBack信息 {

        void On播放完毕(String 当前播放声音完整地址);
    }

    //实时修改当前播放的位置
    public void setPosition(int index) {
        // Selects an item without starting playback; an index at or past the end updates 播放进度 but
        // leaves 当前播放的 as it was.
        播放进度 = index;
        int size = 声音列表.size();
        if (声音列表 != null && size > 0) {
            if (size > index) {
                当前播放的 = 声音列表.get(index);
            }
        }
    }

    /**
     * Each call builds a new MediaPlayer, so listeners and looping must be set again every time.
     * Playback begins only in the prepared callback, after prepareAsync returns. A setDataSource
     * failure is only printed, and that player never starts.
     */
    private void 播放列表中声音(int positon) {
        播放进度 = positon;
        if (声音列表 != null && 声音列表.size() > 0) {
            当前播放的 = 声音列表.get(positon);
            //也许之前资源没有释放
            if (mediaPlayer != null) {
                //这样之前的资源就释放了
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            //设置监听，准备好了才播放
            mediaPlayer.setOnPreparedListener(mp -> {
                //准备好了就开始播放
                正在播放 = true;
                //开启通知栏通知  和  回调都在这里面。
                开始播放();
            });
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener; the failing item is skipped instead.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                下一首();
                return true;
            });
            //设置播放完成的监听，播放完就播放下一首
            mediaPlayer.setOnCompletionListener(mp -> {
                //播放下一首
                点击下一首 = false;
                if (onBack信息 != null) onBack信息.On播放完毕(正在播放地址);
                下一首();
            });
            try {
                mediaPlayer.setDataSource(当前播放的.文件地址);
                // 准备播放
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            ts("数据还没加载好");
        }
    }

    /**
     * Only sends a broadcast whose action is the given string.
     */
    private void 开启状态栏通知(String 通知标识) {
        Intent intent = new Intent();
        intent.setAction(通知标识);
        sendBroadcast(intent);
    }

    /**
     * Called from the prepared listener and from PlayerBinder.start; each call posts notification
     * 1 again, replacing the previous one, with the name of 当前播放的.
     */
    private void 开始播放() {
        mediaPlayer.start();
        //获取通知管理操作对象
        通知管理操作 = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        //做一个回退指令
        Intent 回退指令 = new Intent(this, AudioPlayerActivity.class);
        回退指令.putExtra("Notification", true);
        //获得一个PendingIntent
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, 回退指令, PendingIntent.FLAG_IMMUTABLE);
        //创建一个通知
        // From Android 8.0 a notification is only shown on a channel: the one PlaybackNotifier creates.
        Notification.Builder 通知构建 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(this, "声音") : new Notification.Builder(this);
        Notification notification = 通知构建
                .setSmallIcon(R.drawable.baseline_pause_24)
                .setContentTitle("音乐播放器")
                .setContentText("正在播放：" + 当前播放的.文件名)
                .setContentIntent(pendingIntent)
                .build();
        //常驻通知
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        //发通知
        通知管理操作.notify(1, notification);
        //这里是回调，在回调里面写一些操作。
        回调.开始播放();
    }

    void 暂停播放() {
        mediaPlayer.pause();

        // Removes the ongoing notification; start() posts it again.
        通知管理操作.cancel(1);
    }

    /**
     * With 3 items at index 2: in 顺序播放 an automatic advance stays on 2 and stops, while a user
     * skip wraps to 0. 列表循环 always wraps to 0.
     */
    private void 下一首() {
        //根据播放模式设置下一首
        //开始播放下一首最后一个模式是重头开始
        int size1 = 声音列表.size() - 1;
        if (播放模式 == 顺序播放) {
            //播放下一个
            播放进度++;

            if (!点击下一首) {
//                下一首和播放完毕都使用了这个，播放完毕没有点击事件，无法区分，
// 所以就使用了这个布尔值。
                if (播放进度 > size1) {
                    播放进度 = size1;
                    正在播放 = false;
                    return;
                }
            }
            if (播放进度 > size1) {
                播放进度 = 0;
            }
            播放列表中声音(播放进度);
        } else if (播放模式 == 单曲循环) {
            // In 单曲循环 only a user skip changes the track; an automatic end just clears 正在播放.
            if (点击下一首) {
                播放进度++;
                //如果超过最后一首，就从头开始
                if (播放进度 > size1) {
                    播放进度 = 0;
                }
                播放列表中声音(播放进度);
            } else {
                正在播放 = false;
            }
            // Applies to whichever player is current, including one just created by 播放列表中声音, since
            // a new MediaPlayer does not loop by default.
            mediaPlayer.setLooping(true);
        } else if (播放模式 == 列表循环) {
            播放进度++;
            if (播放进度 > size1) {
                播放进度 = 0;
            }
            播放列表中声音(播放进度);
        } else {
            //        表示已经到最后一首，再有点下一首就不进行操作
            播放进度++;
//        点击下一首和播放下一首 的操作区分开
            if (!点击下一首) {
//                下一首和播放完毕都使用了这个，播放完毕没有点击事件，无法区分，所以就使用了这个布尔值。
                if (播放进度 > size1) {
                    播放进度 = size1;
                    正在播放 = false;
                    return;
                }
            }
            if (播放进度 > size1) {
                播放进度 = 0;
            }
            播放列表中声音(播放进度);
        }

    }

    private void 播放上一首() {
        播放进度--;
        if (播放进度 < 0) {
            播放进度 = 声音列表.size() - 1;//指定索引到最后一个地址
        }
        播放列表中声音(播放进度);
        // The player created by 播放列表中声音 starts without looping, so single-loop mode is applied
        // again.
        if (播放模式 == 单曲循环 && mediaPlayer != null) {
            mediaPlayer.setLooping(true);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new PlayerBinder();
    }

    // 供界面控制播放的 Binder
    public class PlayerBinder extends Binder {

        public MediaService service = MediaService.this;

        //根据位置播放音乐
        public void openAudio(int position) {
            service.播放列表中声音(position);
        }

        //根据文件播放音乐
        public void openAudio(File file) {
            正在播放地址 = file.toString();
            MediaItem mediaItem = new MediaItem();

            // Compares the last three characters case-sensitively; only files not ending in mp3
            // get artist and duration.
            if (!正在播放地址.substring(正在播放地址.length() - 3, 正在播放地址.length()).equals("mp3")) {
                MusicInfoFetcher musicInfoFetcher = new MusicInfoFetcher(file.toString());
                mediaItem.演唱者 = "演唱者？=" + musicInfoFetcher.artist;
                mediaItem.总时长 = Long.parseLong(musicInfoFetcher.duration);
            }

            mediaItem.文件名 = file.getName();
            mediaItem.文件地址 = file.toString();
            mediaItem.文件大小 = file.length();
            // Replaces the whole list with this one file and plays it from index 0.
            声音列表.clear();
            声音列表.add(mediaItem);
            this.openAudio(0);
        }

        //点击开启通知调用
        public void start() {
            service.开始播放();
        }

        public void pause() {
            service.暂停播放();
        }

        public void 停止播放() {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
            正在播放 = false;
        }

        public void next() {
            点击下一首 = true;
            service.下一首();
        }

        public void 播放上一首() {
            service.播放上一首();
        }

        /*  1,顺序播放, 2,单曲循环, 3,列表循环 */
        public int getPlaymode() {
            return 播放模式;
        }

        public void setPlaymode(int playmode) {
            播放模式 = playmode;
            if (播放模式 == 单曲循环 && mediaPlayer != null) {
                mediaPlayer.setLooping(true);
            }
        }

        /**
         * Returns 0 until a player exists.
         */
        public int getCurremtPosition() {
            if (mediaPlayer != null)
                return mediaPlayer.getCurrentPosition();
            return 0;
        }

        public MediaItem 获取当前播放声音信息() {
            return 当前播放的;
        }

        //seek可以是跳到某处的意思
        public void seekTo(int position) {
            mediaPlayer.seekTo(position);
        }

        /**
         * 设置当前播放的位置
         */
        public void setPosition(int position) {
            service.setPosition(position);
        }

        public void notofyChange(String 通知显示) {
            service.开启状态栏通知(通知显示);
        }

        public int getAudioSessionId() {
            // Like seekTo and is正在播放, this needs a player, which exists only after the first
            // 播放列表中声音.
            return mediaPlayer.getAudioSessionId();
        }

        public boolean is正在播放() {
            return mediaPlayer.isPlaying();
        }

        public boolean 第一次播放() {
            // True until the first item is played; the field goes back to null only in onDestroy.
            return mediaPlayer == null;
        }


        public void set播放监听(MediaService.OnBack信息 监听) {
            MediaService.this.setOnBack信息(监听);
        }
    }

    /**
     * Callback run at the end of 开始播放; it does nothing unless this public field is replaced.
     */
    public PlayCallback 回调 = new PlayCallback() {
        @Override
        public void 开始播放() {

        }
    };

    public void setOnBack信息(OnBack信息 onBack信息) {
        this.onBack信息 = onBack信息;
    }

    OnBack信息 onBack信息;

    public interface PlayCallback {
        void 开始播放();
    }
}
