// Stands in for the Pure2D engine: music from an asset file, played through MediaPlayer (looping).
package com.funzio.pure2D.i;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class c {
    private final AssetManager assets;
    private final String path;
    private MediaPlayer player;

    public c(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    // prepares the player
    public void b() {
        final MediaPlayer player = new MediaPlayer();
        try (AssetFileDescriptor fd = assets.openFd(path)) {
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            player.setLooping(true);
            player.prepare();
            this.player = player;
        } catch (IOException | IllegalArgumentException ex) {
            // no such asset, or a format the player does not take
            player.release();
        }
    }

    // plays from where it stopped
    public void a() {
        if (player != null) {
            player.start();
        }
    }

    // pauses
    public void c() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }
}
