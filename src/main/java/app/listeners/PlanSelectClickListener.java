/*
 * A click handler whose action code chooses one of three screens, and the activity must be the
 * type its action casts to. Action 0 marks the first purchase option on the yearly billing screen,
 * the counterpart of BillingRouteClickListener's action 0. Action 1 opens the mirror screen from
 * screen mirroring with is_smart_tv_page set to false. Any other value opens screen mirroring from
 * the web cast screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import nikhil.widi.InAppBillingActivity.InAppBillingYearlyActivity;
import nikhil.widi.R;
import nikhil.widi.ScreenMirrorActivity.ScreenMirrorActivity;
import nikhil.widi.ScreenMirroringActivity;
import nikhil.widi.WebCastActivity.WebCastActivity;

import rating.PrefsHelper;

public final class PlanSelectClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity activity;

    public PlanSelectClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                InAppBillingYearlyActivity self = (InAppBillingYearlyActivity) this.activity;
                // State 1 marks option one as chosen. Its top and bottom get the selected border
                // and option two's parts get the unselected one, the reverse of state 2.
                self.state = 1;
                self.binding.optionOneTop.setBackgroundResource(R.drawable.background_selected_purchase_btn_border);
                self.binding.optionOneBottom.setBackgroundResource(R.drawable.background_selected_purchase_btn_border);
                self.binding.optionTwoTop.setBackgroundResource(R.drawable.background_unselected_purchase_btn_border);
                self.binding.optionTwoBottom.setBackgroundResource(R.drawable.background_unselected_purchase_btn_border);
                return;
            case 1:
                ScreenMirroringActivity self2 = (ScreenMirroringActivity) this.activity;
                // These are the same two flags that NavigationClickListener action 1 writes,
                // except is_smart_tv_page is false here. That value is the only difference between
                // the two routes into ScreenMirrorActivity.
                PrefsHelper.putBooleanPref(self2.activityHost, "is_smart_tv_page", false);
                PrefsHelper.putBooleanPref(self2.activityHost, "is_it_from_main_activity", true);
                self2.startActivity(new Intent(self2.activityHost, ScreenMirrorActivity.class));
                return;
            default:
                WebCastActivity self3 = (WebCastActivity) this.activity;
                self3.startActivity(new Intent(self3.activityHost, ScreenMirroringActivity.class));
                return;
        }
    }
}
