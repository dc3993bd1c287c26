/*
 * Screen for the resident audio service. It builds a service Intent from this activity's extras,
 * then both binds it and starts it. When the binder arrives it fills in the track info and
 * registers a callback so each new track refreshes the display. A Handler keeps two self-repeating
 * messages running while playback is on: time/seek-bar refresh every 1000 ms and lyric line
 * advance every 80 ms. Seek-bar drags and button clicks go straight to the binder. onDestroy
 * clears pending messages and unbinds.
 */
package com.telvadex.activity.meiti.yinyue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import jalratia.example.com.gongjubao2.R;

import com.lantetec.u5176u5b83.log;
import com.telvadex.activity.meiti.video.MediaItem;

import java.util.ArrayList;

import 通用.数据处理.文字处理.文字.字符工具;
import common.statics.TimeCalc;

/**
 * 用来衔接Service和界面的交互
 */
public class AudioPlayerActivity extends Activity {
	TextView 显示文件名;
	TextView 显示时间;
	TextView 显示演唱者;
	ImageView 播放暂停声音按钮;
	ImageView 切换播放模式按钮;
	SeekBar 拖动条;
	LyricView 歌词显示;
	/**播放进度刷新消息*/
	final int 播放进度刷新 = 0;
	/**
	 * Message codes for handler; 播放进度刷新 (0) drives the time refresh and 显示歌词 (2) drives lyric
	 * scrolling.
	 */
	final int 显示歌词 = 2;
	/** 播放进度 */
	int 播放进度 = 0;
	/** 播放时间 */
	int 播放时间 = 0;
	String 总时间;
	/** 是否从通知栏启动 */
	boolean 是否从通知栏启动 = false;
	/**
	 * Null until onServiceConnected and again after disconnect, so click and seek paths check it
	 * first.
	 */
	MediaService.PlayerBinder 声音常驻操作;
	/** 绑定Service */
	ServiceConnection con = new ServiceConnection() { // 监听音乐播放的时候回调的
		/**当连接成功*/
		public void onServiceConnected(ComponentName name, IBinder service) {
			声音常驻操作 = (MediaService.PlayerBinder) service;
			设置歌曲信息();// 当进入播放界面的时候 音乐已经在播放了
			/**添加回调方法**/
			声音常驻操作.service.回调=new MediaService.PlayCallback(){
				@Override
				public void 开始播放() {
					设置歌曲信息();// 当前一首／下一首的时候弄新数据
				}
			};

		}

		/**当断开连接*/
		public void onServiceDisconnected(ComponentName name) { // 当中断的时候
			声音常驻操作 = null;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, so this runs first.
		去标题();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_audio_player);
		initview();
		操作();
		绑定启动服务();
        /**初始化播放通知*/
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ){

            try {
                PlaybackNotifier.获取通知(this);
            }catch (Exception e){
                e.printStackTrace();
                log.ts(this,"初始通知失败");
            }
        }
	}

	/**
	 * 去标题
	 */
	void 去标题() {
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题 必须要在setContentView 之前执行
	}

	/**
	 * 进度条拖动的时候进度改变的 声音方法
	 */
	void 操作() {
		拖动条.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			//当前进度改变的回调方法
			public void onProgressChanged(SeekBar arg0, int progress, boolean fromUser) {
				// Only user drags seek; setProgress calls from the refresh loop also fire this
				// listener with fromUser false and must not seek.
				if (fromUser && 声音常驻操作 != null) { // fromUser用户引起的变更
					声音常驻操作.seekTo(progress); // 设置当前的进度
				}
			}

			//触摸到的时候回调
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			//手指抬起的时候调用
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

	}

	/** 更新歌曲 时间 */
	void 更新歌曲时间() {
		int 当前播放声音时间 = 声音常驻操作.getCurremtPosition(); // 取当前进度
		拖动条.setProgress(当前播放声音时间); // 声音实时唱到哪里就在歌曲对应的时间上显示
		String time = TimeCalc.计算时间(当前播放声音时间); // 格式化时间
		显示时间.setText(time + "/" + 总时间);
	}
	//字符工具
	字符工具 字符工具=new 字符工具();
	//歌词工具
	LyricLoader 歌词工具=new LyricLoader();

	/**设置当前歌曲信息*/
	void 设置歌曲信息() {
        // Pause icon is shown because this runs when playback has started.
        播放暂停声音按钮.setImageResource(R.drawable.baseline_pause_24);
		if (声音常驻操作 != null) {
			MediaItem mediaItem = 声音常驻操作.获取当前播放声音信息();
			if (mediaItem == null) {
				showToast("没设置播放文件");
				return;
			} else {//显示歌词
                String 文件地址 = mediaItem.文件地址;
                // Lyrics are loaded from the same path as the audio file and handed to the lyric
                // view before redraw.
                ArrayList<Lyric> 歌词获取=歌词工具.readLyricFile(文件地址);
                歌词显示.设置歌词数据(歌词获取);
				歌词显示.invalidate();

				显示演唱者.setText(mediaItem.演唱者);
				显示文件名.setText(mediaItem.文件名);
				// Seek-bar max is the duration in the same units as getCurremtPosition, so
				// progress maps straight to seekTo.
				播放时间 = (int) mediaItem.总时长; // 声音总时间
				总时间 = TimeCalc.计算时间(播放时间);
				显示时间.setText("00:00" + "/" + 总时间);
				拖动条.setMax(播放时间); // 设置给进度条
				// Starts the 80 ms lyric loop; it only continues while the service reports
				// playing.
				handler.sendEmptyMessage(显示歌词);
			}
		}
		handler.sendEmptyMessage(播放进度刷新);
	}

	/**
	 * 绑定启动服务
     */
	void 绑定启动服务() {
		Intent intent = new Intent(this, MediaService.class);
		intent.setAction("com.sjyy.mobileplayer_OpenAudio");
		Bundle bundle = getIntent().getExtras(); // 开启对象获取的数据
		if (bundle != null) {
			intent.putExtras(bundle); // 拿到信息设置进去
			// 是从通知栏启动的全局音乐播放界面
			if (!是否从通知栏启动) {
				// Once true, the flag is kept even if later extras say otherwise.
				是否从通知栏启动 = bundle.getBoolean("Notification");
			}

		}
		// Binding delivers the binder; starting keeps the service running after this activity
		// unbinds in onDestroy.
		bindService(intent, con, Context.BIND_AUTO_CREATE); // 绑定 自动创建
		startService(intent); // 启动服务保证了不随activity的销毁而销毁
	}

	void initview() {
		歌词显示=(LyricView) findViewById(R.id.声音播放界面歌词显示1);

		播放暂停声音按钮 = (ImageView) findViewById(R.id.btn_audeo_start_pause);
		显示文件名 = (TextView) findViewById(R.id.tv_name); // 文件名
		显示演唱者 = (TextView) findViewById(R.id.tv_artist); // 歌手名
		显示时间 = (TextView) findViewById(R.id.tv_time);
		拖动条 = (SeekBar) findViewById(R.id.sb_audio);
		切换播放模式按钮 = (ImageView) findViewById(R.id.btn_audeo_playmode);
	}

	//刷新播放进度和歌词
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 播放进度刷新:
				// When playback is paused the loop stops and is restarted only by the next 设置歌曲信息
				// call.
				if (声音常驻操作.is正在播放()) {//刷新时间
					更新歌曲时间();
					// 每隔一秒更新一次
					//移除当前信息
					handler.removeMessages(播放进度刷新);
					handler.sendEmptyMessageDelayed(播放进度刷新, 1000);
				}
				break;
			case 显示歌词:// 显示歌词
				if (声音常驻操作.is正在播放()) {
                    int 当前播放位置 = 声音常驻操作.getCurremtPosition();
                    歌词显示.setShowNextLyric(当前播放位置);
					sendEmptyMessageDelayed(显示歌词, 80);
				}
				break;
			}
		}

		;
	};

	//按钮点击的方法
	public void onClick(View v) throws RemoteException {
		// Clicks before the service connects are ignored.
		if (声音常驻操作 == null) {
			return;
		}
		int id = v.getId();
		if (id == R.id.btn_audeo_playmode) { // 播放模式
			更新播放模式();
		} else if (id == R.id.btn_audeo_pre) {
			声音常驻操作.播放上一首();
			状态切换();
		} else if (id == R.id.btn_audeo_start_pause) { // 开始和暂停
			ImageView iv = (ImageView) v;
			if (声音常驻操作.is正在播放()) {
				声音常驻操作.pause();
				iv.setImageResource(android.R.drawable.ic_media_play);
			} else {
				声音常驻操作.start();
				iv.setImageResource(R.drawable.baseline_pause_24);
			}
		} else if (id == R.id.btn_audio_next) {
			声音常驻操作.next();
			状态切换();
		} else if (id == R.id.btn_lyrc) { // 歌词切换
		}
	}

	/** 按当前播放状态设置 */
	void 状态切换() {
		// Icon follows the service's actual state after a track change instead of assuming
		// playback.
		int 当前状态 = 声音常驻操作.is正在播放() ? 
				R.drawable.baseline_pause_24 : android.R.drawable.ic_media_play;
		播放暂停声音按钮.setImageResource(当前状态); 
	}

	/**
	 * 修改播放模式
     */
	void 更新播放模式() {
        // Mode cycles 1 to 2 to 3 to 1; any other value falls back to 1 with the default icon.
        int 模式=R.drawable.btn_audeo_playmode_normal_selector;
	    int 当前模式 = 声音常驻操作.getPlaymode();
	    int 下一模式=1;
		if (当前模式 == 1) { // 顺序播放
			下一模式 = 2;
			模式 = R.drawable.btn_now_playing_play_all_repeat;
			showToast("单曲播放");
		} else if (当前模式 == 2) {
			下一模式 = 3;
			模式 = R.drawable.btn_audeo_playmode_normal_selector;
			showToast("全部循环播放");
		} else if (当前模式 == 3) {
			下一模式 = 1;
			模式 = R.drawable.btn_audeo_playmode_single_selector;
			showToast("顺序播放");
		} else {
			showToast("顺序播放");
		}
		声音常驻操作.setPlaymode(下一模式);
		切换播放模式按钮.setBackgroundResource(模式);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops both repeating loops so no message runs against a destroyed view.
		handler.removeCallbacksAndMessages(null);
		if (con != null) {
			unbindService(con);
		}
	}

	void showToast(String text) {//短吐司
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}


}
