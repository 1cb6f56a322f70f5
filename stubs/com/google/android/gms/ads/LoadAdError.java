// Stand-in for Google Mobile Ads: no ad network here, so no load ever fails; this type only
// completes AdListener.onAdFailedToLoad.
package com.google.android.gms.ads;

public class LoadAdError {
    private LoadAdError() {
    }
}
