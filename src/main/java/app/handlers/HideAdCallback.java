package app.handlers;

import android.view.View;

import nikhil.widi.MainActivityClass;

/**
 * Ad callback for the main screen: hides the native ad views when d is called
 * with an error.
 */
public final class HideAdCallback extends c5.c_2 {

    public final MainActivityClass activity;

    public HideAdCallback(MainActivityClass activity) {
        this.activity = activity;
    }

    @Override
    public void d(c5.j_2 errorAd) {
        // The card and its spacer are hidden together, the same pair NativeAdLoadedListener hides
        // when populating fails.
        activity.binding.nativeAdCard.setVisibility(View.GONE);
        activity.binding.nativeAdSpace.setVisibility(View.GONE);
    }
}
