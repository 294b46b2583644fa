package app.handlers;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import nikhil.widi.CastWindowsGuideActivity;
import nikhil.widi.SettingsActivity;
import nikhil.widi.WebViewActivity;

/**
 * {@link View.OnClickListener} whose action depends on {@link #kind}: 0 opens the
 * Windows guide from a {@link SettingsActivity}, any other value finishes a
 * {@link WebViewActivity}.
 */
public final class SettingsNavigationListener implements View.OnClickListener {

    public final int kind;
    public final AppCompatActivity target;

    public SettingsNavigationListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // kind and target's class must agree. A mismatch throws ClassCastException on click.
        switch (kind) {
            case 0: {
                SettingsActivity activity = (SettingsActivity) target;
                // The settings activity is not finished, so back returns to it from the Windows
                // guide.
                activity.startActivity(new Intent(activity.context, CastWindowsGuideActivity.class));
                break;
            }
            default: {
                ((WebViewActivity) target).finish();
                break;
            }
        }
    }
}
