/*
 * Checks where a launch ends depending on the stored "is_app_launched" flag, using
 * LaunchApp.launch() to follow the started activities.
 */
package nikhil.widi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import nikhil.widi.IntroActivity.IntroActivity;
import rating.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void freshInstallEndsOnIntro() throws Exception {
        assertEquals(IntroActivity.class, LaunchApp.launch().getClass());
    }

    @Test
    public void launchedBeforeEndsOnMain() throws Exception {
        // The flag is stored before launching so that the launch sequence already sees it.
        PrefsHelper.putBooleanPref(RuntimeEnvironment.getApplication(), "is_app_launched", true);
        assertEquals(MainActivityClass.class, LaunchApp.launch().getClass());
        // Back from the main screen must not return to the splash screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Within one simulated second the splash finishes itself, so it is not left on the back
        // stack under the main screen.
        assertTrue(splash.isFinishing());
    }
}
