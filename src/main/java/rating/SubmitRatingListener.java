/*
 * Handles the rating dialog's rate button. It records that a rating was submitted, logs an
 * analytics event named after the stored rating, and then branches on that rating. Only a stored
 * "5.0" closes the dialog and, when the manager holds review info, launches the Play review flow.
 * Every other value closes the dialog and opens the manager's feedback dialog.
 */
package rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.c1_2;

import com.andexert.library.RippleView;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import nikhil.widi.MainActivityClass;

import r6.l2_2;
import r6.z1_2;

public final class SubmitRatingListener implements RippleView.OnRippleCompleteListener {
    public final RatingDialogManager manager;
    public final Context context;
    public final Dialog dialog;
    public final Activity activity;

    public SubmitRatingListener(RatingDialogManager manager, MainActivityClass context, Dialog dialog, Activity activity) {
        this.manager = manager;
        this.context = context;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        PrefsHelper.putIntPref(context, "rating_submitted", 1);
        // Reads the value that RatingChangeListener stored; if the bar never reported a rating,
        // this is the default "false".
        String rate = PrefsHelper.getStringPref(context, "current_rating");
        Bundle params = new Bundle();
        params.putString("action_name", "app_rating");
        FirebaseAnalytics analytics = manager.analytics;
        // For example "rating_4.5" for four and a half stars, or "rating_false" when no rating was
        // stored.
        String eventName = "rating_" + rate;
        l2_2 analyticsCore = analytics.a;
        analyticsCore.b(new z1_2(analyticsCore, null, eventName, params, false));
        // This is an exact string match, so 4.5 and every lower rating take the feedback branch.
        if (rate.equals("5.0")) {
            if (dialog.isShowing())
                dialog.dismiss();
            if (manager.reviewInfo != null) {
                ReviewManager reviewManager = manager.reviewManager;
                ReviewInfo reviewInfo = manager.reviewInfo;
                Activity activity = this.activity;
                Task voidTask;
                // When b() holds, no screen is launched and the task is already complete.
                if (reviewInfo.b()) {
                    voidTask = Tasks.forResult(null);
                } else {
                    Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", reviewInfo.a());
                    intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
                    // The result receiver completes taskCompletionSource, whose task becomes
                    // voidTask.
                    intent.putExtra("result_receiver", new o8.e_2(reviewManager.b, taskCompletionSource));
                    activity.startActivity(intent);
                    voidTask = taskCompletionSource.getTask();
                }
                voidTask.addOnCompleteListener(new c1_2());
            }
        } else {
            if (dialog.isShowing())
                dialog.dismiss();
            manager.showFeedbackDialog(context);
        }
    }
}
