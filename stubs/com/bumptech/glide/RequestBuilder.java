// Stand-in for Glide's RequestBuilder: puts a drawable resource into an ImageView.
package com.bumptech.glide;

import android.widget.ImageView;

public final class RequestBuilder {
    private final int resId;

    RequestBuilder(int resId) {
        this.resId = resId;
    }

    public RequestBuilder i() {
        return this;
    }

    public void into(ImageView view) {
        view.setImageResource(resId);
    }
}
