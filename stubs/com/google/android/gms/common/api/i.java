// Stand-in for Google Play Services' GoogleApiClient.ConnectionCallbacks (obfuscated as common.api.i).
package com.google.android.gms.common.api;

import android.os.Bundle;

public interface i {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
