package com.文件;

import static org.junit.Assert.*;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import com.文件.媒体数据库.读媒体数据库;
import com.文件.媒体数据库.媒体结构;
import com.文件.数据库工具.数据库工具;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import 通用.文件.集合.消息队列集合3;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    public static class 书 {
        public static final String 类 = "书";
        public String id;
        public String 名;
    }

    /** MediaStore stand-in: the audio table holds one song. */
    public static class Media extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            c.addRow(new Object[]{"歌.mp3", 1000L, 2048L, "/sdcard/Music/歌.mp3", "人"});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A map saved in a preferences file is read back by a new instance. */
    @Test
    public void preferencesStore() {
        Map<String, Object> m = new HashMap<>();
        m.put("n", 3);
        m.put("s", "字");
        assertTrue(Sp文件格式存储.存数据(RuntimeEnvironment.getApplication(), "sp", m));
        assertEquals(m, Sp文件格式存储.取数据(RuntimeEnvironment.getApplication(), "sp"));
        assertEquals(3, new Sp文件格式存储(RuntimeEnvironment.getApplication(), "sp").取数据("n", 0));
    }

    /** The reflection ORM saves, lists and deletes rows of the table named after the entity class. */
    @Test
    public void ormSavesQueriesDeletes() {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(tmp.getRoot(), "o.db"), null);
        db.execSQL("create table 书(id integer, 名 varchar)");
        数据库工具<书> orm = new 数据库工具<>(db, new 书());
        书 b = new 书();
        b.id = "1";
        b.名 = "红楼梦";
        orm.保存一条数据(b);
        List<书> all = orm.查询所有数据();
        assertEquals("红楼梦", all.get(0).名);
        assertEquals(1, orm.删除一条数据(1));
        assertTrue(orm.查询所有数据().isEmpty());
        db.close();
    }

    /** Audio rows from MediaStore; the ring buffer is FIFO with a fixed capacity. */
    @Test
    public void mediaAudioAndRingBuffer() {
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        List<媒体结构> songs = new 读媒体数据库().读音频文件(RuntimeEnvironment.getApplication());
        assertEquals("歌.mp3", songs.get(0).文件名);
        assertEquals(1000L, songs.get(0).时长);
        assertEquals("/sdcard/Music/歌.mp3", songs.get(0).文件地址);

        消息队列集合3<String> q = new 消息队列集合3<>(2);
        assertTrue(q.add("a") && q.add("b"));
        assertFalse(q.add("c"));
        assertEquals("a", q.get());
        assertTrue(q.add("c"));
        assertEquals("b", q.get());
        assertEquals("c", q.get());
        assertNull(q.get());
    }
}
