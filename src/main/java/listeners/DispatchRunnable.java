package listeners;

import android.content.Intent;

import nikhil.widi.MainActivityClass;
import nikhil.widi.SplashActivityB;

/**
 * Runnable whose action depends on kind: 1 opens the main screen from a SplashActivityB and
 * finishes it; other kinds do nothing.
 */
public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 1) {
            SplashActivityB activity = (SplashActivityB) target;
            activity.startActivity(new Intent(activity, MainActivityClass.class));
            activity.finish();
        }
    }
}
