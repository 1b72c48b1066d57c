// Stands in for the Pure2D engine: a container of the c-world.
package com.funzio.pure2D.c;

import android.graphics.PointF;

import com.funzio.pure2D.Parent;
import com.funzio.pure2D.f_2;

public interface a_2 extends Parent {
    boolean a(f_2 child);

    boolean a(f_2 child, int index);

    int c(f_2 child);

    // own coordinates to scene coordinates
    PointF b(PointF local, PointF out);
}
