// Stands in for the Pure2D engine: a load task.
package com.funzio.pure2D.loaders.a;

import android.util.Log;

public abstract class f {
    private boolean succeeded;

    // runs the task; returns whether it succeeded
    public final boolean a() {
        succeeded = b();
        if (a_2.a) {
            Log.d("Pure2D", getClass().getSimpleName() + (succeeded ? " done" : " failed"));
        }
        return succeeded;
    }

    protected abstract boolean b();

    // whether the last run succeeded
    public boolean c() {
        return succeeded;
    }
}
