// Stand-in for Google Play Services' GoogleApiClient.OnConnectionFailedListener (obfuscated as common.api.j).
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

public interface j {
    void onConnectionFailed(ConnectionResult result);
}
