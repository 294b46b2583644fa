// Stand-in for AndroidX AccessibilityViewCommand: an action run on a view.
package p0;

import android.view.View;

public interface n_2 {
    boolean a(View view);
}
