package com.cyviro.jetpack_kong.scene;

import android.content.Context;
import android.os.SystemClock;

import com.funzio.pure2D.i.c;
import com.cyviro.pure2d.game.scene.BaseScene;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads assets by name and caches them for reuse.
 */
public final class SpriteScene extends BaseScene {

    /**
     * Static, so entries are shared by every SpriteScene and kept across loadScene calls. Nothing
     * shown removes them.
     */
    private static final Map<String, c> textureCache = new HashMap<String, c>();

    public String sceneName;
    public String label;

    private int scrollTicks = 0;
    private int repeatTicks = 0;
    private long lastScrollTime;
    private long lastRepeatTime;

    /**
     * Each retry re-enters scrollLeftTick(), so a retried call is throttled again the same way.
     */
    private Runnable scrollTask = new ScrollLeftTask(this);
    private Runnable repeatTask = new ScrollRightTask(this);

    public SpriteScene(Context context) {
        super(context);
    }

    /**
     * Loads the asset with the given name, caching it for later calls.
     *
     * @param sceneName the asset name
     */
    public final void loadScene(String sceneName) {
        this.sceneName = sceneName;
        c texture = textureCache.get(sceneName);
        if (texture == null) {
            texture = new c(context.getAssets(), sceneName);
            texture.b();

            // cache it
            textureCache.put(sceneName, texture);
        }

        setSource(texture);
    }

    // At most one dispatch per 50 ms; calls in between are retried later, up to 10 pending.
    public final void scrollLeftTick() {
        final long currentTime = SystemClock.elapsedRealtime();
        // lastScrollTime starts at 0, so the first call always dispatches, since elapsedRealtime()
        // counts from boot.
        if (currentTime - lastScrollTime >= 50) {
            dispatch(5);
            lastScrollTime = currentTime;

            if (scrollTicks > 0) {
                scrollTicks--;
            }

        } else if (scrollTicks++ < 10) {
            handler.postDelayed(scrollTask, 50);
        }
    }

    // Same throttling as scrollLeftTick().
    public final void scrollRightTick() {
        final long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - lastRepeatTime >= 50) {
            dispatch(8);
            lastRepeatTime = currentTime;

            if (repeatTicks > 0) {
                repeatTicks--;
            }

        } else if (repeatTicks++ < 10) {
            handler.postDelayed(repeatTask, 50);
        }
    }
}
