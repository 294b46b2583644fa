package app.handlers;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import nikhil.widi.MainActivityClass;
import nikhil.widi.R;

/**
 * Native ad loaded callback for the main screen. On each ad load it inflates a
 * fresh {@link NativeAdView} and populates it (delegating to
 * {@link MainActivityClass#populateNativeAdView(NativeAdView, NativeAd)}), hiding the
 * ad views if that fails, then swaps it into the ad placeholder frame.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final MainActivityClass mainActivity;

    public NativeAdLoadedListener(MainActivityClass mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        final MainActivityClass activity = mainActivity;
        FrameLayout adContainer = activity.findViewById(R.id.fl_adplaceholder);
        // A new view is inflated for every load. With a null parent its root layout params are not
        // applied.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.layout_native_ad_main, null);

        try {
            // Any exception from populating is caught here, so the loading view below is still
            // hidden.
            activity.populateNativeAdView(adView, nativeAd);
            activity.binding.nativeAdCard.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            activity.binding.nativeAdCard.setVisibility(View.GONE);
            activity.binding.nativeAdSpace.setVisibility(View.GONE);
        }

        activity.binding.loadingLayout.loadingView.setVisibility(View.GONE);
        // Clearing first leaves exactly one ad view in the frame after each load.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }
}
