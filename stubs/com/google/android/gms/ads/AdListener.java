// Stand-in for Google Mobile Ads: no ad network here. AdView calls onAdLoaded after loadAd; the
// other events never happen.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
