// Stands in for the Pure2D engine: a load task.
package com.funzio.pure2D.loaders.a;

import android.util.Log;

public abstract class f {
    private boolean e;

    // runs the task; returns whether it succeeded
    public final boolean a() {
        e = b();
        if (a_2.a) {
            Log.d("Pure2D", getClass().getSimpleName() + (e ? " done" : " failed"));
        }
        return e;
    }

    protected abstract boolean b();

    // whether the last run succeeded
    public boolean c() {
        return e;
    }
}
