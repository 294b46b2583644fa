// Stand-in for Material SideSheetBehavior: holds the sheet view, its state and a settle tracker.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

import sidesheet.runnables.SettleCheckRunnable;

public class SideSheetBehavior<V extends View> {
    public WeakReference<V> n;
    public int h;
    public DragHelper i;

    public void s(int state) {
        h = state;
    }

    public void t(View child, int state, boolean b) {
        h = state;
    }

    public static class DragHelper {
        public boolean settling;

        public boolean g() {
            return settling;
        }
    }

    public static class c_2 {
        public int a;
        public boolean b;
        public final SideSheetBehavior<?> behavior;

        public c_2(SideSheetBehavior<?> behavior) {
            this.behavior = behavior;
        }

        public void a(int state) {
            a = state;
            if (!b) {
                b = true;
                View view = behavior.n == null ? null : behavior.n.get();
                if (view != null) {
                    view.post(new SettleCheckRunnable(this));
                }
            }
        }
    }
}
