/*
 * Builds and shows the rating and feedback dialogs, and starts the Play in-app review request
 * alongside the rating dialog. showRatingDialog shows the dialog, requests review info, and wires
 * the rating bar and three buttons to listeners that hold this manager or the dialog.
 * SubmitRatingListener later reads reviewInfo, reviewManager and analytics from this instance, and
 * for any rating other than 5.0 it calls showFeedbackDialog, whose button emails device details.
 * recordDownloadDate stands apart and stores the current time as a string preference.
 */
package rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.andexert.library.RippleView;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import l6.zq1;

import nikhil.widi.MainActivityClass;
import nikhil.widi.R;

import p8.n_2;

import w4.ReviewCompleteListener;

import x4.LaterDialogListener;

public final class RatingDialogManager {

    /**
     * SubmitRatingListener launches the review flow for a 5.0 rating only when this is non-null.
     */
    public ReviewInfo reviewInfo;
    public ReviewManager reviewManager;
    /**
     * SubmitRatingListener dereferences this to log the rating event, so it must be set before the
     * rate button completes.
     */
    public FirebaseAnalytics analytics;

    public void showRatingDialog(MainActivityClass mainActivity, Activity activity) {
        // The dialog is shown before its views are looked up. All four views come from
        // layout_rating_dialog, and each lookup must find its view, or setting its listener
        // throws.
        Dialog dialog = new Dialog(mainActivity, R.style.ExitDialogTheme);
        dialog.setContentView(R.layout.layout_rating_dialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;

        window.setAttributes(wlp);
        // The dialog takes the full width and wraps its content height, centered by the gravity
        // set above.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.setCancelable(true);

        dialog.show();

        da.b_2 simpleRatingBar = dialog.findViewById(R.id.simpleRatingBar);
        RippleView rippleViewRateApp = dialog.findViewById(R.id.rv_rate_now_btn);
        RippleView rippleViewDoJob = dialog.findViewById(R.id.rv_rate_later_btn);
        RippleView rippleViewExit = dialog.findViewById(R.id.rv_rate_never_btn);

        // Falls back to the activity itself when no application context is available.
        Context context = mainActivity.getApplicationContext();
        if (context == null) {
            context = mainActivity;
        }
        // Each call makes a new review manager and replaces the one held in the field.
        reviewManager = new ReviewManager(new o8.i_2(context));

        // Requests the in-app review flow.
        o8.i_2 reviewClient = reviewManager.a;
        p8.g_2 logger = o8.i_2.c;
        logger.a("requestInAppReview (%s)", reviewClient.b);
        Task reviewFlow;
        // When a is null the flow fails at once with a ReviewException, after an error-level
        // log.
        if (reviewClient.a == null) {
            Object[] noArgs = new Object[0];
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore",
                        p8.g_2.b(logger.a, "Play Store app is either not installed or not the official version", noArgs));
            }
            // The task has already failed, so the completion listener attached below still runs on
            // this path.
            reviewFlow = Tasks.forException(new ReviewException());
        } else {
            TaskCompletionSource taskSource = new TaskCompletionSource<>();
            n_2 connection = reviewClient.a;
            o8.g_2 requestTask = new o8.g_2(reviewClient, taskSource, taskSource);
            // Both blocks lock the same object. The task source is registered, and its completion
            // listener attached, before the start task is posted.
            synchronized (connection.f) {
                connection.e.add(taskSource);
                taskSource.getTask().addOnCompleteListener(new zq1(connection, 5, taskSource));
            }
            synchronized (connection.f) {
                // getAndIncrement returns the count from before this request, so only a repeated
                // request writes the debug log; the request goes ahead either way.
                if (connection.k.getAndIncrement() > 0) {
                    p8.g_2 connectionLogger = connection.b;
                    Object[] noArgs = new Object[0];
                    if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                        Log.d("PlayCore", p8.g_2.b(connectionLogger.a, "Already connected to the service.", noArgs));
                    }
                }
            }
            p8.i_2 startTask = new p8.i_2(connection, taskSource, requestTask);
            // The start task runs later from the posted handler, and reviewFlow completes only
            // when taskSource is set.
            connection.a().post(startTask);
            reviewFlow = taskSource.getTask();
        }
        // ReviewCompleteListener receives this manager, so the outcome of either branch is handed
        // back here.
        reviewFlow.addOnCompleteListener(new ReviewCompleteListener(this));

        simpleRatingBar.setOnRatingChangeListener(new RatingChangeListener(mainActivity));
        rippleViewRateApp.setOnRippleCompleteListener(new SubmitRatingListener(this, mainActivity, dialog, activity));
        rippleViewDoJob.setOnRippleCompleteListener(new LaterDialogListener(mainActivity, dialog));
        rippleViewExit.setOnRippleCompleteListener(new NeverRatingListener(mainActivity, dialog));
    }

    public static void recordDownloadDate(MainActivityClass mainActivity) {
        Date todaysDate = Calendar.getInstance().getTime();
        // The hh field gives the 12-hour clock value and the pattern has no AM/PM field, so
        // 14:05:09 is written as 02:05:09; the month is not zero-padded.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/M/yyyy hh:mm:ss", Locale.getDefault());
        String dateToStore = formatter.format(todaysDate);

        PrefsHelper.putStringPref(mainActivity, "app_download_date", dateToStore);
    }

    public void showFeedbackDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.ExitDialogTheme);
        dialog.setContentView(R.layout.feedback_dialog_layout);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;

        window.setAttributes(wlp);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.setCancelable(true);

        dialog.show();

        RippleView btn = dialog.findViewById(R.id.rv_write_feedback_btn);
        // This button gets a plain click listener, unlike the ripple-complete listeners on the
        // rating dialog's buttons.
        btn.setOnClickListener(new FeedbackClickListener(this, context, dialog));
    }

}
