// Stand-in for AndroidX ViewCompat: view map and the attached-to-window check.
package o0;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap<View, String> a = new WeakHashMap<>();

    public static class g_2 {
        public static boolean b(View v) {
            return v.isAttachedToWindow();
        }
    }
}
