/*
 * Plays a video in a full-window activity from one of three sources: the intent's data URI, a list
 * of MediaItem entries passed in the extras, or a single file path in the extras. onCreate reads
 * the audio limits and the screen size before 初始数据 and initListener run, because the volume
 * widget, the pixel-to-volume ratio and the fit-to-screen sizing all use those fields. A Handler
 * message loop drives the playback progress. It re-posts itself once a second while the video
 * plays, and every path that resumes playback starts it again. Touch gestures seek on a horizontal
 * swipe, change volume on the right half and brightness on the left half, show or hide the control
 * panel on a tap, and pause or resume on a double tap.
 */
package com.telvadex.activity.meiti.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import jalratia.example.com.gongjubao2.R;

import com.lantetec.imagetoolkit.u56feu7247u5de5u5177;
import com.app.utils.ScreenUtils;
import com.app.utils.VideoThumbnailUtils;
import com.telvadex.view.control.VideoView;
import com.telvadex.view.control.View变换;
import com.telvadex.view.control.u6e38u6807u9009u62e9;

import java.io.File;
import java.util.List;

import common.statics.TimeCalc;

public class SystemVideoActivity extends Activity {
    Button 播放下个视频按钮;
    Button 上条视频点击;
    Button 点击开始和暂停视频;
    RelativeLayout 播放控制视图;
    SeekBar 视频拖动条;
    TextView 显示播放视频总时长;
    TextView 显示已播放时间;
    VideoView 视频视图vv;
    Uri uri;
    volatile u6e38u6807u9009u62e9 视频播放右边显示音量值;
    volatile u6e38u6807u9009u62e9 视频播放左边显示亮度;
    TextView 显示文件名;
    List<MediaItem> 播放列表;
    /**
     * Stays -1 until 初始数据 reads "videoposition" from the extras, and it only has meaning in list
     * mode.
     */
    int 播放下标 = -1;//默认播放的视频指针
    /**
     * Start offset in milliseconds. 初始数据 can take it from the extras, onPrepared seeks to it, and
     * moving to another list item resets it to 0.
     */
    int 播放进度 = 0;//播放进度
    float 滑动前亮度, 滑动前音量;
    boolean 是否全屏播放 = false;//默认不全屏
    /**
     * Assumes the activity starts in landscape. onPrepared flips this flag and swaps 屏幕宽 and 屏幕高
     * when the video's shape disagrees.
     */
    boolean 是否横屏 = true;//默认横屏

    boolean 是否显示媒体控件 = false;
    int 屏幕高, 屏幕宽;
    String 文件名;
    String 播放地址 = "";

    int 视频宽, 视频高;
    int 视频总时长;

    /**
     * Volume steps per pixel of vertical swipe. 初始化y轴跟像素比例 sets it, and onTouchEvent multiplies it
     * by the swipe distance.
     */
    float 像素音量比例;
    float 触摸x, 触摸y;
    float 点击x = 0, 点击y = 0;
    /**
     * Divides the maximum stream volume by the given pixel span, so a swipe across that whole span
     * moves the volume from 0 to maximum. For example, 15 steps over 1080 pixels gives about
     * 0.0139 per pixel. It must run after 最大音量 is read, or the ratio is 0.
     */
    private void 初始化y轴跟像素比例(int 宽) {
        像素音量比例 = (float) 最大音量 / 宽;
    }

    float 滑动距离x, 绝对值x;
    float 滑动距离y, 绝对值y;
    /**
     * These two flags lock a gesture to one axis once a move crosses the threshold, and ACTION_UP
     * sets both back to true.
     */
    boolean 左右滑动 = true;
    boolean 上下滑动 = true;
    int 最大音量;

