// Stands in for the Pure2D engine: an animator start listener.
package com.funzio.pure2D.a;

public interface m {
    void b(b animator);
}
