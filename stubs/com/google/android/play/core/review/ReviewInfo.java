// Stand-in for Play Core in-app review (ReviewInfo): the confirmation intent and whether the flow is a no-op.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public class ReviewInfo {
    private final PendingIntent pendingIntent;
    private final boolean noOp;

    public ReviewInfo(PendingIntent pendingIntent, boolean noOp) {
        this.pendingIntent = pendingIntent;
        this.noOp = noOp;
    }

    public PendingIntent a() {
        return pendingIntent;
    }

    public boolean b() {
        return noOp;
    }
}
