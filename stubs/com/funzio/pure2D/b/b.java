// Stands in for the Pure2D engine: one named frame (a rectangle) of an atlas.
package com.funzio.pure2D.b;

import android.graphics.PointF;
import android.graphics.RectF;

public class b {
    public final String a;
    public final RectF c;
    public final c d;
    private final PointF size;

    public b(String name, RectF rect, c set) {
        a = name;
        c = rect;
        d = set;
        size = new PointF(rect.width(), rect.height());
    }

    // frame size
    public PointF b() {
        return size;
    }
}
