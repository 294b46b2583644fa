package app.listeners;

import android.view.View;

import nikhil.widi.InAppBillingActivity.InAppBillingWeeklyActivity;

/**
 * Kind 0: the discount is over, so the weekly screen shows the regular product's price
 * (weeklyPrice) without old price or countdown.
 */
public final class WeeklyDiscountUpdater implements Runnable {
    public final int kind;
    public final InAppBillingWeeklyActivity activity;

    public WeeklyDiscountUpdater(int kind, InAppBillingWeeklyActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (kind != 0) {
            return;
        }
        activity.binding.tvWeeklyPrice.setText(activity.weeklyPrice);
        activity.binding.tvWeeklyOldPrice.setVisibility(View.GONE);
        activity.binding.cdvTimer.setVisibility(View.GONE);
    }
}
