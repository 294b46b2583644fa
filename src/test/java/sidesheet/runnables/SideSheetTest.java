/*
 * Tests SideSheetStateSetter against a SideSheetBehavior subclass. The subclass records each call
 * to s and t as " s<state>" or " t<state>". States 1 and 2 throw IllegalArgumentException, and
 * state 3 with no view reaches s directly. Once the behavior holds a view, state 4 reaches t at
 * once, but state 5, sent while a layout is pending, reaches t only after the looper drains. The
 * c_2 tracker repeats its post while the drag helper is settling and adds s3 once settling ends;
 * with h set to 4, a(0) adds nothing.
 */
package sidesheet.runnables;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SideSheetTest {
    static class Sheet extends SideSheetBehavior<View> {
        String calls = "";

        public void s(int state) {
            super.s(state);
            calls += " s" + state;
        }

        public void t(View child, int state, boolean b) {
            super.t(child, state, b);
            calls += " t" + state;
        }
    }

    @Test
    public void setsOrSettlesState() {
        Sheet b = new Sheet();
        assertThrows(IllegalArgumentException.class, () -> new SideSheetStateSetter(b, 1).perform(null));
        assertThrows(IllegalArgumentException.class, () -> new SideSheetStateSetter(b, 2).perform(null));
        assertTrue(new SideSheetStateSetter(b, 3).perform(null));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View v = new View(activity);
        activity.setContentView(v);
        b.n = new WeakReference<>(v);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        main.idle();
        new SideSheetStateSetter(b, 4).perform(v);
        v.getParent().requestLayout();
        new SideSheetStateSetter(b, 5).perform(v);
        assertEquals(" s3 t4", b.calls);
        main.idle();
        assertEquals(" s3 t4 t5", b.calls);

        b.h = 2;
        b.i = new SideSheetBehavior.DragHelper();
        b.i.settling = true;
        SideSheetBehavior.c_2 tracker = new SideSheetBehavior.c_2(b);
        tracker.a(3);
        main.runOneTask();
        // While settling is true, the task re-posts itself, so the looper never becomes idle.
        assertFalse(main.isIdle());
        b.i.settling = false;
        main.idle();
        assertEquals(" s3 t4 t5 s3", b.calls);
        b.h = 4;
        tracker.a(0);
        main.idle();
        assertEquals(" s3 t4 t5 s3", b.calls);
    }
}
