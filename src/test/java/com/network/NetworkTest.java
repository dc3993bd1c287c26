package com.network;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.network.request.framework.Http;
import com.network.request.framework.NetworkRequest;
import com.网络.网络相关工具;
import common.TestServer;
import common.network.HttpRequest;
import common.test.DictScanner;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** H17: GET, a Range, a download with its callback; POST with cookies, one 302; dictionary scan; "N kb/s". */
    @Test
    public void requestsReachTheLocalServer() throws Exception {
        try (TestServer s = new TestServer()) {
            assertArrayEquals(TestServer.DATA, new Http(s.url("/f")).getInputStream().readAllBytes());
            Http ranged = new Http(s.url("/f"));
            ranged.线程id = 2;
            ranged.下载长度 = 1000;
            assertArrayEquals(Arrays.copyOfRange(TestServer.DATA, 1000, 2000), ranged.getInputStream().readAllBytes());

            File f = new File(tmp.getRoot(), "d");
            boolean[] ok = new boolean[1];
            new Http(s.url("/f")).下载文件(f.toString(), new NetworkRequest.DownloadCallback() {
                public void 下载成功() { ok[0] = true; }
                public void 下载失败() { }
                public void 下载文字(String text) { }
            });
            for (int i = 0; i < 250 && !ok[0]; i++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); }
            assertTrue(ok[0]);
            assertArrayEquals(TestServer.DATA, Files.readAllBytes(f.toPath()));

            HttpRequest post = new HttpRequest(s.url("/echo"), "POST");
            post.cookie.put("a", "1");
            assertEquals("POST|a=1|体", post.post("体"));
            assertArrayEquals(TestServer.DATA, new HttpRequest(s.url("/r"), "GET").请求资源(s.url("/r")).readAllBytes());

            int before = s.hits.get();
            new DictScanner(s.url("/f"), tmp.newFile("dict").toString()).开始扫描();
            assertEquals(before + 1, s.hits.get());
        }
        assertTrue(网络相关工具.获取实时网速(RuntimeEnvironment.getApplication()).matches("-?\\d+ kb/s"));
    }
}
