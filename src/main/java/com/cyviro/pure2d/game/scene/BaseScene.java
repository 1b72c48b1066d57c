package com.cyviro.pure2d.game.scene;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.funzio.pure2D.i.c;
import com.funzio.pure2D.i.f;
import com.cyviro.pure2d.game.app.GameApplication;

/**
 * 
 * The game's sound manager: effects by id and one music at a time, each as the player's sound and
 * music settings allow
 * 
 */
public abstract class BaseScene extends f {
    public final Context context;
    protected final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * @param context the GameApplication, whose prefs hold the settings
     */
    public BaseScene(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Plays this music in place of the current one.
     */
    public final void setSource(c music) {
        if (((GameApplication) context).prefs.isMusicEnabled()) {
            a(music);
        }
    }

    /**
     * Plays the sound effect loaded with this id.
     */
    public final void dispatch(int soundId) {
        if (((GameApplication) context).prefs.isSoundEnabled()) {
            a(soundId);
        }
    }

    /**
     * Frees the loaded effects and pauses the music.
     */
    public final void release() {
        b();
    }
}
