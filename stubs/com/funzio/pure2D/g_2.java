// Stands in for the Pure2D engine: position and size of a display object.
package com.funzio.pure2D;

public interface g_2 {
    float e();

    float f();

    float l();

    float m();
}
