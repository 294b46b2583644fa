// Stand-in for Play Core's service connection: a main-looper handler, pending requests e under lock f, request count k.
package p8;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.android.gms.tasks.TaskCompletionSource;

public class n_2 {
    public final g_2 b = new g_2("ReviewService");
    public final List<TaskCompletionSource> e = new ArrayList<>();
    public final Object f = new Object();
    public final AtomicInteger k = new AtomicInteger();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public n_2(Context context) {
    }

    public Handler a() {
        return handler;
    }
}
