package x4;

import android.app.Dialog;
import android.content.Context;

import com.andexert.library.RippleView;

import nikhil.widi.MainActivityClass;

/**
 * "Later" in the rating dialog: closes the dialog and stores nothing, so it shows again.
 */
public final class LaterDialogListener implements RippleView.OnRippleCompleteListener {
    public final Context context;
    public final Dialog dialog;

    public LaterDialogListener(MainActivityClass context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onComplete() {
        if (dialog.isShowing())
            dialog.dismiss();
    }
}
