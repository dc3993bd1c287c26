package g.存储;

import static org.junit.Assert.*;

import common.MainRun;
import g.存储.全局.全局数据;
import g.存储.回调.查询表回调;
import g.存储.存储程序结构.存储文件程序结构;
import g.存储.数据结构.列结构2;
import g.存储.数据结构.查列数据信息存储;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class 表数据存储Test {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static List<String> rows(存储文件程序结构 db, String t) {
        List<String> out = new ArrayList<>();
        db.查表数据2(t, new 查询表回调() {
            @Override
            public int 回调这行数据2(List<查列数据信息存储> cols, int row) {
                out.add(cols.get(0).值 + ":" + cols.get(1).值);
                return 0;
            }
        });
        return out;
    }

    /** A new store db in dir with table t: an int column id and a text column 名. */
    static 存储文件程序结构 newStore(File dir, String t) {
        dir.mkdirs();
        存储文件程序结构 db = new 存储文件程序结构();
        db.创建数据存储(dir, "db");
        db.打开数据库文件(dir.toString(), "db");
        db.创建表(t, Arrays.asList(new 列结构2("id", 1), new 列结构2("名", "x")));
        return db;
    }

    /** Create store and table; append, query, update, delete rows; a freed text region is reused. */
    @Test
    public void tableStoreKeepsRowsAndReusesFreedSpace() {
        File dir = new File(tmp.getRoot(), "db");
        存储文件程序结构 db = newStore(dir, "h35");
        db.添加多行数据("h35", Arrays.asList(Arrays.asList((Object) 1, "aaaa"), Arrays.asList((Object) 2, "bb")));
        assertEquals(Arrays.asList("1:aaaa", "2:bb"), rows(db, "h35"));

        db.表条件修改信息2("h35", Arrays.asList((Object) 7), Arrays.asList((Object) 2));
        assertEquals(Arrays.asList("1:aaaa", "7:bb"), rows(db, "h35"));

        long text = new File(dir, "db.2").length();
        db.删除表数据("h35", Arrays.asList((Object) 1));
        assertEquals(Arrays.asList("7:bb"), rows(db, "h35"));
        db.添加多行数据("h35", Arrays.asList(Arrays.asList((Object) 3, "cccc")));
        assertEquals(text, new File(dir, "db.2").length());
        db.添加多行数据("h35", Arrays.asList(Arrays.asList((Object) 4, "dddd")));
        assertEquals(Arrays.asList("7:bb", "3:cccc", "4:dddd"), rows(db, "h35"));
    }

    /** Compacting db.2 cuts out freed text; row addresses and a later table's column names still read right. */
    @Test
    public void compactingFile2KeepsAddressesPointingAtTheirData() {
        File dir = new File(tmp.getRoot(), "db");
        存储文件程序结构 db = newStore(dir, "h32");
        db.添加多行数据("h32", Arrays.asList(Arrays.asList((Object) 1, "aaaa"), Arrays.asList((Object) 2, "bb"),
                Arrays.asList((Object) 3, "cccccc")));
        db.表条件修改信息2("h32", Arrays.asList(null, (Object) "zzz"), Arrays.asList((Object) 1));
        db.删除表数据("h32", Arrays.asList((Object) 2));
        db.创建表("h32b", Arrays.asList(new 列结构2("号", 1), new 列结构2("值", "x")));
        long text = new File(dir, "db.2").length();
        db.清空文件2回收数据();
        assertEquals(text - 6, new File(dir, "db.2").length());
        assertEquals(Arrays.asList("1:zzz", "3:cccccc"), rows(db, "h32"));

        全局数据.表信息.remove("h32");
        全局数据.表信息.remove("h32b");
        存储文件程序结构 again = new 存储文件程序结构();
        again.打开数据库文件(dir.toString(), "db");
        again.查表所有表();
        assertEquals(Arrays.asList("1:zzz", "3:cccccc"), rows(again, "h32"));
        assertEquals("值", again.查表列结构和占用空间("h32b").get(1).列名);
    }

    /** Main builds store hh with table ccc, adds 1 000 000 rows, updates and deletes them, prints the table. */
    @Test
    public void mainRunsTheBenchmarkInTheWorkingFolder() throws Exception {
        String out = MainRun.run(tmp.getRoot(), "g.存储.表数据存储");
        assertTrue(out, out.contains("添加数据花费时间") && out.contains("删除数据花费时间") && out.contains("整型[4]"));
        File hh = new File(tmp.getRoot(), "E:\\未处理\\数据库测试/hh");
        assertTrue(new File(hh, "表/ccc").exists() && new File(hh, "hh.2").exists() && new File(hh, "hh.3").exists());
    }
}
