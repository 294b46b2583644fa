/*
 * Two unrelated callbacks share one activity reference. onSkuDetailsResponse takes the weekly SKU
 * details, stores the two SkuDetails and their price strings on the weekly billing activity, and
 * posts a discount or regular price refresh to the UI thread depending on the discount_ends
 * preference. onComplete takes the result of a remote config update on the start screen and copies
 * two boolean settings into preferences under keys with an rc_ prefix. BillingRouteClickListener
 * later reads rc_show_quarterly_billing from there.
 */
package app.listeners;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import nikhil.widi.InAppBillingActivity.InAppBillingWeeklyActivity;
import nikhil.widi.StartActivity;

import rating.PrefsHelper;

/**
 * The same activity field serves two callbacks. onSkuDetailsResponse() casts it to
 * InAppBillingWeeklyActivity and onComplete() casts it to StartActivity, so build each instance
 * with the type its callback expects, or the cast throws ClassCastException.
 */
public final class WeeklyPricingCallback implements SkuDetailsResponseListener, OnCompleteListener {
    public final AppCompatActivity activity;

    public WeeklyPricingCallback(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, ArrayList skuDetailsList) {
        InAppBillingWeeklyActivity self = (InAppBillingWeeklyActivity) this.activity;
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && skuDetailsList != null) {
            // Entries are taken by position and at least two are needed. One item makes get(1)
            // throw IndexOutOfBoundsException, and an empty list fails at get(0). A non-OK code or
            // a null list changes nothing and posts no refresh.
            self.weeklySku = (SkuDetails) skuDetailsList.get(0);
            self.weeklySku2 = (SkuDetails) skuDetailsList.get(1);

            // weeklyPrice2 comes from the second entry and weeklyPrice from the first.
            SkuDetails sku1 = self.weeklySku2;
            self.weeklyPrice2 = sku1.getPrice();

            SkuDetails sku2 = self.weeklySku;
            self.weeklyPrice = sku2.getPrice();

            // When discount_ends is true, WeeklyDiscountUpdater runs, otherwise
            // WeeklyPriceUpdater. Either way, all four fields are set before the runnable is
            // posted.
            if (PrefsHelper.getBooleanPref(self.activityHost, "discount_ends")) {
                self.runOnUiThread(new WeeklyDiscountUpdater(0, self));
            } else {
                self.runOnUiThread(new WeeklyPriceUpdater(self, 1));
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        StartActivity self = (StartActivity) this.activity;
        // getResult is cast to Boolean, so the task must complete with a Boolean result, and that
        // result is what gets logged.
        if (task.isSuccessful()) {
            Log.d("Config", "Config params updated: " + ((Boolean) task.getResult()).booleanValue());

            // Each value is copied into preferences, where other screens read it, for example
            // rc_show_quarterly_billing in BillingRouteClickListener. On failure the values stored
            // before stay as they were.
            boolean showNativeSplash = self.remoteConfig.a("show_native_splash");
            PrefsHelper.putBooleanPref(self.context, "rc_show_native_splash", showNativeSplash);

            boolean showQuarterlyBilling = self.remoteConfig.a("show_quarterly_billing");
            PrefsHelper.putBooleanPref(self.context, "rc_show_quarterly_billing", showQuarterlyBilling);
        } else {
            Log.d("Config", "Config params failed to update");
        }
    }
}
