// Stand-in for Volley (Volley): makes a request queue.
package com.android.volley;

import android.content.Context;

public final class Volley {
    private Volley() {
    }

    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue();
    }
}
