// Stand-in for the crash reporter under the name com.crash.report.CrashReporter: setValue keeps a value
// for crash reports in memory.
package com.crash.report;

import java.util.HashMap;
import java.util.Map;

public final class CrashReporter {
    public static final Map<String, Object> values = new HashMap<>();

    public static void setValue(String key, Object value) {
        values.put(key, value);
    }
}
