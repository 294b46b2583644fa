/*
 * One click handler serves three screens, and the action code fixed at construction chooses both
 * the behavior and the activity type the stored activity is cast to. Action 0 marks the second
 * purchase option on the yearly billing screen as chosen. Action 1 opens a billing screen from
 * settings, choosing the quarterly or the yearly one from a stored remote-config flag. Any other
 * value opens the screen-mirroring screen from the web cast screen. The action must match the
 * activity passed in, or the cast throws ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import nikhil.widi.InAppBillingActivity.InAppBillingQuarterlyActivity;
import nikhil.widi.InAppBillingActivity.InAppBillingYearlyActivity;
import nikhil.widi.R;
import nikhil.widi.ScreenMirroringActivity;
import nikhil.widi.SettingsActivity;
import nikhil.widi.WebCastActivity.WebCastActivity;

import rating.PrefsHelper;

public final class BillingRouteClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity activity;

    public BillingRouteClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only 0 and 1 have their own cases, so any other code, such as 2 or 7, takes the web cast
        // branch and needs a WebCastActivity.
        switch (this.action) {
            case 0:
                InAppBillingYearlyActivity self = (InAppBillingYearlyActivity) this.activity;
                // State 2 records the second option as chosen. The top and bottom of option two
                // get the selected border and both parts of option one get the unselected border,
                // so only one option looks highlighted.
                self.state = 2;
                self.binding.optionTwoTop.setBackgroundResource(R.drawable.background_selected_purchase_btn_border);
                self.binding.optionTwoBottom.setBackgroundResource(R.drawable.background_selected_purchase_btn_border);
                self.binding.optionOneTop.setBackgroundResource(R.drawable.background_unselected_purchase_btn_border);
                self.binding.optionOneBottom.setBackgroundResource(R.drawable.background_unselected_purchase_btn_border);
                return;
            case 1:
                SettingsActivity self2 = (SettingsActivity) this.activity;
                // The rc_show_quarterly_billing flag is the one WeeklyPricingCallback.onComplete
                // copies from remote config. When it reads false, the yearly screen opens instead.
                if (PrefsHelper.getBooleanPref(self2.activityHost, "rc_show_quarterly_billing")) {
                    Intent intent = new Intent(self2.activityHost, InAppBillingQuarterlyActivity.class);
                    self2.startActivity(intent);
                    return;
                } else {
                    Intent intent2 = new Intent(self2.activityHost, InAppBillingYearlyActivity.class);
                    self2.startActivity(intent2);
                    return;
                }
            default:
                WebCastActivity self3 = (WebCastActivity) this.activity;
                Intent intent3 = new Intent(self3.activityHost, ScreenMirroringActivity.class);
                self3.startActivity(intent3);
                return;
        }
    }
}
