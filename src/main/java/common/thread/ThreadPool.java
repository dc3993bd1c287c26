package common.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池
 */
public class ThreadPool {
    /**
     * Shared by all instances and created at class load with exactly 8 threads.
     */
    public static final ExecutorService pool = Executors.newFixedThreadPool(8);

    public ThreadPool() {
    }

    // 参数未使用，线程数固定为8
    public ThreadPool(int threadCount) {
    }

    public static void 执行线程(Runnable runnable) {
        pool.execute(runnable);
    }
}