    public boolean 是否为网络连接(Uri url) {
        // Any URI whose string form does not start with "file", in any letter case, counts as a
        // network source, which turns on the buffered bar in the progress loop.
        return url != null && !(url + "").toLowerCase().startsWith("file");
    }
    /**
     * Showing the panel also queues a hide message 5 seconds later, so the panel hides by itself.
     */
    private void 隐藏和显示面板(boolean 显示) {
        是否显示媒体控件 = 显示;
        if (显示) {
            this.播放控制视图.setVisibility(View.VISIBLE);
            handler.sendEmptyMessageDelayed(隐藏控制面板, 5000);
        } else this.播放控制视图.setVisibility(View.GONE);
    }

    /**
     * 默认视频大小 fits the video inside the screen and keeps its aspect ratio, while 全屏播放 stretches it
     * to the screen size; each mode sets the toggle button's icon for switching to the other mode.
     */
    private void 设置视频尺寸(int 尺寸) {
        switch (尺寸) {
            case 默认视频大小:
                int 视频实际宽 = this.屏幕宽, 视频实际高 = this.屏幕高;
                int 视频宽 = this.视频宽;
                int 视频高 = this.视频高;
                if (视频高 > 0 && 视频宽 > 0) {
                    // Cross-multiplying compares the two aspect ratios without division. For a
                    // 1920x1080 screen and a 640x480 video, 虚拟宽 = 691200 and 虚拟高 = 921600, so the
                    // width shrinks to 691200/480 = 1440 and the height stays 1080. Equal products
                    // keep the full screen size, and a zero video size skips this and uses the
                    // screen size.
                    int 虚拟宽 = 视频宽 * 视频实际高;
                    int 虚拟高 = 视频实际宽 * 视频高;
                    if (虚拟宽 < 虚拟高) 视频实际宽 = 虚拟宽 / 视频高;
                    else if (虚拟宽 > 虚拟高) 视频实际高 = 虚拟高 / 视频宽;
                }
                this.视频视图vv.setVideoSize(视频实际宽, 视频实际高);
                this.是否全屏播放 = false;

                this.全屏和自适应屏幕切换.setBackgroundResource(R.drawable.btn_switch_screen_full_selecto);
                break;
            case 全屏播放:
                this.视频视图vv.setVideoSize(this.屏幕宽, this.屏幕高);
                this.是否全屏播放 = true;
                this.全屏和自适应屏幕切换.setBackgroundResource(R.drawable.btn_switch_screen_default_selecto);
                break;
        }
    }

    //改变音量大小
    private void 改变音量(int i) {
        //设置音量大小
        音量管理.setStreamVolume(AudioManager.STREAM_MUSIC, i, 0);
        // Flag 0 changes the music stream without showing the system volume panel. 当前音量 is kept in
        // step because the gestures and key presses use it as their starting value.
        当前音量 = i;
    }

    boolean isNetUri=false;

