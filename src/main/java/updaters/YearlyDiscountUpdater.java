package updaters;

import android.view.View;

import nikhil.widi.InAppBillingActivity.InAppBillingYearlyActivity;

/**
 * Kind 1: the discount is over (countdown finished or "discount_ends" stored), so both options show
 * the regular product's price (firstText, firstYearlyText), without old price or countdown.
 */
public final class YearlyDiscountUpdater implements Runnable {
    public final int kind;
    public final InAppBillingYearlyActivity activity;

    public YearlyDiscountUpdater(int kind, InAppBillingYearlyActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (kind != 1) {
            return;
        }
        InAppBillingYearlyActivity self = activity;
        self.binding.optionOnePrice.setText(self.firstText);
        self.binding.optionOnePriceAlt.setText(self.firstText);
        self.binding.optionTwoPrice.setText(self.firstYearlyText);
        self.binding.optionTwoPriceAlt.setText(self.firstYearlyText);
        self.binding.optionOneOldPrice.setVisibility(View.GONE);
        self.binding.optionOneOldPriceAlt.setVisibility(View.GONE);
        self.binding.optionTwoOldPrice.setVisibility(View.GONE);
        self.binding.optionTwoOldPriceAlt.setVisibility(View.GONE);
        self.binding.countdownView.setVisibility(View.GONE);
    }
}
