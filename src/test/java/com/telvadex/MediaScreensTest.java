package com.telvadex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.media.*;
import android.os.Looper;
import android.provider.Settings;
import android.view.*;
import android.widget.*;

import com.telvadex.activity.meiti.imageliulan.ImageliulanqiActivity;
import com.telvadex.activity.meiti.video.SystemVideoActivity;
import com.telvadex.activity.meiti.yinyue.*;
import com.telvadex.view.control.VideoView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import jalratia.example.com.gongjubao2.R;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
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

    String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    @Test
    public void playsASongInTheServiceWithSeekPauseAndNext() throws Exception {
        AudioPlayerActivity a = openSong(tmp.newFile("歌.mp3"));
        MediaService.PlayerBinder player = ReflectionHelpers.getField(a, "声音常驻操作");
        assertTrue(player.is正在播放());
        assertEquals("歌.mp3", text(a, R.id.tv_name));
        assertEquals("演唱者：歌手", text(a, R.id.tv_artist));
        assertTrue(text(a, R.id.tv_time).endsWith("/1分0秒"));

        SeekBar bar = a.findViewById(R.id.sb_audio);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 30000, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(a, R.id.tv_time).startsWith("3"));

        a.findViewById(R.id.btn_audeo_start_pause).performClick();
        assertFalse(player.is正在播放());
        a.findViewById(R.id.btn_audeo_start_pause).performClick();
        assertTrue(player.is正在播放());

        a.findViewById(R.id.btn_audio_next).performClick(); // one song: next starts it again
        idle();
        assertTrue(player.is正在播放());
        assertTrue(player.getCurremtPosition() < 30000);
        for (String mode : new String[]{"单曲播放", "全部循环播放", "顺序播放"}) {
            a.findViewById(R.id.btn_audeo_playmode).performClick();
            assertEquals(mode, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void showsTheLrcBesideTheSongAndHighlightsTheCurrentLine() throws Exception {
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
    public void postsAnOngoingNotificationThatReopensThePlayer() throws Exception {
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

    void touch(Activity a, int action, float x, float y) {
        a.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    void swipe(Activity a, float x1, float y1, float x2, float y2) throws Exception {
        Thread.sleep(350); // not a double tap
        touch(a, MotionEvent.ACTION_DOWN, x1, y1);
        touch(a, MotionEvent.ACTION_MOVE, x2, y2);
        touch(a, MotionEvent.ACTION_UP, x2, y2);
    }

    /** Opens the video as the file page does (extra 视频文件地址); the player reports 640x480, 60 s. */
    SystemVideoActivity openVideo(File v) throws Exception {
        Intent open = new Intent().setClass(app, SystemVideoActivity.class).putExtra("视频文件地址", v.getPath());
        SystemVideoActivity a = Robolectric.buildActivity(SystemVideoActivity.class, open).setup().get();
        idle();
        VideoView vv = a.findViewById(R.id.vv);
        assertEquals(v.getPath(), shadowOf(vv).getVideoPath());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(v.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MediaPlayer mp = new MediaPlayer();
        mp.setDataSource(v.getPath());
        mp.prepare();
        ReflectionHelpers.setField(shadowOf(mp), "videoWidth", 640);
        ReflectionHelpers.setField(shadowOf(mp), "videoHeight", 480);
        shadowOf(vv).getOnPreparedListener().onPrepared(mp);
        return a;
    }

    @Test
    public void playsAVideoWithTapDoubleTapSwipesAndFit() throws Exception {
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        SystemVideoActivity a = openVideo(tmp.newFile("片.mp4"));
        VideoView vv = a.findViewById(R.id.vv);
        assertEquals("片.mp4", text(a, R.id.tv_name));
        assertEquals("1分0秒", text(a, R.id.tv_duration));
        assertTrue(vv.isPlaying());
        vv.measure(0, 0); // fit: 640x480 inside the 320x470 screen
        assertEquals(320, vv.getMeasuredWidth());
        assertEquals(240, vv.getMeasuredHeight());
        a.findViewById(R.id.btn_video_switch_scree).performClick();
        vv.measure(0, 0);
        assertEquals(470, vv.getMeasuredHeight());

        swipe(a, 100, 200, 100, 200); // tap shows the panel
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_controller).getVisibility());
        touch(a, MotionEvent.ACTION_DOWN, 100, 200); // second tap within 300 ms pauses
        assertFalse(vv.isPlaying());

        swipe(a, 50, 200, 250, 200); // swipe right seeks forward
        assertTrue(vv.getCurrentPosition() > 3000);
        AudioManager am = app.getSystemService(AudioManager.class);
        int volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        swipe(a, 300, 400, 300, 100); // up on the right: louder
        assertTrue(am.getStreamVolume(AudioManager.STREAM_MUSIC) > volume);
        swipe(a, 50, 400, 50, 300); // up on the left: brighter than 128/255
        float b = a.getWindow().getAttributes().screenBrightness;
        assertTrue(b > 0.6f && b < 0.8f);
    }

    @Test
    public void screenshotOfTheCurrentFrameGoesToDownload() throws Exception {
        File v = tmp.newFile("截.mp4");
        SystemVideoActivity a = openVideo(v);
        VideoView vv = a.findViewById(R.id.vv);
        vv.seekTo(5000);
        ShadowMediaMetadataRetriever.addFrame(v.getPath(), 5000 * 1000L,
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        File download = new File("/sdcard/Download"); // the code's fixed folder; made here if missing
        boolean made = download.mkdirs();
        a.findViewById(R.id.系统播放控件截图按钮).performClick();
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.matches("截图保存在/sdcard/Download/\\d+\\.jpg"));
        File shot = new File(toast.substring("截图保存在".length()));
        assertTrue(shot.length() > 0);
        shot.delete();
        if (made) { download.delete(); download.getParentFile().delete(); }
    }

    @Test
    public void showsAnImageWithDetailsAndZooms() throws Exception {
        File img = tmp.newFile("图.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30,
                java.awt.image.BufferedImage.TYPE_INT_RGB), "png", img);
        Intent open = new Intent().setClass(app, ImageliulanqiActivity.class).putExtra("图片", img.getPath());
        ImageliulanqiActivity a = Robolectric.buildActivity(ImageliulanqiActivity.class, open).setup().get();
        idle();
        assertEquals("图.png", text(a, R.id.tv_ku_图片名称));
        String details = text(a, R.id.图片详细信息显示);
        assertTrue(details, details.startsWith("宽高：40x30\n") && details.endsWith(img.getPath()));
        a.findViewById(R.id.显示图片详细信息按钮).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.显示图片详细信息布局).getVisibility());

        Matrix m = ReflectionHelpers.getField(a.findViewById(R.id.iv_ku_图片浏览), "matrix");
        float[] before = new float[9], after = new float[9];
        m.getValues(before);
        a.findViewById(R.id.图片浏览界面放大操作).performClick();
        m.getValues(after);
        assertEquals(before[Matrix.MSCALE_X] * 1.15f, after[Matrix.MSCALE_X], 0.001f);
    }
}
