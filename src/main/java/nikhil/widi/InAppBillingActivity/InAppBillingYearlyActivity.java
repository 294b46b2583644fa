/*
 * Shows the yearly premium purchase screen: it inflates its layout, goes fullscreen when no notch
 * is detected, fills the feedback and FAQ lists when their loaders call back, and wires the plan
 * buttons to listeners that receive this activity. A BillingClient is created with this activity
 * as its purchase listener and connected through a setup listener. Completed or already-owned
 * purchases store a premium flag, enable the widget receiver and relaunch the app. While resumed,
 * a receiver waits for the countdown broadcast and runs the discount update on the UI thread, and
 * destroying the activity stops the countdown service.
 */
package nikhil.widi.InAppBillingActivity;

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
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BillingRouteClickListener;
import app.listeners.MiscHelper;
import app.listeners.NavigationClickListener;
import app.listeners.PlanSelectClickListener;
import app.listeners.SubscriptionClickListener;
import app.listeners.YearlyBillingSetupListener;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;

import adapters.FaqAdapter;
import adapters.FeedbackAdapter;

import callbacks.FaqListener;
import callbacks.FeedbackListener;

import models.FaqItem;
import models.FeedbackItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import feedback.FeedbackLoader;

import databinding.YearlyBillingBinding;

import nikhil.widi.HelperClass.CountDownTimerService;
import nikhil.widi.HelperClass.ScreencastWidget;
import nikhil.widi.R;

import faq.FaqLoader;

import rating.GridSpacingItemDecoration;
import rating.PrefsHelper;

import navigation.PageClickListener;

import updaters.YearlyDiscountUpdater;

public class InAppBillingYearlyActivity extends AppCompatActivity implements FeedbackListener, FaqListener, PurchasesUpdatedListener {

    /**
     * Three public aliases for this same instance, handed to loaders, adapters and the countdown
     * receiver.
     */
    public final InAppBillingYearlyActivity activity = this;
    public final InAppBillingYearlyActivity self = this;
    public final InAppBillingYearlyActivity activityHost = this;

    /**
     * The expression evaluates to 0.
     */
    public static final int DEFAULT_INDEX = (24 - 4 - 19 - 1);

    public YearlyBillingBinding binding;

    public BillingClient billingClient;
    /**
     * These SkuDetails and the text fields below are public and never assigned inside this class.
     */
    public SkuDetails firstSkuDetails, secondSkuDetails, firstYearlySku, secondYearlySku;

    public String firstText, secondText, firstYearlyText, secondYearlyText;

    /**
     * Read once from the launching intent; it controls both the close button and whether back
     * navigation works.
     */
    public Boolean isWidgetBilling;

    public Integer state = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = YearlyBillingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // If the platform resource is missing, the id is 0, the height becomes 0 and no notch is
        // assumed.
        int statusBarId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = statusBarId > 0 ? activity.getResources().getDimensionPixelSize(statusBarId) : 0;
        // A status bar taller than 24dp is taken as a notch.
        boolean hasNotch = statusBarHeight
                > Math.round(Resources.getSystem().getDisplayMetrics().densityDpi / 160.0F * 24.0F);

        // At 480 dpi, 24dp is 480 / 160 * 24 = 72 px, so a status bar of 80 px counts as a notch
        // and the window stays non-fullscreen.
        if (!hasNotch) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // A missing extra gives false, the normal in-app entry.
        isWidgetBilling = getIntent().getBooleanExtra("widget_billing", false);

        // Launched from the widget, the screen hides its close button, and onBackPressed ignores
        // back presses too, so the user has no close path in either case.
        if (isWidgetBilling) {
            binding.flIapCloseBtn.setVisibility(View.GONE);
        }

        FirebaseAnalytics.getInstance(this);

        ArrayList yearlySkuList = new ArrayList<>();

        // The loader gets the activity as context and this as listener, so results return through
        // onFaqsLoaded; the feedback loader below returns through onFeedbackLoaded.
        new FaqLoader(activity, this, yearlySkuList).load();

        ArrayList lifetimeSkuList = new ArrayList<>();

        new FeedbackLoader(activity, this, lifetimeSkuList).load();

        binding.flIapCloseBtn.setOnClickListener(new NavigationClickListener(this, 0));

        binding.flLifetimeBtn.setOnClickListener(new PlanSelectClickListener(this, 0));
        binding.flYearlyBtn.setOnClickListener(new BillingRouteClickListener(this, 0));

        binding.flLifetimeBtn2.setOnClickListener(new SubscriptionClickListener(this, 0));

        // Both yearly buttons get the same listener type and argument.
        binding.flYearlyBtn2.setOnClickListener(new BillingRouteClickListener(this, 0));

        binding.cvGoPremiumNowBtn.setOnClickListener(new PageClickListener(this, 1));

        // Passing this as the purchases listener routes every purchase result to
        // onPurchasesUpdated.
        billingClient = new BillingClient(true, this, this);

