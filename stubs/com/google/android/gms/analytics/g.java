// Stand-in for Google Analytics' HitBuilders.EventBuilder (obfuscated as analytics.g).
package com.google.android.gms.analytics;

public final class g extends HitBuilder {
    public g() {
        super("event");
    }
}
