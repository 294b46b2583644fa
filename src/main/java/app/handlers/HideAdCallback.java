package app.handlers;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import nikhil.widi.MainActivityClass;

/**
 * Ad callback for the main screen: hides the native ad views when loading fails with an error.
 */
public final class HideAdCallback extends AdListener {

    public final MainActivityClass activity;

    public HideAdCallback(MainActivityClass activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError errorAd) {
        // The card and its spacer are hidden together, the same pair NativeAdLoadedListener hides
        // when populating fails.
        activity.binding.nativeAdCard.setVisibility(View.GONE);
        activity.binding.nativeAdSpace.setVisibility(View.GONE);
    }
}
