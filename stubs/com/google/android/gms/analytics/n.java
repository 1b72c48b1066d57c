// Stand-in for Google Analytics' Tracker (obfuscated as analytics.n): a(boolean) turns advertising id
// collection on, a(key, value) sets a value for later hits, a(Map) sends a hit (recorded by analytics.c).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class n {
    private final c analytics;
    private final Map<String, String> values = new HashMap<>();

    n(c analytics) {
        this.analytics = analytics;
    }

    public final void a(boolean enabled) {
        values.put("&ate", enabled ? "1" : "0");
    }

    public final void a(String key, String value) {
        values.put(key, value);
    }

    public final void a(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(values);
        sent.putAll(hit);
        analytics.hits.add(sent);
    }
}
