package app.net.download;

import static org.junit.Assert.*;

import common.MainRun;
import common.TestServer;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DownloadTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    TestServer server;

    @After
    public void stop() {
        server.close();
    }

    static void awaitCopy(File f) throws Exception {
        for (int i = 0; i < 250 && !(f.exists() && Arrays.equals(TestServer.DATA, Files.readAllBytes(f.toPath()))); i++) Thread.sleep(20);
        assertArrayEquals(TestServer.DATA, Files.readAllBytes(f.toPath()));
    }

    /** Both multi-thread downloaders, the ranged DownloadThread, UrlDownloader, DownloadUtils name parsing. */
    @Test
    public void downloadsAreExactCopies() throws Exception {
        server = new TestServer();
        String url = server.url("/dir/f.bin");
        File a = new File(tmp.getRoot(), "a"), b = new File(tmp.getRoot(), "b"), c = new File(tmp.getRoot(), "c");
        new com.network.requestframework.download.MultiThreadDownloader().多线程下载(url, 3, a.toString());
        new app.net.download.simple.MultiThreadDownloader().多线程下载(url, 3, b.toString());
        awaitCopy(a);
        awaitCopy(b);
        File wa = new File(tmp.getRoot(), "wa"), wb = new File(tmp.getRoot(), "wb"); // a server that ignores Range
        new com.network.requestframework.download.MultiThreadDownloader().多线程下载(server.url("/whole"), 3, wa.toString());
        new app.net.download.simple.MultiThreadDownloader().多线程下载(server.url("/whole"), 3, wb.toString());
        awaitCopy(wa);
        awaitCopy(wb);
        new UrlDownloader().同步请求下载(url, c.toString());
        assertArrayEquals(TestServer.DATA, Files.readAllBytes(c.toPath()));

        File p1 = new File(tmp.getRoot(), "p1"), p2 = new File(tmp.getRoot(), "p2");
        DownloadThread t1 = new DownloadThread(url, p1.toString(), 50000, 0, 1), t2 = new DownloadThread(url, p2.toString(), 50000, 0, 2);
        t1.start(); t2.start(); t1.join(); t2.join();
        assertArrayEquals(Arrays.copyOfRange(TestServer.DATA, 0, 50000), Files.readAllBytes(p1.toPath()));
        assertArrayEquals(Arrays.copyOfRange(TestServer.DATA, 50000, 100000), Files.readAllBytes(p2.toPath()));
        assertEquals(50000, t2.getDownLength());
        File p3 = new File(tmp.getRoot(), "p3"); // a resume keeps the bytes saved before
        Files.write(p3.toPath(), Arrays.copyOfRange(TestServer.DATA, 50000, 60000));
        DownloadThread t3 = new DownloadThread(url, p3.toString(), 50000, 10000, 2);
        t3.start(); t3.join();
        assertArrayEquals(Arrays.copyOfRange(TestServer.DATA, 50000, 100000), Files.readAllBytes(p3.toPath()));
        assertEquals("f.bin", com.network.requestframework.download.DownloadUtils.解析文件名称(url));
    }

    /** ResourceDownloader saves the address given as its argument to D:/疼询/xx.txt. */
    @Test
    public void resourceDownloaderMain() throws Exception {
        server = new TestServer();
        new File(tmp.getRoot(), "D:/疼询").mkdirs();
        MainRun.run(tmp.getRoot(), "app.net.download.simple.ResourceDownloader", server.url("/f"));
        assertArrayEquals(TestServer.DATA, Files.readAllBytes(new File(tmp.getRoot(), "D:/疼询/xx.txt").toPath()));
    }
}
