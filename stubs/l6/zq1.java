// Stand-in for Play Core's connection listener: kind 5 drops a finished request from the connection's pending list.
package l6;

import a7.TaskCompletionSource;

public final class zq1 implements a7.d_2 {
    public final p8.n_2 connection;
    public final int kind;
    public final TaskCompletionSource source;

    public zq1(p8.n_2 connection, int kind, TaskCompletionSource source) {
        this.connection = connection;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void c(a7.i_2 task) {
        if (kind == 5) {
            synchronized (connection.f) {
                connection.e.remove(source);
            }
        }
    }
}
