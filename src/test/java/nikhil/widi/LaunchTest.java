package nikhil.widi;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        PrefsHelper.putBooleanPref(RuntimeEnvironment.getApplication(), "is_app_launched", true);
        assertEquals(MainActivityClass.class, LaunchApp.launch().getClass());
    }
}
