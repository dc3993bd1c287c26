package common.file.process;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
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
}
