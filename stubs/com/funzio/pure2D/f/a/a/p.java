// Stands in for the Pure2D engine: a texture. Nothing is drawn; it keeps its source and its size.
package com.funzio.pure2D.f.a.a;

import android.graphics.PointF;

public class p {
    // logs every texture load when set
    public static boolean b_3;

    public final String a;
    // size in pixels, 0 x 0 until known
    public final PointF c = new PointF();

    public p(String source) {
        a = source;
    }
}
