/*
 * A lazily created singleton that posts runnables to the main thread through a handler it builds
 * on first use, and a static Executor that forwards work to the singleton's delegate executor.
 */
package app.taskexec;

import android.os.Looper;

import java.util.concurrent.Executor;

import tasks.BaseTaskExecutor;

public final class MainThreadExecutor extends BaseTaskExecutor {
    public static volatile MainThreadExecutor instance;
    public TaskDelegate delegate = new TaskDelegate();
    public static final Executor executor = new Executor() {
        @Override
        public final void execute(Runnable command) {
            getInstance().delegate.executor.execute(command);
        }
    };

    public final void postToMainThread(Runnable runnable) {
        TaskDelegate delegate = this.delegate;
        // Lazily create the main-thread handler under the delegate's lock.
        if (delegate.mainHandler == null) {
            synchronized (delegate.lock) {
                if (delegate.mainHandler == null) {
                    delegate.mainHandler = TaskDelegate.createHandler(Looper.getMainLooper());
                }
            }
        }
        delegate.mainHandler.post(runnable);
    }

    public static MainThreadExecutor getInstance() {
        if (instance != null)
            return instance;

        // The volatile field and this lock together ensure that threads calling first at the same
        // time all get the one same instance.
        synchronized (MainThreadExecutor.class) {
            if (instance == null) {
                instance = new MainThreadExecutor();
            }
            return instance;
        }
    }
}
