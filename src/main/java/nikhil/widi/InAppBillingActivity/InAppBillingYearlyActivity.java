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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BillingRouteClickListener;
import app.listeners.MiscHelper;
import app.listeners.NavigationClickListener;
import app.listeners.PlanSelectClickListener;
import app.listeners.SubscriptionClickListener;
import app.listeners.YearlyBillingSetupListener;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;

import adapters.FaqAdapter;
import adapters.FeedbackAdapter;

import callbacks.FaqListener;
import callbacks.FeedbackListener;

import base.ClickTarget;

import actions.ClosePageClickListener;
import actions.CountdownFinishRunnable;

import models.FaqItem;
import models.FeedbackItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import sku.SkuQueryLoader;

import databinding.YearlyBillingBinding;

import nikhil.widi.HelperClass.CountDownTimerService;
import nikhil.widi.HelperClass.ScreencastWidget;
import nikhil.widi.R;

import history.PurchaseHistoryLoader;

import rating.GridSpacingItemDecoration;
import rating.PrefsHelper;

import billing.AcknowledgeParams;
import billing.BillingClient;
import billing.BillingResult;
import billing.PurchaseUpdateListener;

import navigation.PageClickListener;

public class InAppBillingYearlyActivity extends ClickTarget implements FeedbackListener, FaqListener, PurchaseUpdateListener {

    public final InAppBillingYearlyActivity activity = this;
    public final InAppBillingYearlyActivity self = this;

    public static final int DEFAULT_VALUE = (24 - 4 - 19 - 1);

    public YearlyBillingBinding K;

    public BillingClient M;
    public SkuDetails firstSkuDetails, secondSkuDetails, thirdSkuDetails, fourthSkuDetails;

    public String firstSkuText, secondSkuText, thirdSkuText, fourthSkuText;

    public Boolean isWidgetBilling;

    public Integer selectedPlan = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        K = YearlyBillingBinding.inflate(getLayoutInflater());
        setContentView(K.getRoot());

        int statusBarId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = statusBarId > 0 ? activity.getResources().getDimensionPixelSize(statusBarId) : 0;
        // A status bar taller than 24dp is taken as a notch.
        boolean hasNotch = statusBarHeight
                > Math.round(Resources.getSystem().getDisplayMetrics().densityDpi / 160.0F * 24.0F);

        if (!hasNotch) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        isWidgetBilling = getIntent().getBooleanExtra("widget_billing", false);

        if (isWidgetBilling) {
            K.flIapCloseBtn.setVisibility(View.GONE);
        }

        FirebaseAnalytics.getInstance(this);

        ArrayList yearlySkuList = new ArrayList<>();

        new PurchaseHistoryLoader(activity, this, yearlySkuList).load();

        ArrayList lifetimeSkuList = new ArrayList<>();

        new SkuQueryLoader(activity, this, lifetimeSkuList).load();

        K.flIapCloseBtn.setOnClickListener(new NavigationClickListener(this, 0));

        K.flLifetimeBtn.setOnClickListener(new PlanSelectClickListener(this, 0));
        K.flYearlyBtn.setOnClickListener(new ClosePageClickListener(1, this));

        K.flLifetimeBtn2.setOnClickListener(new SubscriptionClickListener(this, 0));

        K.flYearlyBtn2.setOnClickListener(new BillingRouteClickListener(this, 0));

        K.cvGoPremiumNowBtn.setOnClickListener(new PageClickListener(this, 1));

        M = new BillingClient(true, this, this);

