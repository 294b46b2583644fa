package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import nikhil.widi.InAppBillingActivity.InAppBillingYearlyActivity;
import nikhil.widi.R;
import nikhil.widi.SettingsActivity;
import nikhil.widi.WebViewActivity;

/**
 * {@link View.OnClickListener} whose action depends on {@link #kind}: 0 shows a
 * "coming soon" toast for a {@link SettingsActivity}, any other value opens the
 * yearly billing screen from a {@link WebViewActivity}.
 */
public final class SettingsFeatureListener implements View.OnClickListener {

    public final int kind;
    public final AppCompatActivity target;

    public SettingsFeatureListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // kind and target's class must agree. A mismatch throws ClassCastException on click.
        switch (kind) {
            case 0: {
                Toast.makeText(((SettingsActivity) target).context, R.string.coming_soon, Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                WebViewActivity webView = (WebViewActivity) target;
                // The web view activity is not finished, so back from billing returns to it.
                webView.startActivity(new Intent(webView.context, InAppBillingYearlyActivity.class));
                break;
            }
        }
    }
}
