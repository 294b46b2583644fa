package app.handlers;

import android.content.Context;
import android.content.Intent;

import nikhil.widi.MainActivityClass;
import nikhil.widi.SplashActivityB;

/**
 * Ad callback for the splash screen: on r0 it cancels the splash countdown and
 * launches {@link MainActivityClass}.
 */
public final class SplashSkipCallback extends c5.c_2 {

    public final SplashActivityB activity;

    public SplashSkipCallback(SplashActivityB activity) {
        this.activity = activity;
    }

    @Override
    public void d(c5.j_2 errorAd) {
    }

    @Override
    public void r0() {
        // Cancelling first keeps the countdown's onFinish from also firing once MainActivityClass
        // is started.
        activity.countDownTimer.cancel();
        Context context = activity;
        context.startActivity(new Intent(context, MainActivityClass.class));
    }
}
