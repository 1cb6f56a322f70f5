// Stand-in for the Google Play services connection: no Play services here (see GoogleApiClient).
// An OAuth scope a client asks for, such as Drive.SCOPE_FILE; nothing signs in here.
package com.google.android.gms.common.api;

public final class Scope {
    public Scope(String scopeUri) {
    }
}
