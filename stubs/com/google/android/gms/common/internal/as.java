// Stand-in for Google Play Services' internal Preconditions (obfuscated as common.internal.as): a() is checkNotNull.
package com.google.android.gms.common.internal;

public final class as {
    public static <T> T a(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
