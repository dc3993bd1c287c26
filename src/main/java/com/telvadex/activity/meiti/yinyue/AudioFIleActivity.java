/*
 * Shows an audio player screen built by 声音播放器界面, starts and binds MediaService with the extras
 * this activity was launched with, and hands the service's PlayerBinder to the screen once the
 * connection arrives. On Android 8.0 and later it also prepares the playback notification. Closing
 * the activity stops playback and unbinds.
 */
package com.telvadex.activity.meiti.yinyue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import jalratia.example.com.gongjubao2.R;

import com.lantetec.u5176u5b83.log;
import com.telvadex.activity.meiti.yinyue.页面.声音播放器界面;

public class AudioFIleActivity extends Activity {
    MediaService.PlayerBinder 声音常驻操作;//有一些方法用来操作音乐常驻服务的
    声音播放器界面 声音播放界面;
    Button 跳转显示文件列表;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title window feature has to be requested before any content view is set, so this
        // runs first.
        去标题();
        super.onCreate(savedInstanceState);
        声音播放界面 = new 声音播放器界面(this);
        View 页面 = 声音播放界面.view根视图;
        setContentView(页面);

        跳转显示文件列表 = (Button) findViewById(R.id.跳转显示文件列表);

        跳转显示文件列表.setVisibility(View.GONE);
        绑定启动服务();

        // Only on API 26 and above; if setting up the notification throws, the error is logged and
        // the screen still opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                PlaybackNotifier.获取通知(this);
            } catch (Exception e) {
                e.printStackTrace();
                log.ts(this,"初始通知失败");
            }
        }
    }

    void 去标题() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    void 绑定启动服务() {
        Bundle extras = getIntent().getExtras();
        Intent 服务 = new Intent(this, MediaService.class);
        服务.setAction("com.sjyy.mobileplayer_OpenAudio");
        服务.putExtras(extras);
        // Binding delivers the binder, while the extra start call keeps the service running on its
        // own terms, not only while bound.
        bindService(服务, con, BIND_AUTO_CREATE);
        startService(服务);
    }

    ServiceConnection con = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            声音常驻操作 = (MediaService.PlayerBinder) service;//这里就相当于拿到了一个方法集合
            // Until this callback runs, the screen holds no binder to control playback with.
            声音播放界面.绑定播放服务(声音常驻操作);/*在这里把方法集合传了过去*/

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            声音播放界面.声音后台操作 = null;
        }
    };

    public void onClick(View v) {
        声音播放界面.按钮点击(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binder stays null if the service never connected, so playback is only stopped when a
        // connection was made.
        if (声音常驻操作 != null) {
            声音常驻操作.停止播放();
        }
        if (con != null) {
            unbindService(con);
        }
    }

    /**
     * desc : 输出Toast
     */
    void ts(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
