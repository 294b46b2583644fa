package app.handlers;

import android.os.CountDownTimer;

import java.util.Timer;
import java.util.TimerTask;

import listeners.DispatchRunnable;
import nikhil.widi.SplashActivityB;

/**
 * Ten-second countdown for {@link SplashActivityB}. When it finishes, a task runs on the
 * activity's UI thread two seconds later.
 */
public final class SplashCountDownTimer extends CountDownTimer {

    public final SplashActivityB activity;

    public SplashCountDownTimer(SplashActivityB activity) {
        // The countdown runs 10000 ms with a tick every 1000 ms. onTick is empty, so only onFinish
        // has any effect.
        super(10000, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long l) {
    }

    @Override
    public void onFinish() {
        final Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // activity, not this (the TimerTask), so DispatchRunnable can open the main screen.
                activity.runOnUiThread(new DispatchRunnable(1, activity));
                timer.cancel();
            }
        };
        // The task fires once, 2000 ms after the countdown ends, and then ends the Timer thread. It
        // runs on that thread, which is why runOnUiThread is used.
        timer.schedule(timerTask, 2000);
    }
}
