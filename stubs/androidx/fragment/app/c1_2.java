// Stand-in for a library on-complete listener (androidx.fragment.app.c1_2): ignores the finished task.
package androidx.fragment.app;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class c1_2 implements OnCompleteListener {
    @Override
    public void onComplete(Task task) {
    }
}
