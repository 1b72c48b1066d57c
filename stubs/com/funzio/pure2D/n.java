// Stands in for the Pure2D engine: a display object, as l-world containers take it.
package com.funzio.pure2D;

public interface n extends f_2 {
    // removes it from its parent
    void u();
}