    /**
     * Message codes for handler. 默认视频大小 and 全屏播放 are also the size modes passed to 设置视频尺寸.
     */
    final int 更新播放进度 = 0;
    final int 隐藏控制面板 = 2;
    final int 默认视频大小 = 3;
    final int 全屏播放 = 4;
    final int 显示网速 = 5;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 更新播放进度:
                    // The loop stops here once playback is paused or has ended. 播放和暂停视频, releasing
                    // the seek bar and onPrepared each start it again.
                    if (!视频视图vv.isPlaying())
                        return;
                    播放进度 = 视频视图vv.getCurrentPosition();
                    视频拖动条.setProgress(播放进度);
                    显示已播放时间.setText(TimeCalc.计算时间(播放进度));
                    if (isNetUri) {
                        int buffer = 视频视图vv.getBufferPercentage();
                        // Secondary progress is the buffered share of the seek bar's max, which is
                        // the duration in milliseconds. For example, 50 percent of 200000 gives
                        // 10000000 / 100 = 100000. The code multiplies before it divides so the
                        // integer result keeps its precision.
                        int count = 视频拖动条.getMax() * buffer;
                        int second = count / 100;
                        视频拖动条.setSecondaryProgress(second);
                    } else 视频拖动条.setSecondaryProgress(0);
                    int 播放数据之差 = 播放进度 - 上播放指针;
                    上播放指针 = 播放进度;
                    sendEmptyMessageDelayed(更新播放进度, 1000);
                    break;
                case 隐藏控制面板:
                    // Drops any other queued hide messages, since each panel show and each click
                    // queues another one.
                    removeMessages(隐藏控制面板);
                    隐藏和显示面板(false);
                    break;
            }
        }
    };

    /**
     * Pauses or resumes playback and swaps the button icon to match. Resuming also restarts the
     * progress loop, which stopped when playback paused.
     */
    private void 播放和暂停视频() {
        if (视频视图vv.isPlaying()) {
            视频视图vv.pause();
            点击开始和暂停视频.setBackgroundResource(android.R.drawable.ic_media_play);
        } else {
            handler.sendEmptyMessage(更新播放进度);
            视频视图vv.start();
            点击开始和暂停视频.setBackgroundResource(R.drawable.baseline_pause_24);
        }
    }

    /**
     * Picks an action by view id: exit, previous, play or pause, next, or the screen-size toggle.
     * Every click, including one on any other id, queues another panel hide 5 seconds later.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_video_exit:
                finish();
                break;
            case R.id.btn_video_pre://播放上一个视频
                // Index 0 has no previous item.
                if (播放下标 > 0) {
                    播放下标--;
                    播放进度 = 0;
                    setData(播放下标);
                } else ts("没有上一个视频了");
                break;
            case R.id.btn_video_start_pause:
                播放和暂停视频();
                break;
            case R.id.btn_video_next://播放下一个视频
                // Going to the next item needs a list and an index below the last one.
                if (播放列表 != null && 播放下标 < 播放列表.size() - 1) {
                    播放进度 = 0;
                    setData(++播放下标);
                }
                else ts("已经是最后一个视频了");
                break;
            case R.id.btn_video_switch_scree:
                if (是否全屏播放) {
                    设置视频尺寸(默认视频大小);
                } else {
                    设置视频尺寸(全屏播放);
                }
                break;
        }

        handler.sendEmptyMessageDelayed(隐藏控制面板, 5000);
    }

    Button 全屏和自适应屏幕切换;
    TextView 系统播放控件截图按钮;
    RelativeLayout rl_loading;

    /**
     * The parameter shadows the field, and callers pass the field after they update it. The method
     * loads the list item at that index, decides network mode from its URI, and shows the item's
     * name and stored duration; onPrepared later replaces the duration text with the player's
     * value. An empty or missing list leaves the player alone and only shows a toast.
     */
    private void setData(final int 播放下标) {
        this.视频视图vv.setKeepScreenOn(true);
        if (播放列表 == null || 播放列表.size() <= 0) ts("没有扫描到视频");
        else {
            MediaItem 媒体 = this.播放列表.get(播放下标);
            Uri url = Uri.parse(媒体.文件地址);
            this.视频视图vv.setVideoURI(url);
            isNetUri = 是否为网络连接(url);
            this.文件名 = 媒体.文件名;
            this.显示文件名.setText(文件名);
            this.显示播放视频总时长.setText(TimeCalc.计算时间((int) 媒体.总时长));
            if (播放下标 == 0) {
                this.上条视频点击.setBackgroundResource(R.drawable.baseline_skip_previous_24);
            } else if (播放下标 == 播放列表.size() - 1) {
                this.播放下个视频按钮.setBackgroundResource(R.drawable.baseline_skip_next_24);
            }
        }
    }

    /**
     * Picks the source in a fixed order: the intent's data URI first, then the "videolist" extra
     * with "videoposition", then the path in the "视频文件地址" extra. Only the last mode fills 播放地址,
     * which the screenshot button needs. This method runs after 获取屏幕像素, so the volume ratio below
     * uses the real screen height.
     */
    private void 初始数据() {
        Intent intent = getIntent();
        Bundle 捆绑 = intent.getExtras();
        // getInt returns 0 when the key is missing, so playback then starts at the beginning.
        if (捆绑 != null) 播放进度 = 捆绑.getInt("播放进度");
        uri = intent.getData();
        if (uri != null) {
            isNetUri = 是否为网络连接(uri);
            视频视图vv.setVideoURI(uri);//设置播放地址
        } else if (捆绑 != null) {
            this.播放下标 = 捆绑.getInt("videoposition");
            this.播放列表 = (List<MediaItem>) 捆绑.get("videolist");
            if (播放列表 != null) {
                setData(this.播放下标);
            } else {
                播放地址 = 捆绑.getString("视频文件地址");
                this.视频视图vv.setVideoPath(播放地址);
                File 文件 = new File(播放地址);
                this.显示文件名.setText(文件.getName());

            }
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        隐藏和显示面板(false);
        初始化y轴跟像素比例(屏幕高);
        handler.sendEmptyMessage(显示网速);
        view变换 = new View变换(视频视图vv);
    }
    View变换 view变换;

    int 当前音量 = 0;
    ScreenUtils 屏幕;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_video);
        音量管理 = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        当前音量 = 音量管理.getStreamVolume(AudioManager.STREAM_MUSIC);
        最大音量 = 音量管理.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        初始视图();
        获取屏幕像素();
        初始数据();
        屏幕=new ScreenUtils(this);
        initListener();
        // Posted, so it runs after onCreate returns. Until then 窗口参数设置 is null, and both
        // onTouchEvent and 设置屏幕亮度 read it.
        handler.post(() -> {
            窗口参数设置 = getWindow().getAttributes();
            视频播放左边显示亮度.最大进度值 = 1f;
            try {
                // A negative window brightness means the window follows the system setting. The
                // code then converts the system value from its 0 to 255 scale, so 128 becomes
                // about 0.5, and swipes get a real starting value.
                if (窗口参数设置.screenBrightness < 0) {
                    int 亮度 = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                    窗口参数设置.screenBrightness = 亮度 / 255f;
                }
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            // The brightness widget's max was set to 1 above, which matches the window brightness
            // range.
            视频播放左边显示亮度.进度 = 窗口参数设置.screenBrightness;
        });
    }

    /**
     * Reads the display's current size in pixels. onPrepared later swaps the two values when it
     * changes orientation.
     */
    void 获取屏幕像素() {
        DisplayMetrics 测量 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(测量);
        屏幕宽 = 测量.widthPixels;
        屏幕高 = 测量.heightPixels;
    }

    /**
     * Runs after onCreate has read 最大音量 and 当前音量, so the volume widget starts with the right range
     * and position.
     */
    private void 初始视图() {
        系统播放控件截图按钮 = (TextView) findViewById(R.id.系统播放控件截图按钮);
        系统播放控件截图按钮.setOnClickListener(按钮点击2);
        视频播放右边显示音量值 = (u6e38u6807u9009u62e9) findViewById(R.id.视频播放右边显示音量值);
        视频播放右边显示音量值.最大进度值 = 最大音量;
        视频播放右边显示音量值.进度 = 当前音量;
        显示网速视图 = ((TextView) findViewById(R.id.tv_netspeed));
        rl_loading = (RelativeLayout) findViewById(R.id.rl_loading);
        全屏和自适应屏幕切换 = (Button) findViewById(R.id.btn_video_switch_scree);
        播放控制视图 = (RelativeLayout) findViewById(R.id.rl_controller);
        点击开始和暂停视频 = (Button) findViewById(R.id.btn_video_start_pause);
        上条视频点击 = (Button) findViewById(R.id.btn_video_pre);
        播放下个视频按钮 = (Button) findViewById(R.id.btn_video_next);
        显示播放视频总时长 = (TextView) findViewById(R.id.tv_duration);
        显示已播放时间 = (TextView) findViewById(R.id.tv_current_time);
        显示文件名 = (TextView) findViewById(R.id.tv_name);
        视频视图vv = (VideoView) findViewById(R.id.vv);
        视频拖动条 = (SeekBar) findViewById(R.id.sb_video);
        视频播放左边显示亮度 = (u6e38u6807u9009u62e9) findViewById(R.id.视频播放左边显示亮度);
    }

    void ts(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Clamps the value to the range 0.2 to 1.0, so a request of 1.3 becomes 1.0 and a request of
     * 0.05 becomes 0.2. Writing the attributes back to the window is what applies the new
     * brightness.
     */
    public void 设置屏幕亮度(float 屏幕亮度) {
        if (视频播放左边显示亮度.getVisibility() == View.GONE) 视频播放左边显示亮度.setVisibility(View.VISIBLE);
        窗口参数设置.screenBrightness = 屏幕亮度;
        if (窗口参数设置.screenBrightness > 1.0f) 窗口参数设置.screenBrightness = 1.0f;
        else if (窗口参数设置.screenBrightness < 0.2f) {
            窗口参数设置.screenBrightness = 0.2f;
        }
        //刷新进度
        视频播放左边显示亮度.进度 = 窗口参数设置.screenBrightness;
        视频播放左边显示亮度.invalidate();
        //将最新亮度设置到当前窗口
        getWindow().setAttributes(窗口参数设置);
    }

    WindowManager.LayoutParams 窗口参数设置;
    boolean 左右或上下滑动 = false;//移动切换为false

    @Override
    public boolean onTouchEvent(MotionEvent 事件) {
        触摸x = 事件.getX();
        触摸y = 事件.getY();
        switch (事件.getAction()) {
            case MotionEvent.ACTION_DOWN:
                点击x = 触摸x;
                点击y = 触摸y;
                滑动前音量 = (float) 当前音量;
                滑动前亮度 = 窗口参数设置.screenBrightness;
                // 滑动前视频进度 holds the last seek target. After a forward seek the player's position
                // can still be behind that target, so the larger value is kept; after a backward
                // seek the smaller one is kept. A value of zero means there is no starting point
                // yet, so the current position is used.
                int 当前视频进度 = 视频视图vv.getCurrentPosition();
                if (滑动前视频进度 > 0) {
                    if (快进) {
                        if (当前视频进度 > 滑动前视频进度)
                            滑动前视频进度 = 当前视频进度;
                    } else {
                        if (当前视频进度 < 滑动前视频进度)
                            滑动前视频进度 = 当前视频进度;
                    }
                } else 滑动前视频进度 = 当前视频进度;
                // The field holds the time of the previous press. Here it briefly becomes the gap
                // since that press, and two presses less than 300 ms apart pause or resume
                // playback. Then it is reset to the current time.
                判断双击最短时间 = System.currentTimeMillis() - 判断双击最短时间;
                if (判断双击最短时间 < 300) {
                    播放和暂停视频();
                }
                判断双击最短时间 = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                // A drag of more than 29 pixels on either axis counts as a swipe, and anything
                // smaller counts as a tap.
                左右或上下滑动 = 绝对值x > 29.0F || 绝对值y > 29.0F;
                if (左右或上下滑动 && 绝对值x > 绝对值y) {
                    // A horizontal swipe always seeks by at least about 3 seconds. A forward
                    // offset under 1100 ms becomes 3001, and a backward offset above -1100 becomes
                    // -3001.
                    if (快进) {
                        if (滑动秒数 < 1100) 滑动秒数 = 3001;
                    } else if (滑动秒数 > -1100) 滑动秒数 = -3001;
                    int 快进到某时间 = (int) (滑动前视频进度 + 滑动秒数);
                    显示已播放时间.setText(TimeCalc.计算时间(快进到某时间));
                    // A target at or past either end of the video is shown in the time text but
                    // not sought.
                    if (快进到某时间 > 0 && 快进到某时间 < 视频总时长) {
                        视频视图vv.seekTo(快进到某时间);
                        视频拖动条.setProgress(快进到某时间);
                        滑动前视频进度 = 快进到某时间;
                    }
                }
                if (!左右或上下滑动) {
                    if (是否显示媒体控件) 隐藏和显示面板(false);
                    else 隐藏和显示面板(true);
                }
                // Resets the swipe state, so the next gesture starts with neither axis locked and
                // with zero distance.
                左右或上下滑动 = false;
                绝对值y = 绝对值x = 0;
                左右滑动 = true;
                上下滑动 = true;
                if (视频播放左边显示亮度.getVisibility() == View.VISIBLE) 视频播放左边显示亮度.setVisibility(View.GONE);
                if (视频播放右边显示音量值.getVisibility() == View.VISIBLE) 视频播放右边显示音量值.setVisibility(View.GONE);
                break;
            case MotionEvent.ACTION_MOVE:
                滑动距离x = 触摸x - 点击x;
                滑动距离y = 触摸y - 点击y;
                绝对值x = 绝对值(滑动距离x);
                绝对值y = 绝对值(滑动距离y);
                if (绝对值x > 29.0F || 绝对值y > 29.0F) {
                    if (绝对值x > 绝对值y && 左右滑动) {
                        上下滑动 = false;
                        // Converts the horizontal distance with ScreenUtils and multiplies it by
                        // 2200 to get an offset in milliseconds, so a result of 2 gives 4400 ms.
                        // During the move only the seek bar shows the target; the real seek
                        // happens on ACTION_UP.
                        当前手机滑动厘米 = 屏幕.当前手机像素转厘米(滑动距离x);
                        滑动秒数 = 当前手机滑动厘米 * 2200;
                        快进 = 滑动秒数 > 0;
                        to = (int) (滑动前视频进度 + 滑动秒数);
                        if (to > 0 && to < 视频总时长) {
                            视频拖动条.setProgress(to);
                        }
                    } else if (上下滑动) {
                        左右滑动 = false;
                        if (触摸x > 屏幕宽 / 2) {
                            // An upward swipe has a negative y distance, so negating it raises the
                            // volume. With 15 steps over 1080 pixels, a 540 pixel upward swipe
                            // from volume 5 gives 5 + 7.5, which the cast turns into 12. The
                            // result is then clamped to the range 0 to 最大音量.
                            当前音量 = Math.max(0, Math.min(最大音量, (int) (滑动前音量 + -滑动距离y * 像素音量比例)));
                            音量管理.setStreamVolume(AudioManager.STREAM_MUSIC, 当前音量, 0);
                            if (视频播放右边显示音量值.getVisibility() == View.GONE) 视频播放右边显示音量值.setVisibility(View.VISIBLE);
                            视频播放右边显示音量值.进度 = 当前音量;
                            视频播放右边显示音量值.invalidate();
                        } else {
                            // Brightness changes by the fraction of the screen height swiped, so a
                            // swipe up half the screen adds 0.5 before 设置屏幕亮度 clamps it.
                            设置屏幕亮度(滑动前亮度 + -滑动距离y / 屏幕高);
                        }
                    }
                }
                break;
        }
        boolean 返回值 = super.onTouchEvent(事件);
        return 返回值;
    }

    float 绝对值(float y) {
        return y < 0 ? -y : y;
    }

    boolean 双击, 快进 = false;
    double 滑动秒数;
    double 当前手机滑动厘米;
    int to;

    /**
     * Starts at the time the activity is created, so a first press within 300 ms of creation also
     * counts as a double tap.
     */
    long 判断双击最短时间 = System.currentTimeMillis();

    private void initListener() {
        final int MEDIA_INFO_BUFFERING_END = 702;
        视频视图vv.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // The loading overlay stays until the player reports that buffering has ended.
                // Other info codes are ignored but still reported as handled.
                switch (what) {
                    case MEDIA_INFO_BUFFERING_END:  // 缓冲结束
                        rl_loading.setVisibility(View.GONE);
                        break;
                }
                return true;
            }
        });
        视频拖动条.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the user's drags cause a seek; the progress loop's own setProgress calls
                // arrive with fromUser false. Recording the target keeps the starting point of the
                // next swipe in step.
                if (fromUser) {
                    视频视图vv.seekTo(progress);
                    滑动前视频进度 = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                视频视图vv.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                handler.sendEmptyMessageDelayed(隐藏控制面板, 5000);
                // Pending updates are removed first, so two progress loops never run at once.
                handler.removeMessages(更新播放进度);
                handler.sendEmptyMessage(更新播放进度);
                视频视图vv.start();
            }
        });
        //设置监听prepared事件
        视频视图vv.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                    }
                });
                //得到视频原始的宽高
                视频宽 = mp.getVideoWidth();
                视频高 = mp.getVideoHeight();
                // A video taller than it is wide switches the activity to portrait if it is in
                // landscape, and a wide video switches it back to landscape. Each switch swaps the
                // stored screen sizes and recomputes the volume ratio, so later sizing and swipes
                // use the new orientation.
                if (视频宽 < 视频高) {
                    if (是否横屏) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        int temp = 屏幕宽;
                        屏幕宽 = 屏幕高;
                        屏幕高 = temp;
                        初始化y轴跟像素比例(屏幕高);
                        是否横屏 = false;
                    }
                } else if (!是否横屏) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    int temp = 屏幕高;
                    屏幕高 = 屏幕宽;
                    屏幕宽 = temp;
                    初始化y轴跟像素比例(屏幕高);
                    是否横屏 = true;
                }
                // Every newly prepared video starts in fit mode, not full screen.
                设置视频尺寸(默认视频大小);
                视频总时长 = mp.getDuration();
                显示播放视频总时长.setText(TimeCalc.计算时间(视频总时长));
                // The seek bar's range is the duration in milliseconds, so its progress values can
                // be passed straight to seekTo.
                视频拖动条.setMax(视频总时长);
                handler.sendEmptyMessage(更新播放进度);
                // Applies the saved start offset, which is 0 after moving between list items.
                视频视图vv.seekTo(播放进度);
                视频视图vv.start();
            }
        });
        //设置监听error事件
        视频视图vv.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Toast.makeText(SystemVideoActivity.this, "播放出错了", Toast.LENGTH_SHORT).show();
                // Returning true marks the error as handled, so the completion listener is not
                // called for it.
                return true;
            }
        });
        //设置播放vv完成的监听事件
        视频视图vv.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Toast.makeText(SystemVideoActivity.this, "视频播放完了", Toast.LENGTH_SHORT).show();
                // In list mode this plays the next item, or closes the activity after the last
                // one. A single URI or file stays on screen after the toast.
                if (播放列表 != null) if (播放下标 < 播放列表.size() - 1) {
                    播放下标++;
                    播放进度 = 0;
                    setData(播放下标);
                } else finish();
            }
        });
    }

    float 滑动前视频进度;
    int 上播放指针 = 0;
    AudioManager 音量管理;
    TextView 显示网速视图;

    int 滑动快进视频像素尺寸;

    /**
     * Saves the frame at the current position as a JPEG named after the current time in
     * milliseconds. This only happens when 播放地址 names an existing file; in URI and list modes the
     * field stays empty and the click does nothing.
     */
    View.OnClickListener 按钮点击2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == 系统播放控件截图按钮) {
                int 视频播放时间点 = 视频视图vv.getCurrentPosition();
                if (播放地址 != null && 播放地址.length() > 0 && new File(播放地址).exists()) {
                    Bitmap 截图 = VideoThumbnailUtils.获取某时间段视频截图(播放地址, 视频播放时间点);
                    String 保存地址 = "/sdcard/Download/" + System.currentTimeMillis() + ".jpg";
                    u56feu7247u5de5u5177.保存bitmap图片到本地(保存地址, 截图);
                    ts("截图保存在" + 保存地址);
                }
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Code 25 lowers and code 24 raises the volume by one step, kept within 0 to 最大音量, and
        // code 4 closes the activity. Returning true consumes every key, so no key reaches the
        // default handling.
        if (keyCode == 25) 改变音量(Math.max(0, 当前音量 - 1));//改变音量
        else if (keyCode == 24) 改变音量(Math.min(最大音量, 当前音量 + 1));
        if (keyCode == 4) finish();
        return true;
    }



}
