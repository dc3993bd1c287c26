package com.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import com.brinolin.ui.R;
import com.dalravik.pcm.*;
import com.lantetec.imagetoolkit.u56feu7247u5de5u5177;
import com.lantetec.u56feu7247u5de5u5177u96c6.colorpixel.*;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class LibrariesTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    Activity a = Robolectric.buildActivity(Activity.class).setup().get();

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
        assertTrue(done.getAsBoolean());
    }
    File png(int w, int h) throws Exception {
        File f = tmp.newFile(w + "x" + h + ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }
    static Bitmap bitmapOf(ImageView v) { return v.getDrawable() == null ? null : ((android.graphics.drawable.BitmapDrawable) v.getDrawable()).getBitmap(); }
    static void deleteTree(File f) { common.file.process.FileUtils.删除文件(f, (path, ok) -> { }); }

    @Test public void overlayAsksPermissionThenFloats() {
        com.telvadex.xfcgj.FloatWindowHelper helper = new com.telvadex.xfcgj.FloatWindowHelper();
        helper.开启悬浮窗(a, R.layout.ym_cdym1);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
        assertEquals("需要取得权限以使用悬浮窗", ShadowToast.getTextOfLatestToast());
        ShadowSettings.setCanDrawOverlays(true);
        helper.开启悬浮窗(a, R.layout.ym_cdym1);
        Intent service = shadowOf(a).getNextStartedService();
        assertEquals(com.telvadex.xfcgj.XFCService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(com.telvadex.xfcgj.XFCService.class, service).create();
        assertTrue(helper.显示界面.isAttachedToWindow());
    }

    @Test public void thumbnailLoaderShowsAndCaches() throws Exception {
        File pic = png(400, 200);
        com.mirezo.imageframework2.图片加载.初始(a);
        try {
            ImageView iv = new ImageView(a);
            iv.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
            com.mirezo.imageframework2.图片加载.从文件加载(iv, pic.getPath());
            waitFor(() -> bitmapOf(iv) != null);
            assertEquals(100, bitmapOf(iv).getWidth()); // sampled down 4x
            assertTrue(new File(com.mirezo.imageframework2.图片加载.压缩图片暂存目录).list().length > 0);
            ImageView unmeasured = new ImageView(a); // not laid out yet: loaded at the screen's size
            com.mirezo.imageframework2.图片加载.从文件加载(unmeasured, pic.getPath());
            waitFor(() -> bitmapOf(unmeasured) != null);
            assertEquals(400, bitmapOf(unmeasured).getWidth()); // not shrunk to the 1×1 it measures
        } finally { // the code's fixed folder under /data/data; parents go only if left empty
            deleteTree(new File(com.mirezo.imageframework2.图片加载.压缩图片暂存目录));
            for (String d : new String[]{"/data/data/com.ljlm.brinolin2", "/data/data", "/data"}) new File(d).delete();
        }
    }

    @Test public void urlBitmapCacheFetchesThenServesFromMemory() throws Exception {
        byte[] body = Files.readAllBytes(png(30, 20).toPath());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        int[] hits = {0};
        server.createContext("/img/p.png", x -> { hits[0]++; x.sendResponseHeaders(200, body.length); x.getResponseBody().write(body); x.close(); });
        server.start();
        File dir = new File("data/data/com.android.beijingxingwen/数据/图片缓存"); // the fixed, relative file-cache folder the code writes to
        dir.mkdirs();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/img/p.png";
            com.mirezo.imagecache.BitmapCacheUtils cache = new com.mirezo.imagecache.BitmapCacheUtils();
            ImageView first = new ImageView(a), second = new ImageView(a);
            cache.getBitmap(first, url);
            waitFor(() -> bitmapOf(first) != null);
            assertTrue(new File(dir, "p.png").exists());
            cache.getBitmap(second, url);
            assertNotNull(bitmapOf(second));
            assertEquals(1, hits[0]);
        } finally { server.stop(0); deleteTree(new File("data/data/com.android.beijingxingwen")); new File("data/data").delete(); new File("data").delete(); }
    }

    @Test public void imageToolScalesSavesAndMerges() throws Exception {
        assertEquals(0xFF102030, u56feu7247u5de5u5177.合并颜色信息(0x10, 0x20, 0x30));
        assertEquals(5.0, new u56feu7247u5de5u5177().计算两个像素颜色距离ARGB(0xFF000000, 0xFF000304), 1e-9);
        com.lantetec.u56feu7247u5de5u5177u96c6.datastructure.ImageInfo info = u56feu7247u5de5u5177.Bitmp倍数快速压缩(png(400, 200).getPath(), 100, 50);
        assertEquals(4, info.压缩倍数);
        assertEquals(400, info.宽);
        Bitmap small = u56feu7247u5de5u5177.压缩bitmap固定尺寸(info.bitmap, 20, 10);
        assertEquals(20, small.getWidth());
        File out = new File(tmp.getRoot(), "s.jpg");
        u56feu7247u5de5u5177.保存bitmap图片到本地(out.getPath(), small);
        assertTrue(out.length() > 0);
    }

    @Test public void colourMaths() {
        ColorDistance d = new ColorDistance();
        assertTrue(d.计算颜色相关(Color.rgb(250, 10, 10), Color.rgb(200, 40, 30)));
        assertFalse(d.计算颜色相关(Color.rgb(250, 10, 10), Color.rgb(10, 10, 250)));
        List<Integer> similar = new SimilarColors().指定半径范围列出相似的颜色(Color.rgb(100, 100, 100), 1);
        assertEquals(27, similar.size()); // 99..101 in each channel
        assertTrue(similar.contains(Color.rgb(99, 100, 99)));
        java.util.HashSet<Integer> edge = new SimilarColors().指定半径范围列出相似的颜色2(Color.rgb(2, 100, 253), 5);
        assertEquals(8 * 11 * 8, edge.size()); // 0..7, 95..105 and 248..255
        assertTrue(edge.contains(Color.rgb(2, 100, 253)));
        assertArrayEquals(new int[]{Color.BLACK, 0xFF00003F, 0xFF00007F, 0xFF0000BF}, new CommonColors().颜色渐变(Color.BLACK, Color.BLUE, 4));
        assertArrayEquals(new int[]{Color.RED, Color.rgb(127, 127, 0)}, new CommonColors().颜色渐变(Color.RED, Color.GREEN, 2)); // red and green are kept
        Bitmap b = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        b.setPixel(0, 0, Color.RED);
        java.util.HashMap<Integer, Integer> hist = new com.lantetec.imagetoolkit.u56feu7247u50cfu7d20u8ba1u7b97().计算组成图片的颜色种类以及数量(b);
        assertEquals(Integer.valueOf(1), hist.get(Color.RED));
        assertEquals(Integer.valueOf(7), hist.get(0));
    }

    @Test public void videoFrameAtMillis() {
        Bitmap frame = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        ShadowMediaMetadataRetriever.addFrame("/v.mp4", 1500_000L, frame);
        assertEquals(8, com.app.utils.VideoThumbnailUtils.获取某时间段视频截图("/v.mp4", 1500).getWidth());
        assertNull(com.app.utils.VideoThumbnailUtils.获取某时间段视频截图("/none.mp4", 1500));
    }

    @Test public void cameraFramesAndSystemCamera() {
        Camera.CameraInfo back = new Camera.CameraInfo(), front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        com.synoto.Camerau62cdu7167 cam = new com.synoto.Camerau62cdu7167(a, 1, 320, 240);
        int[] size = new int[2];
        List<byte[]> frames = new ArrayList<>();
        cam.setOnChangedSizeListener((w, h) -> { size[0] = w; size[1] = h; });
        cam.setPreviewCallback((data, c) -> frames.add(data.clone()));
        cam.切换摄像头(); // to the back camera (id 0)
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        int w = size[0], h = size[1];
        byte[] nv21 = new byte[w * h * 3 / 2];
        for (int i = 0; i < w * h; i++) nv21[i] = (byte) (i / w); // luma = row number
        cam.onPreviewFrame(nv21, Camera.open(0));
        assertEquals((byte) (h - 1), frames.get(0)[0]); // turned 90°: the first output pixel is the bottom-left one
        assertEquals((byte) (h - 2), frames.get(0)[1]);

        new com.app.utils.SystemCameraHelper().启动系统相机拍照并返回图片(a, "com.ljlm.brinolin2");
        ShadowActivity.IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, sent.intent.getAction());
        assertEquals(201, sent.requestCode);
        assertEquals("com.ljlm.brinolin2.fileprovider", ((android.net.Uri) sent.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
    }

    @Test public void recordsWavAndPcm() throws Exception {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            public int readInByteArray(byte[] b, int off, int len, boolean blocking) { java.util.Arrays.fill(b, off, off + len, (byte) 7); return len; }
        });
        File wav = new File(tmp.getRoot(), "r.wav");
        WavRecorder rec = new WavRecorder();
        rec.保存路径 = wav.getPath();
        boolean[] done = {false};
        rec.hd = () -> done[0] = true;
        rec.开始录音();
        Thread.sleep(100);
        rec.停止录音();
        waitFor(() -> done[0]);
        byte[] head = new byte[44];
        try (RandomAccessFile f = new RandomAccessFile(wav, "r")) { f.readFully(head); }
        assertEquals("RIFF", new String(head, 0, 4));
        assertEquals(44100, AudioUtils.读头数据采样率(head));
        assertEquals(wav.length() - 8, new AudioUtils().读头数据大小(head));
        assertTrue(new AudioUtils().识别数据是否为wav文件(wav.getPath()));

        PcmRecorder2 pcm = new PcmRecorder2();
        int[] got = {0};
        pcm.录音回调 = (data, off, len) -> { got[0] += len; if (data[0] == 7) pcm.停止录音(); };
        pcm.开始录音(8000);
        assertTrue(got[0] > 0);
        assertNull(pcm.mAudioRecord);
    }

    @Test public void pcmUtilitiesAndPlayer() throws Exception {
        File raw = tmp.newFile("a.pcm"); // 44 bytes left free for the header, then the samples
        Files.write(raw.toPath(), java.util.Arrays.copyOf(new byte[44], 50));
        AudioUtils.pcm转wav2(raw.getPath(), 16000, 1);
        byte[] w = Files.readAllBytes(raw.toPath());
        assertEquals(16000, AudioUtils.读头数据采样率(w));
        assertTrue(new AudioUtils().识别数据是否为wav文件(raw.getPath()));
        assertArrayEquals(new short[]{1, -1, 256}, AudioUtils.pcm转short用于编辑(new byte[]{1, 0, (byte) 0xFF, (byte) 0xFF, 0, 1}));

        ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource("/s.mp3"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        SystemSoundPlayer player = new SystemSoundPlayer();
        List<Integer> progress = new ArrayList<>();
        player.播放进度更新时间间隔 = 10;
        player.设置播放进度回调(new SystemSoundPlayer.PlaybackListener() {
            public void 总时长(int d) { progress.add(-d); }
            public void 播放进度(int p) { progress.add(p); }
        });
        player.准备播放("/s.mp3");
        waitFor(() -> player.播放状态 == player.播放);
        assertEquals(Integer.valueOf(-3000), progress.get(0));
        waitFor(() -> progress.size() > 1);
        player.暂停();
        assertEquals(player.暂停, player.播放状态);
    }
}
