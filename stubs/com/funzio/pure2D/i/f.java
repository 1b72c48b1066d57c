// Stands in for the Pure2D engine: the sound manager. Effects (i.d) play through one SoundPool by id,
// music (i.c) through MediaPlayer, one piece at a time.
package com.funzio.pure2D.i;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseArray;

public class f {
    private SoundPool pool;
    private final SparseArray<i> sounds = new SparseArray<i>();
    private c music;

    public f(Context context) {
    }

    // loads a sound (any thread); the pool is made again after a release
    public synchronized void a(i sound) {
        if (pool == null) {
            pool = new SoundPool.Builder().setMaxStreams(8).setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME).build()).build();
        }
        sound.a(pool);
        sounds.put(sound.b(), sound);
    }

    // plays the effect with this id; 0 when it is not loaded
    public synchronized int a(int id) {
        final i sound = sounds.get(id);
        return sound == null ? 0 : sound.c(pool);
    }

    // plays this music, pausing the one before
    public void a(c music) {
        if (this.music != null && this.music != music) {
            this.music.c();
        }
        this.music = music;
        music.a();
    }

    // pauses the music
    public void c() {
        if (music != null) {
            music.c();
        }
    }

    // releases the effects and pauses the music
    public synchronized void b() {
        c();
        if (pool != null) {
            pool.release();
            pool = null;
        }
        sounds.clear();
    }
}
