/*
 * Handles the subscription reply for the two yearly IDs on the yearly billing screen. It works
 * like YearlyLifetimePricingCallback but fills firstYearlySku/firstYearlyText and
 * secondYearlySku/secondYearlyText, which YearlyPriceUpdater shows under option two. It then posts
 * the same discount or regular refresh.
 */
package app.listeners;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;

import nikhil.widi.InAppBillingActivity.InAppBillingYearlyActivity;

import rating.PrefsHelper;

import updaters.YearlyDiscountUpdater;

public final class YearlyPricingCallback implements SkuDetailsResponseListener {
    public final InAppBillingYearlyActivity activity;

    public YearlyPricingCallback(InAppBillingYearlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, ArrayList skuDetailsList) {
        InAppBillingYearlyActivity self = this.activity;
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && skuDetailsList != null) {
            // The reply's positions 0 and 1 are used as they come. Fewer than two entries makes
            // get throw IndexOutOfBoundsException, and a non-OK code or a null list leaves every
            // field unchanged.
            self.firstYearlySku = (SkuDetails) skuDetailsList.get(0);
            self.secondYearlySku = (SkuDetails) skuDetailsList.get(1);

            SkuDetails second = self.secondYearlySku;
            self.secondYearlyText = second.getPrice();

            SkuDetails first = self.firstYearlySku;
            self.firstYearlyText = first.getPrice();

            if (PrefsHelper.getBooleanPref(self.activityHost, "discount_ends")) {
                self.runOnUiThread(new YearlyDiscountUpdater(1, self));
            } else {
                self.runOnUiThread(new YearlyPriceUpdater(self));
            }
        }
    }
}
