package app.handlers;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import nikhil.widi.MainActivityClass;
import nikhil.widi.SplashActivityB;

/**
 * Ad callback for the splash screen: on a click it cancels the splash countdown and
 * launches {@link MainActivityClass}.
 */
public final class SplashSkipCallback extends AdListener {

    public final SplashActivityB activity;

    public SplashSkipCallback(SplashActivityB activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError errorAd) {
    }

    @Override
    public void onAdClicked() {
        // Cancelling first keeps the countdown's onFinish from also firing once MainActivityClass
        // is started.
        activity.countDownTimer.cancel();
        Context context = activity;
        context.startActivity(new Intent(context, MainActivityClass.class));
    }
}
