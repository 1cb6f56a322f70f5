// Stand-in for the Google Play services connection: no Play services here (see GoogleApiClient).
// The calls here do their work at once, so a PendingResult already holds its result: await()
// returns it and setResultCallback delivers it later on the main thread.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public class PendingResult<R extends Result> {
    private final R mResult;

    public PendingResult(R result) {
        mResult = result;
    }

    public R await() {
        return mResult;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(mResult));
    }
}
