// Stands in for the Pure2D engine: a camera with a fixed viewport size.
package com.funzio.pure2D;

import android.graphics.PointF;

public class e_2 {
    public final PointF a;

    public e_2(float width, float height) {
        a = new PointF(width, height);
    }
}
