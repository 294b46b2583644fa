/*
 * Click handler for the feedback dialog's button. It gathers device details, puts them with a
 * fixed subject into an email intent, tries to start an email app, and then closes the dialog. The
 * context must be an Activity, because the screen size is read through its window manager.
 */
package rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import nikhil.widi.R;

public final class FeedbackClickListener implements View.OnClickListener {
    public final RatingDialogManager manager;
    public final Context context;
    public final Dialog dialog;

    public FeedbackClickListener(RatingDialogManager manager, Context context, Dialog dialog) {
        this.manager = manager;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String androidVersion = Build.VERSION.RELEASE;
        String deviceName = manufacturer + " " + model;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Width in dp is pixels divided by density, e.g. 1080 px at density 3.0 gives 360.0.
        float deviceWidth = displayMetrics.widthPixels / displayMetrics.density;
        float deviceHeight = displayMetrics.heightPixels / displayMetrics.density;
        DisplayMetrics dm = new DisplayMetrics();
        // Throws ClassCastException if the listener was built with a context that is not an
        // Activity.
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        // The diagonal in inches comes from the inches along each axis, e.g. 1080/400 = 2.7 and
        // 2340/400 = 5.85 give sqrt(7.29 + 34.2225) ≈ 6.44.
        double screenInches = Math.sqrt(x + y);
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare mailto: URI matches only apps that handle email.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_for_widi));
        intent.putExtra(Intent.EXTRA_TEXT, "Device Name: " + deviceName
                + "\nAndroid Version: " + androidVersion
                + "\nApp Version: 4.9.4"
                + "\nApp Version Code: 39"
                + "\nDevice Width (in DP): " + deviceWidth
                + "\nDevice Height (in DP): " + deviceHeight
                + "\nScreen Size (in Inches): " + screenInches
                + "\n--- Please don't edit anything above this line, to help us serve you better ---");

        // With no email app installed, a short toast is shown instead of the exception escaping.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, context.getString(R.string.email_client), Toast.LENGTH_SHORT).show();
        }
        // The dialog is closed whether or not an email app opened.
        if (dialog.isShowing())
            dialog.dismiss();
    }
}
