package rating;

import android.content.Context;

import nikhil.widi.MainActivityClass;

/**
 * Stores each rating the bar reports as current_rating, e.g. "5.0" for five stars.
 */
public final class RatingChangeListener implements da.b_2.a_2 {

    public final Context context;

    public RatingChangeListener(MainActivityClass context) {
        this.context = context;
    }

    @Override
    public void a(da.b_2 bar, float rating, boolean fromUser) {
        PrefsHelper.putStringPref(context, "current_rating", String.valueOf(rating));
    }
}
