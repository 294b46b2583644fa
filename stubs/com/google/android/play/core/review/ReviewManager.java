// Stand-in for Play Core in-app review (ReviewManager): the review client a and a main-looper handler b.
package com.google.android.play.core.review;

import android.os.Handler;
import android.os.Looper;

public class ReviewManager {
    public final o8.i_2 a;
    public final Handler b = new Handler(Looper.getMainLooper());

    public ReviewManager(o8.i_2 a) {
        this.a = a;
    }
}
