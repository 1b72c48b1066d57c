// Stand-in for Google Analytics' HitBuilders.HitBuilder, the base of analytics.g, j and k: a(key, value)
// sets a hit parameter, a() builds the hit.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilder {
    private final Map<String, String> values = new HashMap<>();

    HitBuilder(String hitType) {
        values.put("&t", hitType);
    }

    public final HitBuilder a(String key, String value) {
        values.put(key, value);
        return this;
    }

    public final Map<String, String> a() {
        return new HashMap<>(values);
    }
}
