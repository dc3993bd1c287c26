package com.telvadex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brinolin.ui.Main.XuanZhuanSP;
import com.brinolin.ui.R;
import com.dorrora.activity.LIUlanwenjianxuanze;

import g.wj.工程.旋转视频_改元数据;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

import 通用.文件.文件处理.结构.文件信息;

@RunWith(RobolectricTestRunner.class)
public class VideoRotatePickerTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    Application app = RuntimeEnvironment.getApplication();

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /** The rotate screen as the drawer item 显示旋转视频 opens it. */
    XuanZhuanSP openRotate() {
        return Robolectric.buildActivity(XuanZhuanSP.class, new Intent(app, XuanZhuanSP.class)).setup().get();
    }

    /** A tiny MP4-like file: trak, a 92-byte tkhd (version 0, flags 3) with the identity matrix at MATRIX, mdat. */
    static final int MATRIX = 4 + 8 + 4 + 36;
    static byte[] mp4() throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(b);
        d.writeBytes("trak");
        d.writeInt(92);
        d.writeBytes("tkhd");
        d.writeInt(3);
        d.write(new byte[36]); // times, track id, duration, layer, volume
        d.write(旋转视频_改元数据.没旋转);
        d.write(new byte[3]);
        d.writeInt(640 << 16);
        d.writeInt(480 << 16);
        d.writeInt(60);
        d.writeBytes("mdat");
        d.write(new byte[52]);
        return b.toByteArray();
    }

    @Test
    public void rotatesAVideoRightByPatchingItsTkhdMatrix() throws Exception {
        File video = tmp.newFile("a.mp4");
        byte[] data = mp4();
        Files.write(video.toPath(), data);
        XuanZhuanSP a = openRotate();
        a.findViewById(R.id.选择要旋转的视频).performClick();
        assertEquals(LIUlanwenjianxuanze.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        文件信息 picked = new 文件信息();
        picked.设置信息(video);
        LIUlanwenjianxuanze.回调.选择的文件(Arrays.asList(picked)); // what the picker hands back
        a.findViewById(R.id.单选右旋90度).performClick();
        a.findViewById(R.id.选择点击旋转).performClick();

        assertEquals("旋转成功", ShadowToast.getTextOfLatestToast());
        byte[] expected = data.clone();
        System.arraycopy(旋转视频_改元数据.右旋转90度, 0, expected, MATRIX, 33);
        assertArrayEquals(expected, Files.readAllBytes(new File(tmp.getRoot(), "旋转_a.mp4").toPath()));
    }

    List<String> rows(ListView list) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.列表文件名)).getText().toString());
        return names;
    }

    @Test
    public void picksAFileFromAStorageRootInPinyinOrder() throws Exception {
        File root = tmp.newFolder("存储");
        new File(root, "子目录").mkdir();
        for (String n : new String[]{"香蕉.mp4", "b.mp4", "苹果.mp4", "2.mp4"}) new File(root, n).createNewFile();
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("v", root, "存储", Process.myUserHandle(), "mounted").build());
        XuanZhuanSP rotate = openRotate();
        rotate.findViewById(R.id.选择要旋转的视频).performClick();
        Intent pick = shadowOf(rotate).getNextStartedActivity();
        LIUlanwenjianxuanze p = Robolectric.buildActivity(LIUlanwenjianxuanze.class, pick).setup().get();

        ListView list = p.findViewById(R.id.文件选择界面的列表);
        assertEquals(Arrays.asList("存储"), rows(list));
        list.getChildAt(0).performClick();
        assertEquals(Arrays.asList("子目录", "苹果.mp4", "香蕉.mp4", "2.mp4", "b.mp4"), rows(list));
        list.getChildAt(2).findViewById(R.id.文件选择界面多选框).performClick();
        p.findViewById(R.id.选择文件ac确定).performClick();

        assertTrue(p.isFinishing());
        String chosen = new File(root, "香蕉.mp4").getPath();
        assertEquals(chosen, ((TextView) rotate.findViewById(R.id.显示选择的视频文件)).getText().toString());
        assertEquals(View.VISIBLE, rotate.findViewById(R.id.选择点击旋转).getVisibility());
        LIUlanwenjianxuanze none = Robolectric.buildActivity(LIUlanwenjianxuanze.class, pick).setup().get();
        none.findViewById(R.id.选择文件ac确定).performClick(); // confirm with nothing chosen on the roots list
        assertEquals(chosen, ((TextView) rotate.findViewById(R.id.显示选择的视频文件)).getText().toString());
    }
}
