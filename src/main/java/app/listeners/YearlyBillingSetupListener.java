package app.listeners;

import java.util.ArrayList;

import nikhil.widi.InAppBillingActivity.InAppBillingYearlyActivity;

public final class YearlyBillingSetupListener implements y2.d_2 {
    public final InAppBillingYearlyActivity activity;

    public YearlyBillingSetupListener(InAppBillingYearlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(y2.f_2 billingResult) {
        // Both queries are sent only when setup returns code 0. The yearly IDs go as "subs" and
        // the lifetime IDs as "inapp".
        if (billingResult.a == 0) {
            InAppBillingYearlyActivity self = this.activity;
            int i = InAppBillingYearlyActivity.DEFAULT_INDEX;

            String[] ids = new String[2];
            ids[0] = "premium_yearly";
            ids[1] = "premium_yearly_discount";
            ArrayList<String> ids2 = new ArrayList<>();
            ids2.add(ids[0]);
            ids2.add(ids[1]);

            y2.i_2.a_2 params = new y2.i_2.a_2();
            params.b(ids2);
            params.a = "subs";
            y2.i_2 p = params.a();

            // The two callbacks fill separate fields, but both post YearlyPriceUpdater, which
            // reads the fields of both.
            self.billingClient.m(p, new YearlyPricingCallback(this.activity));

            InAppBillingYearlyActivity self2 = this.activity;
            String[] detailsIds = new String[2];
            detailsIds[0] = "premium_lifetime";
            detailsIds[1] = "premium_lifetime_discount";
            ArrayList<String> detailsIds2 = new ArrayList<>();
            detailsIds2.add(detailsIds[0]);
            detailsIds2.add(detailsIds[1]);

            y2.i_2.a_2 detailParams = new y2.i_2.a_2();
            detailParams.b(detailsIds2);
            detailParams.a = "inapp";
            y2.i_2 p2 = detailParams.a();

            self2.billingClient.m(p2, new YearlyLifetimePricingCallback(this.activity));
        }
    }

    /**
     * Does nothing.
     */
    @Override
    public void b() {
    }
}
