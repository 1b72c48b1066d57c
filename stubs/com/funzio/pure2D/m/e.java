// Stands in for the Pure2D engine: an object that a pool hands out again.
package com.funzio.pure2D.m;

public interface e {
    // makes it ready for its next use
    void a(Object... args);
}
