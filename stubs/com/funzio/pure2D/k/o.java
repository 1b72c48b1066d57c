// Stands in for the Pure2D engine: the registry of UI page tags: tag -> class (public no-arg constructor).
package com.funzio.pure2D.k;

import java.util.HashMap;
import java.util.Map;

public class o {
    static final Map<String, Class<?>> tags = new HashMap<String, Class<?>>();

    public static void a(String tag, Class<?> type) {
        tags.put(tag, type);
    }
}
