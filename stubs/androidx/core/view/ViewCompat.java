// Stand-in for AndroidX ViewCompat: view map and the attached-to-window check.
package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap<View, String> a = new WeakHashMap<>();

    public static boolean isAttachedToWindow(View v) {
        return v.isAttachedToWindow();
    }
}
