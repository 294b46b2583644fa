/*
 * Shows the splash layout, starts a countdown timer and sends one native-ad request. The timer,
 * the native-ad listener and the ad listener each receive this activity. populateNativeAdView
 * passes an ad view and its ad to MainActivityClass.fillNativeAdView.
 */
package nikhil.widi;

import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.handlers.NativeAdPlaceholderListener;
import app.handlers.SplashCountDownTimer;
import app.handlers.SplashSkipCallback;

/**
 * Splash with a native ad: opens the main screen when its countdown ends or the ad is clicked.
 */
public class SplashActivityB extends AppCompatActivity {

    public static final int REQUEST_CODE = 0;

    /**
     * Holds the timer started in onCreate; it is public, so code holding this activity can reach
     * it.
     */
    public CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_b);

        // The timer starts before the ad request, so it runs whether or not an ad ever loads.
        countDownTimer = new SplashCountDownTimer(this);
        countDownTimer.start();

        // The builder attaches both listeners before build, and loadAd then sends a single request
        // built with default settings.
        new AdLoader.Builder(this, "ca-app-pub-3940256099942544/2247696110")
                .forNativeAd(new NativeAdPlaceholderListener(this))
                .withAdListener(new SplashSkipCallback(this))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Adds nothing of its own: adView and nativeAd go unchanged to the shared filler in
     * MainActivityClass.
     */
    public void populateNativeAdView(NativeAdView adView, NativeAd nativeAd) {
        MainActivityClass.fillNativeAdView(adView, nativeAd);
    }
}
