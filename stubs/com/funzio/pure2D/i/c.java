// Stands in for the Pure2D engine: music from an asset file, played through MediaPlayer (looping).
package com.funzio.pure2D.i;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class c {
    private final AssetManager a;
    private final String d;
    private MediaPlayer e;

    public c(AssetManager assets, String path) {
        a = assets;
        d = path;
    }

    // prepares the player
    public void b() {
        final MediaPlayer player = new MediaPlayer();
        try (AssetFileDescriptor fd = a.openFd(d)) {
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            player.setLooping(true);
            player.prepare();
            e = player;
        } catch (IOException | IllegalArgumentException ex) {
            // no such asset, or a format the player does not take
            player.release();
        }
    }

    // plays from where it stopped
    public void a() {
        if (e != null) {
            e.start();
        }
    }

    // pauses
    public void c() {
        if (e != null && e.isPlaying()) {
            e.pause();
        }
    }
}
