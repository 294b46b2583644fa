/*
 * Runnable that settles a side sheet to a chosen state by calling t with the sheet view, the state
 * and false; it does nothing if the reference n no longer holds a view.
 */
package sidesheet.runnables;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSettleRunnable implements Runnable {

    public final SideSheetBehavior<?> sideSheet;
    public final int state;

    public SideSheetSettleRunnable(SideSheetBehavior<?> sideSheet, int state) {
        this.sideSheet = sideSheet;
        this.state = state;
    }

    @Override
    public void run() {
        View sheet = (View) sideSheet.n.get();
        if (sheet != null) {
            sideSheet.t(sheet, state, false);
        }
    }
}
