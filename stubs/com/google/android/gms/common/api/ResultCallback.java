// Stand-in for the Google Play services connection: no Play services here (see GoogleApiClient).
package com.google.android.gms.common.api;

public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
