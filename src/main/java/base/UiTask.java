/*
 * Updates the quarterly billing screen's prices as a Runnable, with its kind choosing the state.
 * It reads the binding and the four price strings from the activity only when it runs, so those
 * fields must be set before it is posted. Any kind other than 1 or 2 does nothing.
 */
package base;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import nikhil.widi.HelperClass.CountDownTimerService;
import nikhil.widi.InAppBillingActivity.InAppBillingQuarterlyActivity;

import rating.PrefsHelper;

import databinding.ActivityBinding;

/**
 * Quarterly screen prices. Kind 1: both rows show the discount products' prices (second, fourth)
 * with the regular ones (first, third) struck through, and the countdown starts. Kind 2 (countdown
 * finished): regular prices only; old prices, discount badges and the timer are hidden.
 */
public final class UiTask implements Runnable {
    public final int kind;
    public final InAppBillingQuarterlyActivity activity;

    public UiTask(int kind, InAppBillingQuarterlyActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        InAppBillingQuarterlyActivity self = activity;
        ActivityBinding b = self.binding;
        // Each price appears in two views (1 and 12, 2 and 22), and both views of a pair always
        // get the same text.
        if (kind == 1) {
            b.tvYearlyPrice1.setText(self.secondText);
            b.tvYearlyPrice12.setText(self.secondText);
            b.tvLifetimePrice1.setText(self.fourthText);
            b.tvLifetimePrice12.setText(self.fourthText);
            showOldPrice(b.tvYearlyPrice2, self.firstText);
            showOldPrice(b.tvYearlyPrice22, self.firstText);
            showOldPrice(b.tvLifetimePrice2, self.thirdText);
            showOldPrice(b.tvLifetimePrice22, self.thirdText);
            // Passes the stored long countdown_time preference to the timer view, then starts
            // CountDownTimerService.
            b.cdvTimer.b(PrefsHelper.getLongPref(self.self, "countdown_time"));
            self.startService(new Intent(self, CountDownTimerService.class));
        } else if (kind == 2) {
            b.tvYearlyPrice1.setText(self.firstText);
            b.tvYearlyPrice12.setText(self.firstText);
            b.tvLifetimePrice1.setText(self.thirdText);
            b.tvLifetimePrice12.setText(self.thirdText);
            // The old-price views are only hidden, not cleared, so a later kind 1 run makes them
            // visible again with fresh text.
            View[] hidden = {b.tvYearlyPrice2, b.tvYearlyPrice22, b.tvLifetimePrice2, b.tvLifetimePrice22,
                    b.llDiscountPercentageYearly, b.llDiscountPercentageYearly2,
                    b.llDiscountPercentageLifetime, b.llDiscountPercentageLifetime2, b.llCdvTimer};
            for (View view : hidden) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the old price, makes it visible and adds strike-through to it.
     */
    private static void showOldPrice(TextView view, String text) {
        view.setText(text);
        view.setVisibility(View.VISIBLE);
        // OR-ing adds the strike-through bit and keeps whatever paint flags the view already has.
        view.setPaintFlags(view.getPaintFlags() | 16);
    }
}
