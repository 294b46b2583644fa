package tasks;

/**
 * Runs small jobs on the app's main thread.
 */
public abstract class BaseTaskExecutor {
    public abstract void postToMainThread(Runnable runnable);
}
