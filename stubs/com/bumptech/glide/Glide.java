// Stand-in for Glide: starts an image request for a context.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private Glide() {
    }

    public static Glide with(Context context) {
        return new Glide();
    }

    public RequestBuilder load(int resId) {
        return new RequestBuilder(resId);
    }
}
