// Stands in for the Pure2D engine: whatever holds display objects (the code never names this type).
package com.funzio.pure2D;

import android.graphics.PointF;

public interface Parent {
    // size
    PointF k();

    // child at an index, null when none
    n f(int index);

    // removes a child
    boolean b(f_2 child);
}
