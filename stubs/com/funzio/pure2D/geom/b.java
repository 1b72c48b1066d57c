// Stands in for the Pure2D engine: circle geometry.
package com.funzio.pure2D.geom;

import android.graphics.RectF;

public class b {
    // whether the circle (cx, cy, radius) touches the rectangle
    public static boolean a(RectF rect, float cx, float cy, float radius) {
        final float dx = cx - Math.max(rect.left, Math.min(cx, rect.right));
        final float dy = cy - Math.max(rect.top, Math.min(cy, rect.bottom));
        return dx * dx + dy * dy <= radius * radius;
    }
}
