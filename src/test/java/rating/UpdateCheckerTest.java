/*
 * Tests how UpdateChecker decides to show its update dialog and where the dialog's button leads.
 * The first test runs the version fetch at once and expects no dialog when the fetch fails. The
 * second test discards the fetch, sets latestVersion by hand, and runs onPostExecute directly for
 * each candidate. The update button is expected to open the store's market URI, and when no app
 * handles that URI, the web page instead.
 */
package rating;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import nikhil.widi.MainActivityClass;
import nikhil.widi.MainScreenTest;
import nikhil.widi.R;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

    @Test
    public void withoutNetworkTheFetchFindsNothingAndNoDialogShows() {
        // The fetch runs at once and meets the closed local port that the test run's proxy names.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainScreenTest.start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void onlyANewerListedVersionShowsTheDialogWhoseButtonOpensTheStore() {
        // The fetch is discarded here, so latestVersion is only what the loop sets.
        ShadowPausedAsyncTask.overrideExecutor(r -> { });
        MainActivityClass main = MainScreenTest.start();
        UpdateChecker checker = new UpdateChecker(main);
        String[] versions = {"4.9.4", "4.9.3", "4.9.4.0", "4.9.4-beta", "Varies with device", "4.10", "4.9.5-beta", "5"};
        for (int i = 0; i < versions.length; i++) {
            checker.latestVersion = versions[i];
            checker.new VersionFetchTask().onPostExecute(null);
            assertEquals(versions[i], Math.max(0, i - 4), ShadowDialog.getShownDialogs().size());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rv_update_btn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=nikhil.widi", shadowOf(main).getNextStartedActivity().getDataString());

        // Without a store app the web page opens.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String web = "https://play.google.com/store/apps/details?id=nikhil.widi";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        dialog.findViewById(R.id.rv_update_btn).performClick();
        assertEquals(web, shadowOf(main).getNextStartedActivity().getDataString());
    }
}
