// Stands in for the Pure2D engine: loads sounds into a sound manager off the main thread.
package com.funzio.pure2D.i;

import android.os.AsyncTask;

public class g extends AsyncTask<i, Void, Void> {
    private final f manager;

    public g(f manager, byte unused) {
        this.manager = manager;
    }

    @Override
    protected Void doInBackground(i... sounds) {
        for (i sound : sounds) {
            manager.a(sound);
        }
        return null;
    }
}
