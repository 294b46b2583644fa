/*
 * Runs when the billing client finishes connecting for the weekly billing screen, and starts the
 * price lookups there. On success it sends two asynchronous SKU detail queries through the
 * activity's billingClient. Each query is answered by a new WeeklyPricingCallback bound to the
 * same activity, which stores the prices and refreshes the screen. A failed setup sends no queries
 * and leaves the prices unset, and a disconnect is ignored here.
 */
package app.listeners;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;

import nikhil.widi.InAppBillingActivity.InAppBillingWeeklyActivity;

public final class WeeklyBillingSetupListener implements BillingClientStateListener {
    public final InAppBillingWeeklyActivity activity;

    public WeeklyBillingSetupListener(InAppBillingWeeklyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Both queries are sent only when setup returns code 0. The same two weekly IDs are
        // queried twice, first as "subs" and then as "inapp". Both answers go to the same pricing
        // callback.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            InAppBillingWeeklyActivity self = this.activity;
            // The IDs go into the list in this order, but WeeklyPricingCallback reads the reply by
            // position 0 and 1, not by matching IDs.
            String[] ids = new String[2];
            ids[0] = "premium_weekly";
            ids[1] = "premium_weekly_discount";
            ArrayList<String> ids2 = new ArrayList<>();
            ids2.add(ids[0]);
            ids2.add(ids[1]);
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(ids2);
            params.setType("subs");
            SkuDetailsParams p = params.build();
            // The callback must wrap the weekly activity because its onSkuDetailsResponse casts
            // the stored activity to InAppBillingWeeklyActivity.
            self.billingClient.querySkuDetailsAsync(p, new WeeklyPricingCallback(this.activity));

            String[] detailsIds = new String[2];
            detailsIds[0] = "premium_weekly";
            detailsIds[1] = "premium_weekly_discount";
            ArrayList<String> detailsIds2 = new ArrayList<>();
            detailsIds2.add(detailsIds[0]);
            detailsIds2.add(detailsIds[1]);
            SkuDetailsParams.Builder detailParams = SkuDetailsParams.newBuilder();
            detailParams.setSkusList(detailsIds2);
            detailParams.setType("inapp");
            SkuDetailsParams p2 = detailParams.build();
            self.billingClient.querySkuDetailsAsync(p2, new WeeklyPricingCallback(self));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
