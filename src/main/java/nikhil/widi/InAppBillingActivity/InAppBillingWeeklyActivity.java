/*
 * Paywall screen for a weekly subscription. On creation it starts loaders whose callbacks fill the
 * FAQ and feedback lists, wires the close and purchase buttons, and connects a Play Billing client
 * through WeeklyBillingSetupListener. Purchase results come back through onPurchasesUpdated. A
 * purchased or already-owned item marks premium in preferences, enables the widget and restarts
 * the app from its launcher activity. While visible, the screen listens for CountDownTimerService
 * broadcasts and closes when the countdown finishes. It also stops that service when destroyed.
 */
package nikhil.widi.InAppBillingActivity;

import adapters.FaqAdapter;
import adapters.FeedbackAdapter;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import callbacks.FaqListener;
import callbacks.FeedbackListener;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;

import databinding.ActivityInAppBillingWeeklyBinding;

import faq.FaqLoader;

import feedback.FeedbackLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import listeners.CloseButtonClickListener;
import listeners.GoPremiumClickListener;
import app.listeners.MiscHelper;
import app.listeners.WeeklyBillingSetupListener;

import models.FaqItem;
import models.FeedbackItem;

import nikhil.widi.HelperClass.CountDownTimerService;
import nikhil.widi.HelperClass.ScreencastWidget;
import nikhil.widi.R;

import rating.GridSpacingItemDecoration;
import rating.PrefsHelper;

public class InAppBillingWeeklyActivity extends AppCompatActivity implements FeedbackListener, FaqListener, PurchasesUpdatedListener {

    public ActivityInAppBillingWeeklyBinding binding;

    public final InAppBillingWeeklyActivity activityHost = this;
    public final InAppBillingWeeklyActivity activityOwner = this;

    public BillingClient billingClient;
    public SkuDetails weeklySku, weeklySku2;

    public final TimerTickReceiver timerReceiver = new TimerTickReceiver();

    public String weeklyPrice;
    public String weeklyPrice2;