        M.startConnection(new YearlyBillingSetupListener(this));
    }

    @Override
    public final void onFeedbackLoaded(ArrayList<FeedbackItem> viewItems) {
        FeedbackAdapter feedbackAdapter = new FeedbackAdapter(activity, viewItems);
        K.rvFeedback.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        K.rvFeedback.setHasFixedSize(true);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        double widthSquared = Math.pow(metrics.widthPixels / metrics.xdpi, 2.0);
        // Screens under 5 inches diagonal get the smaller spacing.
        int spacing = Math.sqrt(Math.pow(metrics.heightPixels / metrics.ydpi, 2.0) + widthSquared) < 5.0 ? 15 : 25;
        K.rvFeedback.addItemDecoration(new GridSpacingItemDecoration(spacing, RecyclerView.HORIZONTAL));
        K.rvFeedback.setAdapter(feedbackAdapter);
    }

    @Override
    public final void onFaqsLoaded(ArrayList<FaqItem> faqItems) {
        FaqAdapter faqAdapter = new FaqAdapter(activity, faqItems);
        K.rvFaq.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        K.rvFaq.setHasFixedSize(true);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        double widthSquared = Math.pow(metrics.widthPixels / metrics.xdpi, 2.0);
        // Screens under 5 inches diagonal get the smaller spacing.
        int spacing = Math.sqrt(Math.pow(metrics.heightPixels / metrics.ydpi, 2.0) + widthSquared) < 5.0 ? 15 : 25;
        K.rvFaq.addItemDecoration(new GridSpacingItemDecoration(spacing, RecyclerView.VERTICAL));
        K.rvFaq.setAdapter(faqAdapter);
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Response codes: 0 = OK, 1 = user canceled, 7 = item already owned.
        if (billingResult.responseCode == 0 && list != null)
        {
            for (Purchase purchase : list) {

                // A completed purchase unlocks premium.

                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    activatePremium();
                }


                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                    // Acknowledge the purchase if it has not been yet.

                    if (!purchase.isAcknowledged()) {
                        AcknowledgeParams.Builder builder = new AcknowledgeParams.Builder();
                        builder.purchaseToken = purchase.getPurchaseToken();
                        AcknowledgeParams acknowledgeParams = builder.build();

                        M.acknowledgePurchase(acknowledgeParams, new MiscHelper());
                    }
                }
            }
        }
        else if (billingResult.responseCode == 1)
        {
            Log.d("InAppBilling", "USER_CANCELED Invoked");
        }
        else if (billingResult.responseCode == 7)
        {
            activatePremium();
        }
        else
        {
            Log.d("InAppBilling", "Other Error Invoked");
        }
    }

    public static void finishWithTransition(InAppBillingYearlyActivity activity) {
        activity.finish();

        if (!PrefsHelper.getBooleanPref(activity.activity, "is_app_launched")) {
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    public final void activatePremium()
    {
        PrefsHelper.putBooleanPref(activity, "is_premium_active", Boolean.TRUE);
        Toast.makeText(activity, getString(R.string.you_are_subscribed), Toast.LENGTH_SHORT)
                .show();

        // Enable the widget now that premium is active.
        PackageManager pm = getApplicationContext().getPackageManager();
        ComponentName receiver = new ComponentName(getApplicationContext(), ScreencastWidget.class);
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        //Restarting entire app.

        Intent i = getBaseContext().getPackageManager().
                getLaunchIntentForPackage(getBaseContext().getPackageName());

        Objects.requireNonNull(i);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(i);
        finishAffinity();
    }

    @Override
    public final void onBackPressed() {
        if (!isWidgetBilling) {
            super.onBackPressed();

            if (!PrefsHelper.getBooleanPref(activity, "is_app_launched")) {
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        }
    }

    @Override
    public final void onDestroy() {

        Intent backgroundTimerService = new Intent(this, CountDownTimerService.class);
        stopService(backgroundTimerService);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();

        IntentFilter intentFilter = new IntentFilter("com.example.backgroundtimercount");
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
            unregisterReceiver(countdownReceiver);
        } catch (Exception ex) {
            Log.d("InAppBillingActivityB", "Exception: " + ex);
        }

        super.onStop();
    }

    public final BroadcastReceiver countdownReceiver  = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("countdown_finished", false)) {
                // The timer service reported that the countdown has ended.
                activity.runOnUiThread(new CountdownFinishRunnable(1, self));
            }
        }
    };

}
