package com.telvadex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.telvadex.activity.meiti.yinyue.AudioPlayerActivity;
import com.telvadex.activity.meiti.yinyue.LyricView;
import com.telvadex.activity.meiti.yinyue.MediaService;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import jalratia.example.com.gongjubao2.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    Application app = RuntimeEnvironment.getApplication();
    MediaService service;

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /** Opens the player the way the file page does (extra 播放一首歌曲) and lets the service play. */
    AudioPlayerActivity openSong(File song) {
        String p = song.getPath();
        ShadowMediaMetadataRetriever.addMetadata(p, MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        ShadowMediaMetadataRetriever.addMetadata(p, MediaMetadataRetriever.METADATA_KEY_ARTIST, "歌手");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(p), new ShadowMediaPlayer.MediaInfo(60000, 0));
        service = Robolectric.setupService(MediaService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MediaService.class), service.onBind(null));
        Intent open = new Intent().setClass(app, AudioPlayerActivity.class).putExtra("播放一首歌曲", p);
        AudioPlayerActivity a = Robolectric.buildActivity(AudioPlayerActivity.class, open).setup().get();
        Intent start = shadowOf(a).getNextStartedService();
        assertEquals(MediaService.class.getName(), start.getComponent().getClassName());
        service.onStartCommand(start, 0, 1);
        idle();
        return a;
    }

    String text(android.app.Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    @Test
    public void e1_playsASongInTheServiceWithSeekPauseAndNext() throws Exception {
        AudioPlayerActivity a = openSong(tmp.newFile("歌.mp3"));
        MediaService.PlayerBinder player = ReflectionHelpers.getField(a, "声音常驻操作");
        assertTrue(player.is正在播放());
        assertEquals("歌.mp3", text(a, R.id.tv_name));
        assertEquals("演唱者：歌手", text(a, R.id.tv_artist));
        assertTrue(text(a, R.id.tv_time).endsWith("/1分0秒"));

        SeekBar bar = a.findViewById(R.id.sb_audio);
        assertEquals(60000, bar.getMax());
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 30000, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(player.getCurremtPosition() >= 30000);
        assertTrue(text(a, R.id.tv_time).startsWith("3"));

        a.findViewById(R.id.btn_audeo_start_pause).performClick();
        assertFalse(player.is正在播放());
        a.findViewById(R.id.btn_audeo_start_pause).performClick();
        assertTrue(player.is正在播放());

        a.findViewById(R.id.btn_audio_next).performClick(); // one song: next starts it again
        idle();
        assertTrue(player.is正在播放());
        assertTrue(player.getCurremtPosition() < 30000);
    }

    @Test
    public void e2_showsTheLrcBesideTheSongAndHighlightsTheCurrentLine() throws Exception {
        File song = tmp.newFile("曲.mp3");
        Files.write(new File(tmp.getRoot(), "曲.lrc").toPath(),
                "[00:00.00]第一句\n[00:10.00]第二句\n[00:20.00]第三句\n".getBytes("GBK"));
        AudioPlayerActivity a = openSong(song);
        LyricView view = a.findViewById(R.id.声音播放界面歌词显示1);
        List<?> lines = ReflectionHelpers.getField(view, "歌词");
        assertEquals("第二句", ReflectionHelpers.getField(lines.get(1), "content"));

        SeekBar bar = a.findViewById(R.id.sb_audio);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 12000, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, (int) ReflectionHelpers.getField(view, "当前高亮歌词下标"));
    }

    @Test
    public void e3_postsAnOngoingNotificationThatReopensThePlayer() throws Exception {
        AudioPlayerActivity a = openSong(tmp.newFile("通知.mp3"));
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Notification n = shadowOf(nm).getNotification(1);
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("声音", n.getChannelId());
        assertEquals("正在播放：通知.mp3", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent back = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(AudioPlayerActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("Notification", false));

        a.findViewById(R.id.btn_audeo_start_pause).performClick(); // pause removes it
        assertNull(shadowOf(nm).getNotification(1));
    }
}
