package common.file.process;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import 通用.文件.输入流工具;
import 通用.文件.文件处理.结构.文件信息;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileHandlerTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void copiesATreeAndKeepsAClashUnderANewName() throws Exception {
        File src = tmp.newFolder("a");
        new File(src, "b").mkdirs();
        Files.write(new File(src, "b/c.txt").toPath(), "hello".getBytes());
        File dest = tmp.newFolder("x");
        FileHandler handler = new FileHandler();
        handler.复制文件(Arrays.asList(src), dest);
        assertEquals("hello", new String(Files.readAllBytes(new File(dest, "a/b/c.txt").toPath())));

        handler.复制文件(new File(src, "b/c.txt"), new File(dest, "a/b"));
        assertEquals(2, new File(dest, "a/b").list().length);
    }

    /** Traversal calls back per entry; move and delete change the disk. */
    @Test
    public void traversesMovesAndDeletes() throws Exception {
        File src = tmp.newFolder("m");
        Files.write(new File(src, "x.txt").toPath(), "x".getBytes());
        new File(src, "d").mkdir();
        FileHandler handler = new FileHandler();
        List<String> seen = new ArrayList<>();
        handler.遍历2(src, f -> seen.add(f.getName()));
        seen.sort(null);
        assertEquals("[d, x.txt]", seen.toString());

        File dest = tmp.newFolder("to");
        handler.移动文件(src, dest); // an existing folder takes the source's entries
        assertTrue(new File(dest, "x.txt").exists() && new File(dest, "d").isDirectory());
        assertFalse(new File(src, "x.txt").exists());
        handler.删除文件(dest);
        assertFalse(dest.exists());
    }

    /** Size text, MD5 compare, a free name beside a taken one, save/read, line reader, file record. */
    @Test
    public void fileUtilities() throws Exception {
        assertEquals("1.0KB", FileUtils.获取文件大小(1024));
        File a = tmp.newFile("a.txt");
        assertTrue(FileUtils.保存字符串("中文", "UTF-8", a.toString()));
        assertEquals("中文", FileUtils.读文件字符串(a.toString(), "UTF-8"));
        File b = tmp.newFile("b.txt");
        Files.write(b.toPath(), "中文".getBytes("UTF-8"));
        assertTrue(FileUtils.如果两个文件相同(a, b));
        Files.write(b.toPath(), "中文长".getBytes("UTF-8")); // a longer or missing second file differs
        assertFalse(FileUtils.如果两个文件相同(a, b));
        assertFalse(FileUtils.如果两个文件相同(a, new File(tmp.getRoot(), "missing")));
        assertEquals(new File(tmp.getRoot(), "0a.txt"), FileUtils.新文件避开重名(a));
        assertEquals("txt", FileUtils.获取扩展名("x.txt"));
        java.io.InputStream lines = new java.io.ByteArrayInputStream("l1\nl2\nl3".getBytes());
        assertEquals("l1", 输入流工具.读取一行(lines));
        assertEquals("l2", 输入流工具.读取一行(lines)); // the next call goes on after the first line
        文件信息 info = new 文件信息();
        info.设置信息(a);
        assertEquals(6, info.文件大小);
        assertEquals("a.txt", info.文件名);
    }

    /** Moves a tree into a folder that already has the same-named folder, overwriting. */
    @Test
    public void moveOverwritesIntoAnExistingFolder() throws Exception {
        File src = tmp.newFolder("s", "d");
        Files.write(new File(src, "x.txt").toPath(), "new".getBytes());
        File dest = tmp.newFolder("t", "d");
        Files.write(new File(dest, "x.txt").toPath(), "old".getBytes());
        FileHandler handler = new FileHandler();
        List<FileHandler.FileInfo2Struct> ops = handler.批量扫描文件处理移动复制到其他目录操作(Arrays.asList(src));
        handler.批量扫描比对目标目录是否重名(ops, dest.getParent());
        ops.get(0).操作类型 = FileHandler.FileInfo2Struct.覆盖;
        handler.集合批量处理文件移动操作(ops);
        assertEquals("new", new String(Files.readAllBytes(new File(dest, "x.txt").toPath())));
    }

    /** Moves a tree to a new place: every file arrives and nothing is reported as failed. */
    @Test
    public void movesATreeToANewPlace() throws Exception {
        File src = tmp.newFolder("s", "d");
        Files.write(new File(src, "x.txt").toPath(), "x".getBytes());
        new File(src, "e").mkdir();
        Files.write(new File(src, "e/y.txt").toPath(), "y".getBytes());
        File dest = tmp.newFolder("t");
        FileHandler handler = new FileHandler();
        List<File> failed = new ArrayList<>();
        handler.回调指针 = new FileHandler.FileHandlerCallback() {
            @Override
            public void 处理失败2(File 原文件, File 目标文件, int 失败处理方法) {
                failed.add(原文件);
            }
        };
        List<FileHandler.FileInfo2Struct> ops = handler.批量扫描文件处理移动复制到其他目录操作(Arrays.asList(src));
        handler.批量扫描比对目标目录是否重名(ops, dest.toString());
        handler.集合批量处理文件移动操作(ops);
        assertEquals("[]", failed.toString());
        assertTrue(new File(dest, "d/x.txt").isFile() && new File(dest, "d/e/y.txt").isFile());
        assertFalse(src.exists());
        Files.write(new File(tmp.newFolder("s", "d"), "x.txt").toPath(), "x".getBytes());
        ops = handler.批量扫描文件处理移动复制到其他目录操作(Arrays.asList(src));
        handler.批量扫描比对目标目录是否重名(ops, dest.toString());
        ops.get(0).操作类型 = FileHandler.FileInfo2Struct.自动重新命名; // the folder clashes and gets a new name
        handler.集合批量处理文件移动操作(ops);
        assertEquals("[]", failed.toString());
        assertFalse(src.exists());
    }

    /** Deleting one plain file reports no failure. */
    @Test
    public void deletesAPlainFileWithoutAFailure() throws Exception {
        File f = tmp.newFile("p.txt");
        FileHandler handler = new FileHandler();
        List<String> failed = new ArrayList<>();
        handler.回调指针 = new FileHandler.FileHandlerCallback() {
            @Override
            public void 处理失败(String 文件) {
                failed.add(文件);
            }
        };
        handler.删除文件(f);
        assertFalse(f.exists());
        assertEquals("[]", failed.toString());
    }

    /** A stopped search leaves nothing behind for the next search on the same handler. */
    @Test
    public void searchAfterAStopSeesOnlyItsOwnFiles() throws Exception {
        File first = tmp.newFolder("first", "a");
        Files.write(new File(first, "a1.txt").toPath(), "a".getBytes());
        File second = tmp.newFolder("second");
        Files.write(new File(second, "b.txt").toPath(), "b".getBytes());
        FileHandler handler = new FileHandler();
        handler.遍历2(first.getParentFile(), f -> handler.停止搜索 = true);
        List<String> seen = new ArrayList<>();
        handler.遍历2(second, f -> seen.add(f.getName()));
        assertEquals("[b.txt]", seen.toString());
    }
}
