/*
 * Handles the in-app lifetime price reply for the yearly billing screen. When the result is OK and
 * there is a list, it stores the first two SkuDetails with their price strings in
 * firstSkuDetails/firstText and secondSkuDetails/secondText. It then posts a refresh to the UI
 * thread: YearlyDiscountUpdater when discount_ends is true, or YearlyPriceUpdater otherwise.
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

public final class YearlyLifetimePricingCallback implements SkuDetailsResponseListener {
    public final InAppBillingYearlyActivity activity;

    public YearlyLifetimePricingCallback(InAppBillingYearlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, ArrayList skuDetailsList) {
        InAppBillingYearlyActivity self = this.activity;
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && skuDetailsList != null) {
            // Positions 0 and 1 are used as they come. Fewer than two entries makes get throw
            // IndexOutOfBoundsException. A non-OK code or a null list leaves the fields unchanged
            // and posts nothing.
            self.firstSkuDetails = (SkuDetails) skuDetailsList.get(0);
            self.secondSkuDetails = (SkuDetails) skuDetailsList.get(1);

            SkuDetails second = self.secondSkuDetails;
            self.secondText = second.getPrice();

            SkuDetails first = self.firstSkuDetails;
            self.firstText = first.getPrice();

            if (PrefsHelper.getBooleanPref(self.activityHost, "discount_ends")) {
                self.runOnUiThread(new YearlyDiscountUpdater(1, self));
            } else {
                self.runOnUiThread(new YearlyPriceUpdater(self));
            }
        }
    }
}
