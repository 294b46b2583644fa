/*
 * Shows a newly loaded native ad on the splash screen: it inflates the native ad layout, has the
 * splash activity fill that view with the ad's content, and makes the view the only child of the
 * ad placeholder frame.
 */
package app.handlers;

import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import nikhil.widi.R;
import nikhil.widi.SplashActivityB;

public final class NativeAdPlaceholderListener implements NativeAd.OnNativeAdLoadedListener {
    public final SplashActivityB activity;

    public NativeAdPlaceholderListener(SplashActivityB splashActivityB) {
        this.activity = splashActivityB;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        SplashActivityB splashActivityB = this.activity;
        int requestCode = SplashActivityB.REQUEST_CODE;
        FrameLayout frameLayout = (FrameLayout)splashActivityB.findViewById(R.id.fl_adplaceholder);
        NativeAdView nativeAdView = (NativeAdView)splashActivityB.getLayoutInflater().inflate(R.layout.layout_native_ad_splash, null);
        try {
            splashActivityB.populateNativeAdView(nativeAdView, nativeAd);
        }
        catch (Exception exception) {
            // 8 is View.GONE, so a fill failure hides the whole placeholder; the view is still
            // attached below but is not seen.
            frameLayout.setVisibility(8);
        }
        // Clearing first leaves only the latest ad view in the frame when more than one ad loads.
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAdView);
    }
}
