// Stand-in for the Google Play services connection: no Play services here (see GoogleApiClient).
// An API a client can be built with, such as Drive.API.
package com.google.android.gms.common.api;

public final class Api {
    public Api() {
    }
}
