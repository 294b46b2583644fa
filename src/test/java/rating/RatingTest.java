/*
 * Robolectric tests for the rating flow on the main screen: pressing back opens a rating dialog,
 * and the number of stars chosen there decides what follows. A four-star rating leads to a
 * feedback dialog, and a five-star rating leads to an in-app review. setUp installs an executor
 * that discards every runnable, so AsyncTask work started by the screen never runs. back presses
 * back, drains the main looper and returns the newest dialog. rate uses back, clicks a star and
 * the rate-now button, then checks the stored submission flag and the first logged analytics
 * event.
 */
package rating;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import nikhil.widi.MainActivityClass;
import nikhil.widi.MainScreenTest;
import nikhil.widi.R;

@RunWith(RobolectricTestRunner.class)
public class RatingTest {
    MainActivityClass main;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(r -> { });
    }

    Dialog back() {
        main.onBackPressed();
        // The dialog is shown through posted work, so the looper must be drained before asking for
        // the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    Dialog rate(int stars) {
        Dialog dialog = back();
        assertTrue(dialog.isShowing());
        ((ViewGroup) dialog.findViewById(R.id.simpleRatingBar)).getChildAt(stars - 1).performClick();
        dialog.findViewById(R.id.rv_rate_now_btn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, (int) PrefsHelper.getIntPref(main, "rating_submitted"));
        // The star count is logged as a decimal, so four stars gives "rating_4.0".
        assertTrue(ShadowLog.getLogsForTag("FA").get(0).msg.startsWith("Logging event: rating_" + stars + ".0 "));
        return dialog;
    }

    @Test
    public void fourStarsOpenFeedbackWhoseButtonSendsAMailDraft() {
        main = MainScreenTest.start();
        rate(4);
        // No Play Store: the review request failed and left no ReviewInfo.
        assertNull(main.ratingDialogManager.reviewInfo);
        // The newest dialog after a four-star rating is the feedback dialog.
        Dialog feedback = ShadowDialog.getLatestDialog();
        feedback.findViewById(R.id.rv_write_feedback_btn).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        // The draft has no recipient in its data URI; device details lead the body text.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Device Name: "));
        assertFalse(feedback.isShowing());
        // Once a rating is submitted, back finishes the screen instead of asking again.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void fiveStarsWithPlayStoreOpenTheInAppReview() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Installing the store package is what lets the review request succeed in this run.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        main = MainScreenTest.start();
        rate(5);
        assertNotNull(main.ratingDialogManager.reviewInfo);
        // The review flow is launched through Play Core's wrapper activity.
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterAndNeverCloseAndFeedbackWithoutMailAppToasts() {
        main = MainScreenTest.start();
        Dialog dialog = back();
        // "Later" only closes the dialog, so the next back press shows it again.
        dialog.findViewById(R.id.rv_rate_later_btn).performClick();
        assertFalse(dialog.isShowing());
        dialog = back();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.rv_rate_never_btn).performClick();
        assertFalse(dialog.isShowing());
        // "Never" stores never_rating as true, and back then finishes the screen.
        assertTrue(PrefsHelper.getBooleanPref(main, "never_rating"));
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // With activity checks on, starting an intent that nothing resolves throws; with no mail
        // app, the feedback button falls back to the email_client toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        new RatingDialogManager().showFeedbackDialog(main);
        Dialog feedback = ShadowDialog.getLatestDialog();
        feedback.findViewById(R.id.rv_write_feedback_btn).performClick();
        assertEquals(main.getString(R.string.email_client), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isShowing());
    }
}
