/*
 * Tests CountDownTimerService on the paused main looper. With no stored "countdown_time" it starts
 * from 900000 ms (15 minutes). It broadcasts the remaining time on the backgroundtimercount action
 * and also stores it. A stored time is resumed, and when it runs out the service broadcasts
 * countdown_finished and stores "discount_ends".
 */
package nikhil.widi.HelperClass;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import rating.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class CountDownTimerServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent lastBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the newest broadcast is examined, and its action must match.
        Intent last = sent.get(sent.size() - 1);
        assertEquals("com.example.backgroundtimercount", last.getAction());
        return last;
    }

    @Test
    public void unsetCountsFifteenMinutesAndStoresTheRemainder() {
        Robolectric.buildService(CountDownTimerService.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(900000L, lastBroadcast().getLongExtra("countdown", 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        long left = PrefsHelper.getLongPref(app, "countdown_time");
        // After 60 s of looper time, 900000 − 60000 = 840000 ms remain; the 5 s lower margin
        // allows for tick timing.
        assertTrue(left <= 840000L && left > 835000L);
        assertEquals(left, lastBroadcast().getLongExtra("countdown", 0));
        assertFalse(lastBroadcast().getBooleanExtra("countdown_finished", false));
        assertFalse(PrefsHelper.getBooleanPref(app, "discount_ends"));
    }

    @Test
    public void storedTimeFinishesAndEndsTheDiscount() {
        PrefsHelper.putLongPref(app, "countdown_time", 3000L);
        Robolectric.buildService(CountDownTimerService.class).create();
        // After 2 of the 3 seconds the discount is still on and a smaller remainder is stored. Two
        // more seconds go past the end, which finishes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(PrefsHelper.getBooleanPref(app, "discount_ends"));
        assertTrue(PrefsHelper.getLongPref(app, "countdown_time") < 3000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(lastBroadcast().getBooleanExtra("countdown_finished", false));
        assertTrue(PrefsHelper.getBooleanPref(app, "discount_ends"));
    }
}
