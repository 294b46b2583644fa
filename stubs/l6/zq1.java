// Stand-in for Play Core's connection listener: kind 5 drops a finished request from the connection's pending list.
package l6;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zq1 implements OnCompleteListener {
    public final p8.n_2 connection;
    public final int kind;
    public final TaskCompletionSource source;

    public zq1(p8.n_2 connection, int kind, TaskCompletionSource source) {
        this.connection = connection;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void onComplete(Task task) {
        if (kind == 5) {
            synchronized (connection.f) {
                connection.e.remove(source);
            }
        }
    }
}
