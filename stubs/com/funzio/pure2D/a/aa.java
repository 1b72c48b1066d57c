// Stands in for the Pure2D engine: an animator listener that also hears each loop turn.
package com.funzio.pure2D.a;

public interface aa extends c {
    // a loop turned; the number of turns so far
    void a(int loops);
}
