// Stand-in for Google Analytics' HitBuilders.TimingBuilder (obfuscated as analytics.k).
package com.google.android.gms.analytics;

public final class k extends HitBuilder {
    public k() {
        super("timing");
    }
}
