package rating;

import android.content.Context;

import nikhil.widi.MainActivityClass;

/**
 * Keeps the context passed in. No method body is declared here.
 */
public final class RatingChangeListener implements da.b_2.a_2 {

    public final Context context;

    public RatingChangeListener(MainActivityClass context) {
        this.context = context;
    }
}
