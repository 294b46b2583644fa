/*
 * Refreshes the yearly billing screen on the UI thread in the non-discount case. It writes the
 * lifetime prices into option one and the yearly prices into option two, in both the main and the
 * Alt views, and shows the old-price views struck through. It then passes the countdown_time
 * preference to the countdown view and starts CountDownTimerService. It reads the prices the
 * pricing callbacks stored, so it must run after them.
 */
package app.listeners;

import android.content.Intent;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import nikhil.widi.HelperClass.CountDownTimerService;
import nikhil.widi.InAppBillingActivity.InAppBillingYearlyActivity;

import rating.PrefsHelper;

public final class YearlyPriceUpdater implements Runnable {
    public final InAppBillingYearlyActivity activity;

    public YearlyPriceUpdater(InAppBillingYearlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        InAppBillingYearlyActivity self = this.activity;
        // secondText is shown as the current price and firstText as the old price, so entry 1 of
        // the lifetime reply is the live price and entry 0 is the struck-out one.
        self.binding.optionOnePrice.setText(self.secondText);
        self.binding.optionOneOldPrice.setText(self.firstText);
        self.binding.optionOneOldPrice.setVisibility(0);
        TextView price1 = self.binding.optionOneOldPrice;
        // 16 is Paint.STRIKE_THRU_TEXT_FLAG. OR-ing it in keeps the view's other paint flags, and
        // running this again changes nothing more.
        price1.setPaintFlags(price1.getPaintFlags() | 16);
        self.binding.optionTwoPrice.setText(self.secondYearlyText);
        self.binding.optionTwoOldPrice.setText(self.firstYearlyText);
        self.binding.optionTwoOldPrice.setVisibility(0);
        TextView yearlyPrice1 = self.binding.optionTwoOldPrice;
        yearlyPrice1.setPaintFlags(yearlyPrice1.getPaintFlags() | 16);
        // The Alt views get the same texts as the main ones, so both sets show identical prices.
        self.binding.optionOnePriceAlt.setText(self.secondText);
        self.binding.optionOneOldPriceAlt.setText(self.firstText);
        self.binding.optionOneOldPriceAlt.setVisibility(0);
        TextView oldPrice2 = self.binding.optionOneOldPriceAlt;
        oldPrice2.setPaintFlags(oldPrice2.getPaintFlags() | 16);
        self.binding.optionTwoPriceAlt.setText(self.secondYearlyText);
        self.binding.optionTwoOldPriceAlt.setText(self.firstYearlyText);
        self.binding.optionTwoOldPriceAlt.setVisibility(0);
        TextView oldYearly = self.binding.optionTwoOldPriceAlt;
        oldYearly.setPaintFlags(oldYearly.getPaintFlags() | 16);
        CountdownView countdown = self.binding.countdownView;
        long pref = PrefsHelper.getLongPref(self.activityHost, "countdown_time");
        countdown.b(pref);
        // Both yearly pricing callbacks can post this runnable, so the service start may be
        // requested more than once.
        self.startService(new Intent(self, CountDownTimerService.class));
    }
}
