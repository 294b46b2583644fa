// Stand-in for Play Core's request starter: runs the request (no real service to bind).
package p8;

import com.google.android.gms.tasks.TaskCompletionSource;

public class i_2 implements Runnable {
    public final n_2 connection;
    public final TaskCompletionSource source;
    public final Runnable task;

    public i_2(n_2 connection, TaskCompletionSource source, Runnable task) {
        this.connection = connection;
        this.source = source;
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
