/*
 * Ripple listener for the rating dialog's never button: it stores never_rating as true in the
 * shared preferences and closes the dialog if it is still showing.
 */
package rating;

import android.app.Dialog;
import android.content.Context;

import com.andexert.library.RippleView;

import nikhil.widi.MainActivityClass;

public final class NeverRatingListener implements RippleView.OnRippleCompleteListener {
    public final Context context;
    public final Dialog dialog;

    public NeverRatingListener(MainActivityClass context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onComplete() {
        PrefsHelper.putBooleanPref(context, "never_rating", true);
        if (dialog.isShowing())
            dialog.dismiss();
    }
}
