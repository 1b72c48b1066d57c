// Stands in for the Pure2D engine: the target of a timeline (a.u), told of every event it runs.
package com.funzio.pure2D.a;

public interface w {
    void o_();
}
