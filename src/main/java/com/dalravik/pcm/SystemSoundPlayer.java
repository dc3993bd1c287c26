/*
 * Plays a file or stream through MediaPlayer and reports duration and progress to a
 * PlaybackListener. 准备播放 replaces any earlier player and prepares asynchronously; once prepared,
 * playback starts and a pool thread polls the position every 播放进度更新时间间隔 ms until it reaches the
 * duration. 播放状态 is shared by the caller's thread, the prepared callback and that poller: 暂停 keeps
 * the poller alive without reporting, and the poller sets 停止 when playback ends.
 */
package com.dalravik.pcm;

import android.media.MediaPlayer;

import java.io.IOException;

import common.thread.ThreadPool;

//调用系统播放器来播放音视频
public class SystemSoundPlayer {
    public MediaPlayer mediaPlayer;
    //时长
    public int 总时长;
    //当前播放时长
    public int 当前时长;
    //    播放中
    public final int 播放=1;
    //暂停中
    public final int 暂停=2;
    //结束了
    public final int 停止=3;
    //播放状态
    public int 播放状态=停止;
    //播放回调更新间隔
    public int 播放进度更新时间间隔 = 1000;
    //暂停播放时间
    public int 暂停时播放进度 =0;//从0开始

    public void 准备播放(String path) {
        // The old player is reset and released before a new one replaces it, so only one player
        // holds the audio resources.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
        } else {
            mediaPlayer = new MediaPlayer();
        }
        // The listener is attached before setDataSource and prepareAsync, so it is in place when
        // preparation completes.
        mediaPlayer.setOnPreparedListener(mp -> {
            // 准备完成后开始播放并更新状态
            mediaPlayer.start();
            播放状态 = 播放;
            // 获取时长并通知监听器
            if (playbackListener != null) {
                总时长 = mediaPlayer.getDuration();
                playbackListener.总时长(总时长);
                // 启动进度更新线程
                ThreadPool.执行线程(new Runnable() {
                    @Override
                    public void run() {
                        int currentPosition =0;
                        while (currentPosition < 总时长) {
                            // Leaves early when playback stopped without a pause. The loop reads
                            // the mediaPlayer field each time, so it polls whichever player is
                            // current.
                            if (!mediaPlayer.isPlaying() && 播放状态 != 暂停) {
                                //播放状态已被停止
                                return;
                            }
                            // 更新播放进度
                            currentPosition = mediaPlayer.getCurrentPosition();
                            // 确保在暂停状态下不主动更新进度
                            if (播放状态 != 暂停) {
                                playbackListener.播放进度(currentPosition);
                            }
                            // 等待指定间隔时间
                            try {
                                Thread.sleep(播放进度更新时间间隔);
                            } catch (InterruptedException e) {
                                throw new RuntimeException(e);
                            }
                        }
                        // 播放完毕，回调最终进度并更新状态
                        currentPosition = mediaPlayer.getCurrentPosition();
                        // Reached once the position is no longer below the duration; sends one
                        // last update before the state becomes 停止.
                        playbackListener.播放进度(currentPosition);
                        播放状态 = 停止;
                    }
                });

            }
        });
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync(); // 异步准备
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }



    // 暂停播放
    public void 暂停() {
        mediaPlayer.pause();
        播放状态 = 暂停;
    }

    // 未在播放时，从指定的时间点开始播放
    public void 设置相对播放时间点(double progress) {
        // progress is truncated to whole milliseconds and clamped to 0..duration; 1234.9 gives
        // 1234 and -5 gives 0. Playback starts and seeks only when the player is not already
        // playing; otherwise only the state changes to 播放.
        final int position = (int) progress;
        播放状态 = 播放;
        int seekTime = position;
        if (seekTime < 0) {
            seekTime = 0;
        }
        if (seekTime > mediaPlayer.getDuration()) {
            seekTime = mediaPlayer.getDuration();
        }
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            mediaPlayer.seekTo(seekTime);
        }
    }

    // 播放进度回调
    public abstract static class PlaybackListener {
        //播放时长回调
        public void 总时长(int totalDuration){}
        //播放进度回调
        public void 播放进度(int position){}

    }
    /**
     * Starts as a no-op listener, so the prepared callback starts the poller unless null is set
     * explicitly.
     */
    PlaybackListener playbackListener =new PlaybackListener() {
    };
    // 设置监听器
    public void 设置播放进度回调(PlaybackListener listener) {
        this.playbackListener = listener;
    }
}
