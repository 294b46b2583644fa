/*
 * Queries one-time ("inapp") purchases on the splash activity's billing client, handing the setup
 * listener to the callback that receives the results.
 */
package app.handlers;

import billing.InAppQueryCallback;

public final class QueryInAppPurchasesRunnable implements Runnable {
    public final BillingSetupListener splashListener;

    public QueryInAppPurchasesRunnable(BillingSetupListener listener) {
        this.splashListener = listener;
    }

    @Override
    public final void run() {
        BillingSetupListener listener = this.splashListener;
        listener.activity.billingClient.queryPurchasesAsync("inapp", new InAppQueryCallback(listener));
    }
}
