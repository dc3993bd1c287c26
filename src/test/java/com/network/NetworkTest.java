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
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** H17: GET, a Range, asynchronous GET and POST handing their text on, a download with its callback; POST with cookies, one 302; dictionary scan; "N kb/s". */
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

            String[] got = new String[2];
            Http get = new Http(s.url("/echo"));
            get.start异步请求(text(got, 0), "GET");
            new Http(s.url("/echo")).start异步请求POST(text(got, 1), "体".getBytes("UTF-8"));
            for (int i = 0; i < 250 && (got[0] == null || got[1] == null); i++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); }
            assertEquals("GET|null|", got[0]);
            assertEquals("POST|null|体", got[1]);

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

    private static NetworkRequest.StatusCallback text(String[] got, int i) {
        return new NetworkRequest.StatusCallback() {
            public void ok成功状态信息(String 消息, String 数据类型, Map<String, List<String>> 多消息头, int 状态码) { }
            public void ok成功(String 文字) { got[i] = 文字; }
            public void ok成功_数据为空() { got[i] = ""; }
            public void 失败() { got[i] = "失败"; }
            public void 失败(Exception e) { got[i] = "失败"; }
        };
    }
}
