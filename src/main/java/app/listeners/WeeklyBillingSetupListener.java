package app.listeners;

import java.util.ArrayList;

import nikhil.widi.InAppBillingActivity.InAppBillingWeeklyActivity;

public final class WeeklyBillingSetupListener implements y2.d_2 {
    public final InAppBillingWeeklyActivity activity;

    public WeeklyBillingSetupListener(InAppBillingWeeklyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(y2.f_2 billingResult) {
        // Both queries are sent only when setup returns code 0. The same two weekly IDs are
        // queried twice, first as "subs" and then as "inapp". Both answers go to the same pricing
        // callback.
        if (billingResult.a == 0) {
            InAppBillingWeeklyActivity self = this.activity;
            int i = InAppBillingWeeklyActivity.DEFAULT_POSITION;
            String[] ids = new String[2];
            ids[0] = "premium_weekly";
            ids[1] = "premium_weekly_discount";
            ArrayList<String> ids2 = new ArrayList<>();
            ids2.add(ids[0]);
            ids2.add(ids[1]);
            y2.i_2.a_2 params = new y2.i_2.a_2();
            params.b(ids2);
            params.a = "subs";
            y2.i_2 p = params.a();
            self.billingClient.m(p, new WeeklyPricingCallback(this.activity));

            String[] detailsIds = new String[2];
            detailsIds[0] = "premium_weekly";
            detailsIds[1] = "premium_weekly_discount";
            ArrayList<String> detailsIds2 = new ArrayList<>();
            detailsIds2.add(detailsIds[0]);
            detailsIds2.add(detailsIds[1]);
            y2.i_2.a_2 detailParams = new y2.i_2.a_2();
            detailParams.b(detailsIds2);
            detailParams.a = "inapp";
            y2.i_2 p2 = detailParams.a();
            self.billingClient.m(p2, new WeeklyPricingCallback(self));
        }
    }

    /**
     * Does nothing.
     */
    @Override
    public void b() {
    }
}
