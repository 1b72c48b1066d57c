// Stand-in for Google Play Services' ResultCallback (obfuscated as common.api.q): a(R) is onResult.
package com.google.android.gms.common.api;

public interface q<R extends p> {
    void a(R result);
}
