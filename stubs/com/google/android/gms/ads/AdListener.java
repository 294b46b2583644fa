// Stand-in for Google Mobile Ads (AdListener): load failure and click, both ignored by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClicked() {
    }
}
