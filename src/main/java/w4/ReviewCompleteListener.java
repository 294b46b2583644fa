package w4;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import rating.RatingDialogManager;

/**
 * Keeps the ReviewInfo of a successful review request in the manager; a failure leaves it null.
 */
public final class ReviewCompleteListener implements OnCompleteListener {
    public final RatingDialogManager manager;

    public ReviewCompleteListener(RatingDialogManager manager) {
        this.manager = manager;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            manager.reviewInfo = (ReviewInfo) task.getResult();
        } else {
            Log.d("Review", "Review request failed: " + task.getException());
        }
    }
}
