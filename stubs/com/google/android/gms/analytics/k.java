// Stand-in for Google Analytics' HitBuilders.TransactionBuilder (obfuscated as analytics.k).
package com.google.android.gms.analytics;

public final class k extends HitBuilder {
    public k() {
        super("transaction");
    }
}
