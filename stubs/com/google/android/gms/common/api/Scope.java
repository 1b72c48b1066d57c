// Stand-in for Google Play Services' Scope: b is the scope URI.
package com.google.android.gms.common.api;

public final class Scope {
    public final String b;

    public Scope(String uri) {
        this.b = uri;
    }
}
