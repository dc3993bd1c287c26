package com.telvadex.activity.meiti.yinyue.页面;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import jalratia.example.com.gongjubao2.R;

import com.telvadex.activity.meiti.video.MediaItem;
import com.telvadex.activity.meiti.yinyue.MediaService;

import common.statics.TimeCalc;

/**
 * 声音播放界面，页面视图和按钮操作，通过绑定的播放服务控制播放
 */
public class 声音播放器界面 {
    Activity activity;
    public View view根视图;
    public MediaService.PlayerBinder 声音后台操作;

    TextView 显示文件名;
    TextView 显示演唱者;
    TextView 显示时间;
    ImageView 播放暂停声音按钮;
    SeekBar 拖动条;
    String 总时间 = "";

    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 每秒刷新一次播放进度
     */
    Runnable 刷新进度 = new Runnable() {
        @Override
        public void run() {
            if (声音后台操作 != null && 声音后台操作.is正在播放()) {
                int 当前播放声音时间 = 声音后台操作.getCurremtPosition();
                拖动条.setProgress(当前播放声音时间);
                显示时间.setText(TimeCalc.计算时间(当前播放声音时间) + "/" + 总时间);
                handler.postDelayed(this, 1000);
            }
        }
    };

    public 声音播放器界面(Activity activity) {
        this.activity = activity;
        view根视图 = LayoutInflater.from(activity).inflate(R.layout.activity_audio_player, null);
        显示文件名 = (TextView) view根视图.findViewById(R.id.tv_name);
        显示演唱者 = (TextView) view根视图.findViewById(R.id.tv_artist);
        显示时间 = (TextView) view根视图.findViewById(R.id.tv_time);
        拖动条 = (SeekBar) view根视图.findViewById(R.id.sb_audio);
        播放暂停声音按钮 = (ImageView) view根视图.findViewById(R.id.btn_audeo_start_pause);

        拖动条.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && 声音后台操作 != null) {
                    声音后台操作.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void 绑定播放服务(MediaService.PlayerBinder 声音后台操作) {
        this.声音后台操作 = 声音后台操作;
        设置歌曲信息();
        声音后台操作.service.回调 = new MediaService.PlayCallback() {
            @Override
            public void 开始播放() {
                设置歌曲信息();
            }
        };
    }

    void 设置歌曲信息() {
        MediaItem mediaItem = 声音后台操作.获取当前播放声音信息();
        if (mediaItem == null) {
            Toast.makeText(activity, "没设置播放文件", Toast.LENGTH_SHORT).show();
            return;
        }
        显示文件名.setText(mediaItem.文件名);
        显示演唱者.setText(mediaItem.演唱者);
        int 播放时间 = (int) mediaItem.总时长;
        总时间 = TimeCalc.计算时间(播放时间);
        显示时间.setText("00:00" + "/" + 总时间);
        拖动条.setMax(播放时间);
        播放暂停声音按钮.setImageResource(R.drawable.baseline_pause_24);
        handler.removeCallbacks(刷新进度);
        handler.post(刷新进度);
    }

    public void 按钮点击(View v) {
        if (声音后台操作 == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_audeo_start_pause) {
            if (声音后台操作.is正在播放()) {
                声音后台操作.pause();
                播放暂停声音按钮.setImageResource(android.R.drawable.ic_media_play);
            } else {
                声音后台操作.start();
                播放暂停声音按钮.setImageResource(R.drawable.baseline_pause_24);
                handler.post(刷新进度);
            }
        } else if (id == R.id.btn_audeo_pre) {
            声音后台操作.播放上一首();
        } else if (id == R.id.btn_audio_next) {
            声音后台操作.next();
        } else if (id == R.id.btn_audeo_playmode) {
            更新播放模式();
        }
    }

    /**
     * 顺序播放 → 单曲循环 → 列表循环 → 顺序播放
     */
    void 更新播放模式() {
        int 当前模式 = 声音后台操作.getPlaymode();
        int 下一模式;
        String 提示;
        if (当前模式 == MediaService.顺序播放) {
            下一模式 = MediaService.单曲循环;
            提示 = "单曲循环";
        } else if (当前模式 == MediaService.单曲循环) {
            下一模式 = MediaService.列表循环;
            提示 = "全部循环播放";
        } else {
            下一模式 = MediaService.顺序播放;
            提示 = "顺序播放";
        }
        声音后台操作.setPlaymode(下一模式);
        Toast.makeText(activity, 提示, Toast.LENGTH_SHORT).show();
    }
}
