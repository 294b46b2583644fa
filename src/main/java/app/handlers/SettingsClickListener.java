package app.handlers;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import nikhil.widi.CastSmartTVGuideActivity;
import nikhil.widi.SettingsActivity;
import nikhil.widi.WebCastActivity.WebCastActivity;

/**
 * {@link View.OnClickListener} whose action depends on {@link #kind}: 0 opens the
 * smart TV guide from a {@link SettingsActivity}, any other value reloads the web
 * view of a {@link WebCastActivity}.
 */
public final class SettingsClickListener implements View.OnClickListener {

    public final int kind;
    public final AppCompatActivity target;

    public SettingsClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // kind and target's class must agree. A mismatch throws ClassCastException on click.
        switch (kind) {
            case 0: {
                SettingsActivity activity = (SettingsActivity) target;
                // activity.context, not the activity, is given to the Intent, but startActivity is
                // still called on the activity.
                activity.startActivity(new Intent(activity.context, CastSmartTVGuideActivity.class));
                break;
            }
            default: {
                ((WebCastActivity) target).binding.webView.reload();
                break;
            }
        }
    }
}
