/*
 * Builds the main screen from its view binding, attaches the button handlers and starts three
 * asynchronous jobs in onCreate: a native ad load, an update-info query handled by
 * UpdateAndPremiumHandler, and an UpdateChecker. onResume runs the update-info query again through
 * AppLaunchRouter. onUpdateDownloaded reveals the restart bar. onBackPressed decides between
 * leaving and showing the rating dialog based on two preferences.
 */
package nikhil.widi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.handlers.AppLaunchRouter;
import app.handlers.DispatchClickListener;
import app.handlers.HideAdCallback;
import app.handlers.InAppUpdateListener;
import app.handlers.NativeAdLoadedListener;
import app.handlers.OpenScreenMirroringListener;
import app.handlers.OpenWebCastListener;
import app.handlers.OpenYoutubeListener;
import app.handlers.UpdateAndPremiumHandler;
import databinding.ActivityMainBinding;
import rating.PrefsHelper;
import rating.RatingDialogManager;
import rating.UpdateChecker;

/**
 * Main screen: the feature buttons, a native ad, in-app update prompts, the rating dialog on back
 * and the store version check.
 */
public class MainActivityClass extends AppCompatActivity {

    public ActivityMainBinding binding;
    /**
     * Set to this at the start of onCreate; it is null before that.
     */
    public Context context;
    public AppUpdateManager appUpdateManager;
    public InAppUpdateListener updateListener;
    public RatingDialogManager ratingDialogManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnScreenMirroring.setOnClickListener(new OpenScreenMirroringListener(this));
        binding.btnWebCast.setOnClickListener(new OpenWebCastListener(this));
        binding.btnYoutube.setOnClickListener(new OpenYoutubeListener(this));
        binding.btnSettings.setOnClickListener(view -> startActivity(new Intent(this, SettingsActivity.class)));

        // A stored value of "false" counts as no download date yet; in that case the current date
        // is recorded, so later launches skip this step.
        if (PrefsHelper.getStringPref(this, "app_download_date").equals("false")) {
            RatingDialogManager.recordDownloadDate(this);
        }
        ratingDialogManager = new RatingDialogManager();
        // The analytics instance is set right after construction, so it is in place before
        // onBackPressed can open the dialog.
        ratingDialogManager.analytics = FirebaseAnalytics.getInstance(this);

        // The native ad loads once per onCreate. NativeAdLoadedListener receives the loaded ad,
        // and HideAdCallback receives the ad's lifecycle events, such as a failed load.
        new AdLoader.Builder(this, "ca-app-pub-3940256099942544/2247696110")
                .forNativeAd(new NativeAdLoadedListener(this))
                .withAdListener(new HideAdCallback(this))
                .build()
                .loadAd(new AdRequest.Builder().build());

        // onResume uses appUpdateManager without a null check; this works because onCreate always
        // runs first and creates it here.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        updateListener = new InAppUpdateListener(this);
        // Only a successful query reaches the handler; a failed query adds no listener output.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateAndPremiumHandler(this));

        // Built only for what its constructor does; the instance is not kept.
        new UpdateChecker(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A flexible update downloaded while the app was away shows the restart bar.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppLaunchRouter(this));
    }

    @Override
    public void onBackPressed() {
        // Back leaves the screen only when never_rating is true or rating_submitted equals 1. Any
        // other value, including 0, shows the rating dialog instead and skips super, so the
        // activity stays open.
        if (PrefsHelper.getBooleanPref(this, "never_rating") || PrefsHelper.getIntPref(this, "rating_submitted") == 1) {
            super.onBackPressed();
        } else {
            ratingDialogManager.showRatingDialog(this, this);
        }
    }

    /** Shows the restart bar; its button completes the downloaded update. */
    public void onUpdateDownloaded() {
        // The click handler is attached when the bar is shown; kind 1 tells DispatchClickListener
        // which action the restart button runs.
        binding.btnRestart.setOnClickListener(new DispatchClickListener(this, 1));
        binding.restartBar.setVisibility(View.VISIBLE);
    }

    public static String getCurrentDate() {
        // The pattern uses an unpadded month and a 12-hour clock with no AM/PM marker, so 9:05 in
        // the morning and 9:05 in the evening format the same.
        return new SimpleDateFormat("dd/M/yyyy hh:mm:ss", Locale.getDefault()).format(new Date());
    }

    public void populateNativeAdView(NativeAdView adView, NativeAd nativeAd) {
        // Public entry point that delegates to the package-private static fill routine, so code
        // outside this class can call it through an instance.
        fillNativeAdView(adView, nativeAd);
    }

    /** Fills the headline, body and call-to-action views of a native ad layout. */
    static void fillNativeAdView(NativeAdView adView, NativeAd nativeAd) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
        // A null body is set to GONE and gives up its space, while a null call-to-action only
        // becomes INVISIBLE and keeps its space in the layout.
        body.setVisibility(nativeAd.getBody() == null ? View.GONE : View.VISIBLE);
        callToAction.setVisibility(nativeAd.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);
        // Each asset view is registered with the NativeAdView before setNativeAd is called last,
        // so the ads SDK ties the ad to these views.
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setNativeAd(nativeAd);
    }
}
