// Stand-in for Google Mobile Ads (AdLoader): no ads are served here, so every load answers "no fill" on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdLoader {
    private final c5.c_2 adListener;

    private AdLoader(c5.c_2 adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adListener != null)
            new Handler(Looper.getMainLooper()).post(() -> adListener.d(new c5.j_2(3, "No fill.")));
    }

    public static class Builder {
        private c5.c_2 adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(q5.b_2.c_2 listener) {
            return this;
        }

        public Builder withAdListener(c5.c_2 listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
