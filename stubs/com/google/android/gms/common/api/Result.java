// Stand-in for the Google Play services connection: no Play services here (see GoogleApiClient).
// The result of a call, delivered through a PendingResult.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
