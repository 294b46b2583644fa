/*
 * Robolectric tests for FontRequests.requestFont and MainThreadExecutor. Requests for one font
 * name made while a load is pending share one entry in pendingRequests, and each receives the same
 * Typeface on the main looper. A null result or a missing file reports a failure code instead.
 * Background work runs on "task-worker-" threads, while main-thread posts wait until the looper is
 * idled.
 */
package app.fonts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import app.taskexec.MainThreadExecutor;

import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import resources.ResourcesHelper;
import typeface.TypefaceHelper;

@RunWith(RobolectricTestRunner.class)
public class FontRequestsTest {
    static final String FONT = "fonts/DejaVuSans.ttf", MISSING = "fonts/Missing.ttf";
    /**
     * Callback results in arrival order: a Typeface, null for a typeface delivered off the main
     * looper, or an Integer failure code.
     */
    final List<Object> got = new ArrayList<>();

    void request(String name) {
        FontRequests.requestFont(RuntimeEnvironment.getApplication(), name, new TypefaceHelper.CallbackAdapter(
                new ResourcesHelper.FontLoadCallback() {
                    public void onTypefaceReady(Typeface t) {
                        // Recording null for a delivery off the main looper makes that case fail
                        // the instanceof check below.
                        got.add(Looper.myLooper() == Looper.getMainLooper() ? t : null);
                    }

                    public void onTypefaceFailed(int reason) {
                        got.add(reason);
                    }
                }), new Handler(Looper.getMainLooper()));
    }

    /**
     * Polls up to 200 times at 25 ms, about 5 seconds, and idles the main looper each pass so
     * posted callbacks run. On timeout it returns quietly and leaves the assertions to fail.
     */
    void await(int n) throws Exception {
        for (int i = 0; i < 200 && got.size() < n; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void twoRequestsForOneFontShareOneLoad() throws Exception {
        request(FONT);
        request(FONT);
        // Checked before any idling: both callbacks wait under one key, and the key is removed
        // once they have been served.
        assertEquals(2, FontRequests.pendingRequests.get(FONT).size());
        await(2);
        assertEquals(2, got.size());
        assertTrue(got.get(0) instanceof Typeface);
        assertSame(got.get(0), got.get(1));
        assertFalse(FontRequests.pendingRequests.containsKey(FONT));
    }

    @Test
    public void missingFontOrNullResultFails() throws Exception {
        request(MISSING);
        // Completing the pending MISSING entry with null gives FAIL_LOAD_ERROR, separate from the
        // outcome of the real load.
        new PendingCallbackConsumer(MISSING).accept(null);
        await(1);
        assertEquals(List.of(FontRequests.FAIL_LOAD_ERROR), got);
        got.clear();
        // A second request lets the real load of a file that does not exist finish, and it reports
        // FAIL_FONT_NOT_FOUND.
        request(MISSING);
        await(1);
        assertEquals(List.of(FontCallable.FAIL_FONT_NOT_FOUND), got);
    }

    @Test
    public void executorRunsOnWorkersAndPostsToMain() throws Exception {
        assertSame(MainThreadExecutor.getInstance(), MainThreadExecutor.getInstance());
        FutureTask<String> task = new FutureTask<>(() -> Thread.currentThread().getName());
        MainThreadExecutor.executor.execute(task);
        assertTrue(task.get(5, TimeUnit.SECONDS).startsWith("task-worker-"));
        MainThreadExecutor.getInstance().postToMainThread(() -> got.add(Thread.currentThread()));
        // The post has only been queued; the callback runs on the main thread when idle() runs.
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Looper.getMainLooper().getThread()), got);
    }
}