    /**
     * Tick broadcasts are ignored; only the finish extra closes the screen, which ends the offer
     * when the countdown runs out.
     */
    public class TimerTickReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean countdownFinished = intent.getBooleanExtra("countdown_finished", false);
            if (countdownFinished) {
                activityOwner.runOnUiThread(() -> {
                    finish();
                });
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityInAppBillingWeeklyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        /* Go fullscreen unless the status bar is taller than the standard 24dp */
        int resourceId = activityHost.getResources().getIdentifier("status_bar_height", "dimen", "android");

        int statusHeight = 0;
        if (resourceId > 0) {
            statusHeight = activityHost.getResources().getDimensionPixelSize(resourceId);
        }

        // The standard 24dp height converted to pixels as 24 × densityDpi / 160. For example, at
        // 440 dpi this is 24 × 2.75 = 66 px.
        int statusHeightDp = Math.round(24 * (Resources.getSystem().getDisplayMetrics().densityDpi / 160f));

        // A status bar taller than 24dp, such as one around a display cutout, keeps the window out
        // of fullscreen. Only one of 66 px or less switches to fullscreen.
        if (statusHeight > statusHeightDp) {
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // The returned instance is not kept; the call only makes sure analytics is initialised for
        // this context.
        FirebaseAnalytics.getInstance(InAppBillingWeeklyActivity.this);

        List<FaqItem> faq = new ArrayList<>();
        // The loader fills the list and calls back onFaqsLoaded with it, because this activity is
        // passed as the listener. The cast holds because the object really is an ArrayList.
        new FaqLoader(activityHost, this, (ArrayList<FaqItem>) faq).load();

        List<FeedbackItem> feedback = new ArrayList<>();
        new FeedbackLoader(activityHost, this, (ArrayList<FeedbackItem>) feedback).load();

        binding.flIapCloseBtn.setOnClickListener(new CloseButtonClickListener(this));

        binding.cvGoPremiumNowBtn.setOnClickListener(new GoPremiumClickListener(this));

        // The Play Billing library requires enablePendingPurchases before build. setListener
        // routes every purchase result to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(InAppBillingWeeklyActivity.this).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new WeeklyBillingSetupListener(this));
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        // A successful response with a null list does nothing.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {

            for (Purchase purchase : purchases) {

                // Purchases in the PENDING state fall through both checks, so premium is granted
                // only once payment has completed.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    grantPremium();
                }

                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    // Play refunds purchases that are left unacknowledged for three days, so each
                    // new purchase is acknowledged here. The result goes to MiscHelper.
                    if (!purchase.isAcknowledged()) {

                        AcknowledgePurchaseParams.Builder acknowledgeParamsBuilder = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken());
                        AcknowledgePurchaseParams acknowledgeParams = acknowledgeParamsBuilder.build();

                        billingClient.acknowledgePurchase(acknowledgeParams, new MiscHelper());
                    }
                }
            }

        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.d("InAppBilling", "USER_CANCELED Invoked");
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // An already-owned subscription is treated the same as a new purchase, but no
            // acknowledgement is sent.
            grantPremium();
        } else {
            Log.d("InAppBilling", "Other Error Invoked");
        }
    }

    public void grantPremium() {
        // Other screens can read the "is_premium_active" preference to decide premium access.
        PrefsHelper.putBooleanPref(activityHost, "is_premium_active", true);
        Toast.makeText(activityHost, InAppBillingWeeklyActivity.this.getString(R.string.you_are_subscribed), Toast.LENGTH_SHORT).show();

        ComponentName provider = new ComponentName(getApplicationContext(), ScreencastWidget.class);
        // Turns on the widget provider component. DONT_KILL_APP keeps the process alive while the
        // component state changes.
        getApplicationContext().getPackageManager().setComponentEnabledSetting(provider, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

        Intent intent = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(getBaseContext().getPackageName());
        // requireNonNull throws if the package has no launcher intent.
        Objects.requireNonNull(intent).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // CLEAR_TOP and NEW_TASK start a fresh launcher activity, and finishAffinity then closes
        // this task's activities so the app reopens in its premium state.
        finishAffinity();
    }

    @Override
    public void onFaqsLoaded(ArrayList<FaqItem> faqList) {
        FaqAdapter faqAdapter = new FaqAdapter(activityHost, faqList);
        binding.rvFaq.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        binding.rvFaq.setHasFixedSize(true);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activityHost.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // The screen diagonal in inches picks the item spacing. For example, 1080×2340 px at 400
        // dpi on both axes gives 2.7 and 5.85 inches, so the diagonal is √(7.29 + 34.22) ≈ 6.44,
        // and the larger value 25 is used.
        float yInches = displayMetrics.heightPixels / displayMetrics.ydpi;
        float xInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        double diagonalInches = Math.sqrt(Math.pow(xInches, 2) + Math.pow(yInches, 2));
        if (diagonalInches < 5) {
            binding.rvFaq.addItemDecoration(new GridSpacingItemDecoration(15, 1));
        } else {
            binding.rvFaq.addItemDecoration(new GridSpacingItemDecoration(25, 1));
        }
        binding.rvFaq.setAdapter(faqAdapter);
    }

    @Override
    public void onFeedbackLoaded(ArrayList<FeedbackItem> feedbackList) {
        FeedbackAdapter feedbackAdapter = new FeedbackAdapter(activityHost, feedbackList);
        // Feedback cards scroll sideways, unlike the vertical FAQ list, and use the same diagonal
        // rule for spacing.
        binding.rvFeedback.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvFeedback.setHasFixedSize(true);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activityHost.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        float yInches = displayMetrics.heightPixels / displayMetrics.ydpi;
        float xInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        double diagonalInches = Math.sqrt(Math.pow(xInches, 2) + Math.pow(yInches, 2));
        if (diagonalInches < 5) {
            binding.rvFeedback.addItemDecoration(new GridSpacingItemDecoration(15, 0));
        } else {
            binding.rvFeedback.addItemDecoration(new GridSpacingItemDecoration(25, 0));
        }
        binding.rvFeedback.setAdapter(feedbackAdapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registering in onResume and unregistering here means countdown broadcasts are handled
        // only while the screen is in the foreground.
        unregisterReceiver(timerReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerReceiver(timerReceiver, new IntentFilter("com.example.backgroundtimercount"));
    }

    @Override
    public void onStop() {
        try {
            // The receiver has normally been removed in onPause already, so this second unregister
            // throws IllegalArgumentException, which is caught and logged.
            unregisterReceiver(timerReceiver);
        } catch (Exception e) {
            Log.d("InAppBillingActivityB", "Exception: " + e);
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown together with the screen. The remaining time is already saved in
        // preferences by each tick.
        stopService(new Intent(this, CountDownTimerService.class));
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
