// Stand-in for Google Play Services' GoogleApiClient (obfuscated as common.api.g): b() connects, on the
// main looper, and then calls each onConnected; d() is isConnected.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class g {
    private final List<i> callbacks;
    private boolean connected;
    private boolean connecting;

    g(List<i> callbacks) {
        this.callbacks = new ArrayList<>(callbacks);
    }

    public final void b() {
        if (connected || connecting) {
            return;
        }
        connecting = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            connecting = false;
            connected = true;
            for (i callback : callbacks) {
                callback.onConnected(null);
            }
        });
    }

    public final boolean d() {
        return connected;
    }
}
