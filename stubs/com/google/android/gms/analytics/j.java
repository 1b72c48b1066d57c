// Stand-in for Google Analytics' HitBuilders.ScreenViewBuilder (obfuscated as analytics.j).
package com.google.android.gms.analytics;

public final class j extends HitBuilder {
    public j() {
        super("screenview");
    }
}
