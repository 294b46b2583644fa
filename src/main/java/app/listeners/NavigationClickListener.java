/*
 * A click handler for leaving or moving between three screens, switched on the action code given
 * at construction, with the activity cast to that code's screen. Action 0 closes the yearly
 * billing screen through its finishWithAnimation helper. Action 1 opens the mirror screen from
 * screen mirroring in smart-TV mode. Any other value closes the web cast screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import nikhil.widi.InAppBillingActivity.InAppBillingYearlyActivity;
import nikhil.widi.ScreenMirrorActivity.ScreenMirrorActivity;
import nikhil.widi.ScreenMirroringActivity;
import nikhil.widi.WebCastActivity.WebCastActivity;

import rating.PrefsHelper;

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity activity;

    public NavigationClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                InAppBillingYearlyActivity.finishWithAnimation((InAppBillingYearlyActivity) this.activity);
                return;
            case 1:
                ScreenMirroringActivity self = (ScreenMirroringActivity) this.activity;
                // Both flags are stored before the launch, so they are already set when
                // ScreenMirrorActivity opens. PlanSelectClickListener's action 1 takes the same
                // route but stores is_smart_tv_page as false.
                PrefsHelper.putBooleanPref(self.activityHost, "is_smart_tv_page", true);
                PrefsHelper.putBooleanPref(self.activityHost, "is_it_from_main_activity", true);
                self.startActivity(new Intent(self.activityHost, ScreenMirrorActivity.class));
                return;
            default:
                WebCastActivity webCast = (WebCastActivity) this.activity;
                webCast.finish();
                return;
        }
    }
}
