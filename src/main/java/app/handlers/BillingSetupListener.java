package app.handlers;

import nikhil.widi.SplashActivity;

public final class BillingSetupListener implements y2.d_2 {
    public final SplashActivity activity;

    public BillingSetupListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b() {
    }

    @Override
    public final void a(y2.f_2 result) {
        // Response code 0 means the billing setup succeeded.
        if (result.a == 0) {
            this.activity.billingClient.l("subs", new UpdateAndPremiumHandler(this));
        }
        // The in-app query runs one second later on every result, even when setup failed and
        // subscriptions were skipped.
        this.activity.handler.postDelayed(new QueryInAppPurchasesRunnable(this), 1000L);
    }
}
