/*
 * Handles the end of billing-client setup for the splash activity: on success it starts an
 * asynchronous subscription ("subs") purchase query, then it schedules a one-time ("inapp")
 * purchase query on the activity's handler.
 */
package app.handlers;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import nikhil.widi.SplashActivity;

public final class BillingSetupListener implements BillingClientStateListener {
    public final SplashActivity activity;

    public BillingSetupListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        // Response code 0 means the billing setup succeeded.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            this.activity.billingClient.queryPurchasesAsync("subs", new UpdateAndPremiumHandler(this));
        }
        // This is outside the success check, so the in-app query is queued one second later even
        // when setup failed.
        this.activity.handler.postDelayed(new QueryInAppPurchasesRunnable(this), 1000L);
    }
}
