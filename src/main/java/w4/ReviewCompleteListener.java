package w4;

import android.util.Log;

import o8.ReviewInfo;

import rating.RatingDialogManager;

/**
 * Keeps the ReviewInfo of a successful review request in the manager; a failure leaves it null.
 */
public final class ReviewCompleteListener implements a7.d_2 {
    public final RatingDialogManager manager;

    public ReviewCompleteListener(RatingDialogManager manager) {
        this.manager = manager;
    }

    @Override
    public void c(a7.i_2 task) {
        if (task.n()) {
            manager.reviewInfo = (ReviewInfo) task.j();
        } else {
            Log.d("Review", "Review request failed: " + task.getException());
        }
    }
}
