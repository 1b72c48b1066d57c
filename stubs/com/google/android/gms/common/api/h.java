// Stand-in for Google Play Services' GoogleApiClient.Builder (obfuscated as common.api.h). The code fills
// b (api -> options) and a (scope URIs) itself, as addApi/addScope do; b() is build().
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class h {
    public final Set<String> a = new HashSet<>();
    public final Map<c, Object> b = new HashMap<>();
    private final List<i> callbacks = new ArrayList<>();

    public h(Context context) {
    }

    public final h a(i callback) {
        callbacks.add(callback);
        return this;
    }

    // The stand-in's connection never fails, so the failure listener is never called.
    public final h a(j listener) {
        return this;
    }

    public final g b() {
        return new g(callbacks);
    }
}
