/*
 * Accessibility command that moves a side sheet to a fixed state. States 1 and 2 are rejected.
 * When the sheet has a view, it is settled through SideSheetSettleRunnable; without a view, the
 * state goes straight to s. The command returns true whenever it does not throw.
 */
package sidesheet.runnables;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

public final class SideSheetStateSetter implements AccessibilityViewCommand {

    public final SideSheetBehavior<?> sideSheet;
    public final int state;

    public SideSheetStateSetter(SideSheetBehavior<?> sideSheet, int state) {
        this.sideSheet = sideSheet;
        this.state = state;
    }

    @Override
    public boolean perform(View child) {
        // As the message says, 1 is dragging and 2 is settling, and this command refuses both.
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException("STATE_"
                    + (state == 1 ? "DRAGGING" : "SETTLING") + " should not be set externally.");
        }
        Reference<?> viewRef = sideSheet.n;
        if (viewRef != null && viewRef.get() != null) {
            View sheet = (View) sideSheet.n.get();
            SideSheetSettleRunnable settleRunnable = new SideSheetSettleRunnable(sideSheet, state);
            ViewParent parent = sheet.getParent();
            // Settle after the pending layout pass if one is requested.
            boolean postAfterLayout;
            // A pending layout defers the settle only when the sheet is also attached to a window;
            // a detached sheet settles at once.
            if (parent != null && parent.isLayoutRequested()) {
                WeakHashMap<View, String> viewMap = ViewCompat.a;
                postAfterLayout = ViewCompat.isAttachedToWindow(sheet);
            } else {
                postAfterLayout = false;
            }
            if (postAfterLayout) {
                sheet.post(settleRunnable);
            } else {
                settleRunnable.run();
            }
        } else {
            // With no sheet view yet, the state is handed to s directly.
            sideSheet.s(state);
        }
        return true;
    }
}
