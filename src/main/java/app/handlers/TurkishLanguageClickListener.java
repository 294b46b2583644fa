/*
 * Saves Turkish ("tr") as the app language and flags the choice as manual, then has the settings
 * activity apply it.
 */
package app.handlers;

import android.content.Context;
import android.view.View;

import nikhil.widi.SettingsActivity;
import rating.PrefsHelper;

public final class TurkishLanguageClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final Context context;

    /**
     * Both arguments are settings activities; the second is kept only as the Context for
     * preference writes.
     */
    public TurkishLanguageClickListener(SettingsActivity activity, SettingsActivity activity2) {
        this.activity = activity;
        this.context = activity2;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity activity = this.activity;
        Context context = this.context;
        int m = SettingsActivity.REQUEST_CODE;
        activity.getClass();
        PrefsHelper.putStringPref(context, "current_language", "tr");
        PrefsHelper.putBooleanPref(context, "manual_language", true);
        // Both preferences are written first, so anything applyLanguage reads from them already
        // sees the new choice.
        activity.applyLanguage();
    }
}
