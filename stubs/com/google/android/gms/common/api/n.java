// Stand-in for Google Play Services' PendingResult (obfuscated as common.api.n): a(q) is setResultCallback,
// which hands the result to the callback on the main looper.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public class n<R extends p> {
    private final R result;

    public n(R result) {
        this.result = result;
    }

    public final void a(final q<R> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(result));
    }
}
