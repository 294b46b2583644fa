/*
 * Runnable that first clears the side-sheet callback's b flag. It then calls the callback's a
 * again with its stored a while the behavior's i reports g(); otherwise, when h is 2, it passes
 * that value to s.
 */
package sidesheet.runnables;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SettleCheckRunnable implements Runnable {

    public final SideSheetBehavior.c_2 behaviorCallback;

    public SettleCheckRunnable(SideSheetBehavior.c_2 behaviorCallback) {
        this.behaviorCallback = behaviorCallback;
    }

    @Override
    public void run() {
        behaviorCallback.b = false;
        if (behaviorCallback.behavior.i != null && behaviorCallback.behavior.i.g()) {
            behaviorCallback.a(behaviorCallback.a);
            return;
        }
        if (behaviorCallback.behavior.h == 2) {
            behaviorCallback.behavior.s(behaviorCallback.a);
        }
    }
}
