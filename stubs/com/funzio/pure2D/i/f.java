// Stands in for the Pure2D engine: the sound manager. Effects (i.d) play through one SoundPool by id,
// music (i.c) through MediaPlayer, one piece at a time.
package com.funzio.pure2D.i;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseArray;

public class f {
    private SoundPool a;
    private final SparseArray<i> b = new SparseArray<i>();
    private c c;

    public f(Context context) {
    }

    // loads a sound (any thread); the pool is made again after a release
    public synchronized void a(i sound) {
        if (a == null) {
            a = new SoundPool.Builder().setMaxStreams(8).setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME).build()).build();
        }
        sound.a(a);
        b.put(sound.b(), sound);
    }

    // plays the effect with this id; 0 when it is not loaded
    public synchronized int a(int id) {
        final i sound = b.get(id);
        return sound == null ? 0 : sound.c(a);
    }

    // plays this music, pausing the one before
    public void a(c music) {
        if (c != null && c != music) {
            c.c();
        }
        c = music;
        music.a();
    }

    // pauses the music
    public void c() {
        if (c != null) {
            c.c();
        }
    }

    // releases the effects and pauses the music
    public synchronized void b() {
        c();
        if (a != null) {
            a.release();
            a = null;
        }
        b.clear();
    }
}
