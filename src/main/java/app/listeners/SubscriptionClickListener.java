/*
 * A click handler for three screens, chosen by the action code. Action 0 selects the first yearly
 * purchase option exactly as PlanSelectClickListener action 0 does. Action 1 opens the Play Store
 * subscription management page from settings through an ACTION_VIEW intent. Any other value moves
 * the web cast screen's WebView one page forward.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import nikhil.widi.InAppBillingActivity.InAppBillingYearlyActivity;
import nikhil.widi.R;
import nikhil.widi.SettingsActivity;
import nikhil.widi.WebCastActivity.WebCastActivity;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity activity;

    public SubscriptionClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                InAppBillingYearlyActivity self = (InAppBillingYearlyActivity) this.activity;
                self.state = 1;
                self.binding.optionOneTop.setBackgroundResource(R.drawable.background_selected_purchase_btn_border);
                self.binding.optionOneBottom.setBackgroundResource(R.drawable.background_selected_purchase_btn_border);
                self.binding.optionTwoTop.setBackgroundResource(R.drawable.background_unselected_purchase_btn_border);
                self.binding.optionTwoBottom.setBackgroundResource(R.drawable.background_unselected_purchase_btn_border);
                return;
            case 1:
                SettingsActivity self2 = (SettingsActivity) this.activity;
                Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions");
                // The intent names no component, so the system resolves it to an app that handles
                // the https URL. If no app does, startActivity throws ActivityNotFoundException.
                self2.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return;
            default:
                WebCastActivity self3 = (WebCastActivity) this.activity;
                // canGoForward is checked first, so the click does nothing when there is no
                // forward history.
                if (self3.binding.webView.canGoForward()) {
                    self3.binding.webView.goForward();
                    return;
                }
                return;
        }
    }
}
