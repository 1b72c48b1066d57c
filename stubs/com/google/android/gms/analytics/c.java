// Stand-in for Google Analytics' GoogleAnalytics (obfuscated as analytics.c): a(Context) is getInstance,
// b() newTracker. Every hit sent by its trackers is kept in hits, in memory.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class c {
    private static c instance;
    public final List<Map<String, String>> hits = new ArrayList<>();

    private c() {
    }

    public static synchronized c a(Context context) {
        if (instance == null) {
            instance = new c();
        }
        return instance;
    }

    public final n b() {
        return new n(this);
    }
}
