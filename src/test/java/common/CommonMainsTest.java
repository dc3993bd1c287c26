package common;

import static org.junit.Assert.*;

import common.thread.ThreadPool;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CommonMainsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** The shared pool runs eight tasks at once. */
    @Test
    public void threadPoolRunsTasks() throws Exception {
        CountDownLatch started = new CountDownLatch(8), release = new CountDownLatch(1);
        for (int i = 0; i < 8; i++) ThreadPool.执行线程(() -> {
            started.countDown();
            try { release.await(); } catch (InterruptedException e) { }
        });
        assertTrue(started.await(5, TimeUnit.SECONDS));
        release.countDown();
    }

    /** DemoMain prints 哈哈哈哈哈哈:254. common.test.DemoMain prints 100 Fibonacci terms, exact past F(92). */
    @Test
    public void demoMains() throws Exception {
        assertEquals("哈哈哈哈哈哈:254\n", MainRun.run(tmp.getRoot(), "DemoMain"));
        String[] lines = MainRun.run(tmp.getRoot(), "common.test.DemoMain").split("\n");
        assertEquals(97, lines.length);
        assertEquals("0 1 1 2 ", lines[0]);
        assertEquals("7540113804746346429 ", lines[89]);
        assertEquals("218922995834555169026 ", lines[96]);
    }
}
