// Stands in for the Pure2D engine: a sound that the sound manager loads.
package com.funzio.pure2D.i;

import android.media.SoundPool;

public interface i {
    // id the sound is played by
    int b();

    // loads it into the pool
    void a(SoundPool pool);

    // plays it; returns the stream id
    int c(SoundPool pool);
}
