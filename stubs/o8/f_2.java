// Stand-in for Play Core in-app review (ReviewManager): the review client a and a main-looper handler b.
package o8;

import android.os.Handler;
import android.os.Looper;

public class f_2 {
    public final i_2 a;
    public final Handler b = new Handler(Looper.getMainLooper());

    public f_2(i_2 a) {
        this.a = a;
    }
}
