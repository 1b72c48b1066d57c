// Stand-in for Crashlytics (class a in com.a.a): a(key, value) is setString, a(priority, tag, msg) is log.
// Keys and log lines are kept in memory.
package com.a.a;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class a_2 extends a.a.a.a.Kit {
    public static final Map<String, String> keys = new HashMap<>();
    public static final List<String> log = new ArrayList<>();

    public static void a(String key, String value) {
        keys.put(key, value);
    }

    public static void a(int priority, String tag, String msg) {
        log.add(priority + " " + tag + ": " + msg);
    }
}
