// Stands in for the Pure2D engine: an animator listener.
package com.funzio.pure2D.a;

public interface c {
    // the animator ended
    void a(b animator);

    // one step, with the animator's value
    void a(b animator, float value);
}
