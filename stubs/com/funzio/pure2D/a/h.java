// Stands in for the Pure2D engine: a manipulator, attached to a display object and stepped every frame.
package com.funzio.pure2D.a;

import com.funzio.pure2D.DisplayObject;

public interface h {
    // the object it works on
    void j(DisplayObject target);

    // one frame of deltaMs; false when idle
    boolean c(int deltaMs);
}
