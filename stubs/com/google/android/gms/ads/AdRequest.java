// Stand-in for Google Mobile Ads' AdRequest and its Builder (a default request).
package com.google.android.gms.ads;

public final class AdRequest {
    AdRequest() {
    }

    public static final class Builder {
        public final AdRequest build() {
            return new AdRequest();
        }
    }
}
