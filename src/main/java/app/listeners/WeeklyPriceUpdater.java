package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import nikhil.widi.HelperClass.CountDownTimerService;
import nikhil.widi.InAppBillingActivity.InAppBillingWeeklyActivity;

import rating.PrefsHelper;

/**
 * Kind 1: the weekly screen shows the discount product's price (weeklyPrice2) with the regular price
 * (weeklyPrice) struck through, and starts the countdown and its timer service.
 */
public final class WeeklyPriceUpdater implements Runnable {
    public final InAppBillingWeeklyActivity activity;
    public final int kind;

    public WeeklyPriceUpdater(InAppBillingWeeklyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            return;
        }
        InAppBillingWeeklyActivity self = activity;
        self.binding.tvWeeklyPrice.setText(self.weeklyPrice2);
        TextView oldPrice = self.binding.tvWeeklyOldPrice;
        oldPrice.setText(self.weeklyPrice);
        oldPrice.setVisibility(View.VISIBLE);
        oldPrice.setPaintFlags(oldPrice.getPaintFlags() | 16);
        self.binding.cdvTimer.b(PrefsHelper.getLongPref(self.activityHost, "countdown_time"));
        self.startService(new Intent(self, CountDownTimerService.class));
    }
}
