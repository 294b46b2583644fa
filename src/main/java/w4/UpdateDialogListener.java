/*
 * Runs when the ripple on the update button finishes. It opens a market: URI for this app's own
 * package name. If no activity handles that, it opens the same package's web store page. It then
 * dismisses the dialog if that dialog is still showing.
 */
package w4;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.andexert.library.RippleView;

import rating.UpdateChecker;

/**
 * "Update" in the update dialog: opens the app's store page (web page without a store app) and
 * closes the dialog.
 */
public final class UpdateDialogListener implements RippleView.OnRippleCompleteListener {
    public final UpdateChecker checker;
    public final Dialog dialog;

    public UpdateDialogListener(UpdateChecker checker, Dialog dialog) {
        this.checker = checker;
        this.dialog = dialog;
    }

    @Override
    public void onComplete() {
        Context context = checker.context;
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        // The isShowing check keeps dismiss from running on a dialog that is already closed.
        if (dialog.isShowing())
            dialog.dismiss();
    }
}
