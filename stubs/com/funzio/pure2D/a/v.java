// Stands in for the Pure2D engine: a timeline event, run by a.u; its time is the wait before it (0: the
// timeline's delay).
package com.funzio.pure2D.a;

public abstract class v implements Runnable {
    public final int a;

    public v(int time) {
        a = time;
    }

    @Override
    public void run() {
    }
}