        // The connection is asynchronous; YearlyBillingSetupListener receives the activity to act
        // once setup finishes.
        billingClient.startConnection(new YearlyBillingSetupListener(this));
    }

    @Override
    public final void onFeedbackLoaded(ArrayList<FeedbackItem> viewItems) {
        FeedbackAdapter feedbackAdapter = new FeedbackAdapter(activity, viewItems);
        binding.rvFeedback.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        binding.rvFeedback.setHasFixedSize(true);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Pixels divided by dpi gives inches; for 1080 x 2340 at 400 dpi the sides are 2.7 and
        // 5.85 inches, a diagonal of about 6.44, so spacing is 25.
        double widthSquared = Math.pow(metrics.widthPixels / metrics.xdpi, 2.0);
        // Screens under 5 inches diagonal get the smaller spacing.
        int spacing = Math.sqrt(Math.pow(metrics.heightPixels / metrics.ydpi, 2.0) + widthSquared) < 5.0 ? 15 : 25;
        // A new decoration is added on each call, alongside any already attached.
        binding.rvFeedback.addItemDecoration(new GridSpacingItemDecoration(spacing, RecyclerView.HORIZONTAL));
        binding.rvFeedback.setAdapter(feedbackAdapter);
    }

    @Override
    public final void onFaqsLoaded(ArrayList<FaqItem> faqItems) {
        FaqAdapter faqAdapter = new FaqAdapter(activity, faqItems);
        binding.rvFaq.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        binding.rvFaq.setHasFixedSize(true);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        double widthSquared = Math.pow(metrics.widthPixels / metrics.xdpi, 2.0);
        // Screens under 5 inches diagonal get the smaller spacing.
        int spacing = Math.sqrt(Math.pow(metrics.heightPixels / metrics.ydpi, 2.0) + widthSquared) < 5.0 ? 15 : 25;
        // Same spacing rule as the feedback list, applied vertically.
        binding.rvFaq.addItemDecoration(new GridSpacingItemDecoration(spacing, RecyclerView.VERTICAL));
        binding.rvFaq.setAdapter(faqAdapter);
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Response codes: 0 = OK, 1 = user canceled, 7 = item already owned.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null)
        {
            // Pending or other non-purchased states are skipped entirely.
            for (Purchase purchase : list) {

                // A completed purchase unlocks premium.

                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    activatePremium();
                }


                // activatePremium has already run for this purchase; it returns after starting the
                // relaunch, so the acknowledgement below is still sent.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                    // Acknowledge the purchase if it has not been yet.

                    if (!purchase.isAcknowledged()) {
                        AcknowledgePurchaseParams.Builder builder = new AcknowledgePurchaseParams.Builder();
                        builder.purchaseToken = purchase.getPurchaseToken();
                        AcknowledgePurchaseParams acknowledgeParams = builder.build();

                        // Acknowledgement runs asynchronously, with MiscHelper receiving its
                        // result.
                        billingClient.acknowledgePurchase(acknowledgeParams, new MiscHelper());
                    }
                }
            }
        }
        else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED)
        {
            Log.d("InAppBilling", "USER_CANCELED Invoked");
        }
        else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)
        {
            // An already-owned item activates premium without acknowledging anything.
            activatePremium();
        }
        else
        {
            Log.d("InAppBilling", "Other Error Invoked");
        }
    }

    /**
     * Static helper that finishes the given activity and plays the slide animation only while the
     * "is_app_launched" preference is false.
     */
    public static void finishWithAnimation(InAppBillingYearlyActivity activity) {
        activity.finish();

        if (!PrefsHelper.getBooleanPref(activity.activity, "is_app_launched")) {
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Stores the premium flag first so the relaunched app reads it, then enables the widget and
     * restarts.
     */
    public final void activatePremium()
    {
        PrefsHelper.putBooleanPref(activity, "is_premium_active", Boolean.TRUE);
        Toast.makeText(activity, getString(R.string.you_are_subscribed), Toast.LENGTH_SHORT)
                .show();

        // Enable the widget now that premium is active.
        PackageManager pm = getApplicationContext().getPackageManager();
        ComponentName receiver = new ComponentName(getApplicationContext(), ScreencastWidget.class);
        // DONT_KILL_APP keeps the process alive while the component state changes.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        //Restarting entire app.

        Intent i = getBaseContext().getPackageManager().
                getLaunchIntentForPackage(getBaseContext().getPackageName());

        // Throws if the package has no launch activity, stopping the restart.
        Objects.requireNonNull(i);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(i);
        // Closes every activity in this task so only the freshly launched one remains.
        finishAffinity();
    }

    @Override
    public final void onBackPressed() {
        // In widget mode back presses are swallowed and the screen stays open.
        if (!isWidgetBilling) {
            super.onBackPressed();

            if (!PrefsHelper.getBooleanPref(activity, "is_app_launched")) {
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        }
    }

    @Override
    public final void onDestroy() {

        // The countdown service is stopped with this screen so it does not keep running after the
        // offer page is gone.
        Intent backgroundTimerService = new Intent(this, CountDownTimerService.class);
        stopService(backgroundTimerService);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();

        IntentFilter intentFilter = new IntentFilter("com.example.backgroundtimercount");
        // Registered on each resume and unregistered in onPause, so broadcasts arrive only while
        // the screen is in front.
        registerReceiver(countdownReceiver, intentFilter);
    }

    @Override
    public final void onPause() {
        super.onPause();
        unregisterReceiver(countdownReceiver);
    }

    @Override
    public final void onStop() {
        try {
            // onPause has already unregistered the receiver by now, so this call is guarded and
            // any exception is only logged.
            unregisterReceiver(countdownReceiver);
        } catch (Exception ex) {
            Log.d("InAppBillingActivityB", "Exception: " + ex);
        }

        super.onStop();
    }

    public final BroadcastReceiver countdownReceiver  = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without the extra, or with it false, are ignored.
            if (intent.getBooleanExtra("countdown_finished", false)) {
                // The timer service reported that the countdown has ended.
                activity.runOnUiThread(new YearlyDiscountUpdater(1, self));
            }
        }
    };

}
