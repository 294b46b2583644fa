// Stand-in for an AndroidX view-binding helper: finds a child view by id (null when absent).
package androidx.activity;

import android.view.View;

public final class n_2 {
    public static View b(View root, int id) {
        return root.findViewById(id);
    }
}
