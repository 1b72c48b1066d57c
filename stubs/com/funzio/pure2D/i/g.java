// Stands in for the Pure2D engine: loads sounds into a sound manager off the main thread.
package com.funzio.pure2D.i;

import android.os.AsyncTask;

public class g extends AsyncTask<i, Void, Void> {
    private final f a;

    public g(f manager, byte unused) {
        a = manager;
    }

    @Override
    protected Void doInBackground(i... sounds) {
        for (i sound : sounds) {
            a.a(sound);
        }
        return null;
    }
}
