package g.wj;

import static org.junit.Assert.*;

import com.brinolin.logic.FileSearchHelper;
import common.MainRun;
import g.wj.project.filesearch.FindDuplicateFiles;
import g.wj.工程.分析文件.分析文件类型;
import g.wj.工程.旋转视频_改元数据;
import g.wj.数据结构.重复文件结构;
import java.io.File;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import 通用.数据处理.文字处理.文字.搜索线程;

public class WjToolsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static byte[] mp4(byte[] rotation) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(new byte[]{0, 0, 0, 0x20, 'f', 't', 'y', 'p', 0, 0, 0, 0});
        b.write(旋转视频_改元数据.标记数据);
        b.write(new byte[30]);
        b.write(rotation);
        b.write(new byte[200]);
        return b.toByteArray();
    }

    /** Name hits and content offsets (UTF-8 and GBK files), then done. */
    @Test
    public void searchFindsNamesAndContent() throws Exception {
        File dir = tmp.getRoot();
        MainRun.write(dir, "a/x.txt", "12345hello world");
        Files.write(new File(dir, "b.txt").toPath(), "中文HELLO".getBytes("GBK"));
        MainRun.write(dir, "hello.md", "-");
        MainRun.write(dir, "big.txt", "x".repeat(307197) + "helhello"); // a false start just before the second 300 KB read
        List<String> hits = Collections.synchronizedList(new ArrayList<>());
        new FileSearchHelper().searchByName(dir, "Hello", true, new 搜索线程.搜索回调1() {
            public void 匹配到文件名(String f, List<Integer> at) { hits.add("name " + new File(f).getName()); }
            public void 匹配到文本文件内容(String f, ArrayList<Long> at) { hits.add(new File(f).getName() + at); }
            public void 搜索完成() { }
        });
        Collections.sort(hits);
        assertEquals("[b.txt[8], big.txt[307204], name hello.md, x.txt[9]]", hits.toString());
    }

    /** Duplicates grouped by size then MD5, sorted by copy count (most first). */
    @Test
    public void duplicateFinderGroupsEqualFiles() throws Exception {
        File dir = tmp.getRoot();
        for (String n : new String[]{"a", "s/b", "c"}) MainRun.write(dir, n, "same");
        MainRun.write(dir, "d", "diff");
        MainRun.write(dir, "e", "ee");
        MainRun.write(dir, "f", "ee");
        FindDuplicateFiles finder = new FindDuplicateFiles();
        finder.排序方式 = FindDuplicateFiles.重复文件数量排序;
        重复文件结构[][] got = new 重复文件结构[1][];
        finder.查找(dir.toString(), new FindDuplicateFiles.FindCallback() {
            public void 查找重复文件完成排序(重复文件结构[] r) { got[0] = r; }
        });
        assertEquals(2, got[0].length);
        assertEquals(3, got[0][0].重复文件集合.size()); // most copies first
        assertFalse(got[0][0].重复文件集合.contains(new File(dir, "d")));
        assertEquals(2, got[0][1].重复文件集合.size());
    }

    /** File type read from magic bytes; MP4 rotation patched in place of the old matrix. */
    @Test
    public void fileTypeByMagicAndMp4Rotation() throws Exception {
        File dir = tmp.newFolder("t");
        Files.write(new File(dir, "pic").toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 0, 0, 0, 0, 0, 0, 0, 0});
        Files.write(new File(dir, "v.bin").toPath(), mp4(旋转视频_改元数据.没旋转));
        分析文件类型 a = new 分析文件类型();
        a.文件头信息分析文件类型(dir.toString());
        assertEquals("pic", a.png文件.get(0).getName());
        assertEquals("v.bin", a.mp4文件.get(0).getName());

        File out = new File(tmp.getRoot(), "r.mp4");
        旋转视频_改元数据.旋转视频(旋转视频_改元数据.左旋转90度, new File(dir, "v.bin").toString(), out.toString());
        assertArrayEquals(mp4(旋转视频_改元数据.左旋转90度), Files.readAllBytes(out.toPath()));
    }

    /** 文件字符串搜索 prints the name hits for 同步 under E:\其它\qq文件接收目录 and the timings. */
    @Test
    public void textSearchMain() throws Exception {
        MainRun.write(tmp.getRoot(), "E:\\其它\\qq文件接收目录/d/同步说明.txt", "x");
        String out = MainRun.run(tmp.getRoot(), "g.wj.工程.搜索文本文件.文件字符串搜索");
        assertTrue(out, out.contains("qq文件接收目录/d/同步说明.txt") && out.contains("遍历文件和目录的总数量：2"));
    }

    /** 旋转视频_改元数据 writes E:\未处理\fff4.mp4 turned right 90°. */
    @Test
    public void rotateMain() throws Exception {
        Files.write(new File(tmp.getRoot(), "E:\\未处理\\202311162349.mp4").toPath(), mp4(旋转视频_改元数据.没旋转));
        assertTrue(MainRun.run(tmp.getRoot(), "g.wj.工程.旋转视频_改元数据").contains("转换完成"));
        assertArrayEquals(mp4(旋转视频_改元数据.右旋转90度), Files.readAllBytes(new File(tmp.getRoot(), "E:\\未处理\\fff4.mp4").toPath()));
    }

    /** FileStringSearchThread's main prints nothing. FindDuplicateFiles prints one block per duplicate group. */
    @Test
    public void searchThreadAndDuplicateMains() throws Exception {
        assertEquals("", MainRun.run(tmp.getRoot(), "g.wj.project.filesearch.FileStringSearchThread"));
        for (String n : new String[]{"a", "b", "c/d"}) MainRun.write(tmp.getRoot(), "F:\\下载\\eg浏览器/" + n, "same");
        MainRun.write(tmp.getRoot(), "F:\\下载\\eg浏览器/e", "other");
        String out = MainRun.run(tmp.getRoot(), "g.wj.project.filesearch.FindDuplicateFiles");
        assertEquals(1, out.split("---------", -1).length - 1);
        assertTrue(out, out.startsWith("按大小分类完成\n时间："));
    }
}
