package app.taskexec;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds the worker pool and the lazily made main-thread handler of {@link MainThreadExecutor}.
 */
public final class TaskDelegate {
    public final Object lock = new Object();
    public volatile Handler mainHandler;
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            // Daemon threads, so an idle pool never keeps the process alive.
            Thread thread = new Thread(r, "task-worker-" + count.getAndIncrement());
            thread.setDaemon(true);
            return thread;
        }
    });

    static Handler createHandler(Looper looper) {
        return new Handler(looper);
    }
}
