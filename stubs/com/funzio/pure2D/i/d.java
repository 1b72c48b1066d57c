// Stands in for the Pure2D engine: a sound effect from an asset file, played through SoundPool.
package com.funzio.pure2D.i;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;

import java.io.IOException;

public class d implements i {
    private final int id;
    private final AssetManager assets;
    private final String path;
    private int priority = 1;
    private boolean oneStream;
    private int soundId;
    private int streamId;

    public d(int id, AssetManager assets, String path) {
        this.id = id;
        this.assets = assets;
        this.path = path;
    }

    // priority
    public d a(int priority) {
        this.priority = priority;
        return this;
    }

    // one stream at a time: playing again stops the last one
    public d f() {
        oneStream = true;
        return this;
    }

    @Override
    public int b() {
        return id;
    }

    @Override
    public void a(SoundPool pool) {
        try (AssetFileDescriptor fd = assets.openFd(path)) {
            soundId = pool.load(fd, priority);
        } catch (IOException ex) {
            soundId = 0;
        }
    }

    @Override
    public int c(SoundPool pool) {
        if (oneStream && streamId != 0) {
            pool.stop(streamId);
        }
        streamId = pool.play(soundId, 1, 1, priority, 0, 1);
        return streamId;
    }
}
