/*
 * Starts the yearly billing screen's price lookups once billing setup reports OK. It sends a
 * subscription query for the two yearly IDs, answered by YearlyPricingCallback, and an in-app
 * query for the two lifetime IDs, answered by YearlyLifetimePricingCallback. Both callbacks write
 * into the same activity, and each one posts a price refresh when its reply arrives. The second
 * query is sent without waiting for the first reply. A failed setup or a disconnect does nothing
 * here.
 */
package app.listeners;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;

import nikhil.widi.InAppBillingActivity.InAppBillingYearlyActivity;

public final class YearlyBillingSetupListener implements BillingClientStateListener {
    public final InAppBillingYearlyActivity activity;

    public YearlyBillingSetupListener(InAppBillingYearlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            InAppBillingYearlyActivity self = this.activity;

            String[] ids = new String[2];
            ids[0] = "premium_yearly";
            ids[1] = "premium_yearly_discount";
            ArrayList<String> ids2 = new ArrayList<>();
            ids2.add(ids[0]);
            ids2.add(ids[1]);

            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(ids2);
            // The yearly pair is queried as subs, while the lifetime pair below is queried as
            // inapp.
            params.setType("subs");
            SkuDetailsParams p = params.build();

            self.billingClient.querySkuDetailsAsync(p, new YearlyPricingCallback(this.activity));

            InAppBillingYearlyActivity self2 = this.activity;
            String[] detailsIds = new String[2];
            detailsIds[0] = "premium_lifetime";
            detailsIds[1] = "premium_lifetime_discount";
            ArrayList<String> detailsIds2 = new ArrayList<>();
            detailsIds2.add(detailsIds[0]);
            detailsIds2.add(detailsIds[1]);

            SkuDetailsParams.Builder detailParams = SkuDetailsParams.newBuilder();
            detailParams.setSkusList(detailsIds2);
            detailParams.setType("inapp");
            SkuDetailsParams p2 = detailParams.build();

            // The lifetime reply fills firstText and secondText, and the yearly reply fills
            // firstYearlyText and secondYearlyText. YearlyPriceUpdater reads all four.
            self2.billingClient.querySkuDetailsAsync(p2, new YearlyLifetimePricingCallback(this.activity));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
