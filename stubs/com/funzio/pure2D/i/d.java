// Stands in for the Pure2D engine: a sound effect from an asset file, played through SoundPool.
package com.funzio.pure2D.i;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;

import java.io.IOException;

public class d implements i {
    private final int a;
    private final AssetManager c;
    private final String e;
    private int g = 1;
    private boolean h;
    private int j;
    private int k;

    public d(int id, AssetManager assets, String path) {
        a = id;
        c = assets;
        e = path;
    }

    // priority
    public d a(int priority) {
        g = priority;
        return this;
    }

    // one stream at a time: playing again stops the last one
    public d f() {
        h = true;
        return this;
    }

    @Override
    public int b() {
        return a;
    }

    @Override
    public void a(SoundPool pool) {
        try (AssetFileDescriptor fd = c.openFd(e)) {
            j = pool.load(fd, g);
        } catch (IOException ex) {
            j = 0;
        }
    }

    @Override
    public int c(SoundPool pool) {
        if (h && k != 0) {
            pool.stop(k);
        }
        k = pool.play(j, 1, 1, g, 0, 1);
        return k;
    }
}
