/*
 * Pooled pickup that, on frames where p_2 is set and the game state is started, tests F against
 * the Kong's J. A hit hides it, passes recycleTask to a(), spawns coin sparkles, may add a beam
 * PulseEffect, adds points to the score, bumps the rescue event and dispatches 51 and 16. The
 * mover, with this as its listener, also recycles the effect when it reports its end. obtain binds
 * owner and bounds to a GameScreen before use.
 */
package com.cyviro.jetpack_kong.obstacle;

import com.funzio.pure2D.a.y;
import com.funzio.pure2D.m_2;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.gameplay.GameScreen;
import com.cyviro.jetpack_kong.game.layer.items.ItemType;
import com.cyviro.jetpack_kong.effects.Kong;
import com.cyviro.jetpack_kong.effects.ExplosionEffects;

public final class RescueEffect extends com.funzio.pure2D.l.b implements com.funzio.pure2D.a.c, com.funzio.pure2D.m.e {
    public static final float RESCUE_RANGE = GameConstants.scale5;
    /**
     * Set in obtain; b_ reads owner.state on every update, so an instance must come from obtain.
     */
    GameScreen owner;

    /**
     * RescueStatsTask, which dispatches 50 on the owner's game scene.
     */
    public Runnable statsTask;
    private Runnable recycleTask;

    private Kong bounds;

    // pooling
    private static final com.funzio.pure2D.m.a_2<RescueEffect> POOL = new com.funzio.pure2D.m.a_2<>(50);

    public final y mover;

    protected RescueEffect() {
        super();
        d(false);

        statsTask = new RescueStatsTask(this);
        recycleTask = new RescueRecycleTask(this);

        i();
        w();

        mover = new y();
        mover.a((com.funzio.pure2D.a.c) this);
        mover.g();
        mover.c((float) (Math.random() * Math.PI));
        mover.b(3000);
        a((com.funzio.pure2D.a.h) mover);
    }

    @Override
    public final com.funzio.pure2D.f.a_2 p() {
        return null;
    }

    @Override
    public final void a(Object... parameters) {
        // Reset for pooled reuse: b(true) undoes the b(false) that a previous hit left.
        mover.b();
        b(true);
    }

    @Override
    public final boolean b_(int elapsedTime) {
        super.b_(elapsedTime);

        if (p_2 && owner.state.isStarted()) {
            // A hurt Kong never triggers the rescue. On a hit, the effect calls b(false) and hands
            // recycleTask to a() before scoring.
            if (!bounds.isHurt() && F.intersect(bounds.J)) {
                b(false);
                a(recycleTask);

                // points comes from getMaxLives() and feeds both spawnSparkles and addScore, so 3
                // max lives adds 3 points.
                int points = owner.profile.getMaxLives();

                // sparkle
                owner.particleLayer.spawnSparkles(g_3.x, g_3.y, ItemType.COIN, points);

                // beam
                ExplosionEffects layer = owner.particleLayer;
                float beamX = g_3.x;
                float beamY = g_3.y;
                m_2 scene = t;
                // A beam is added only when the scene's c() is 45 or more, or when there is no
                // scene t.
                if (scene == null || scene.c() >= 45) {
                    PulseEffect beam = PulseEffect.obtain();
                    beam.a(layer.particleGroup.a("beam_08.png"));
                    beam.a(beamX, beamY);
                    layer.glowLayer.a(beam);
                    float height = GameConstants.scaledHeight;
                    // PulseEffect's reset puts e back to 0 when this beam is reused.
                    beam.e(90.0f);
                    beam.tween.f(1000);
                    // First value is scaledHeight * scale: 800 * 1.5 gives 1200.
                    beam.tween.a(height * GameConstants.scale, 90);
                    beam.tween.d(0);
                }

                // add points
                owner.addScore(points);

                // Google play event
                if (GameConstants.gameServiceAvailable) {
                    // Adds 1 to the rescue event per hit, only when gameServiceAvailable.
                    owner.app.getGamesService().incrementAchievement(
                            GameConstants.resources.getString(R.string.gg_event_save_people), 1);
                }

                owner.app.getGameScene().dispatch(51);
                owner.app.getGameScene().dispatch(16);
            }
        }

        return true;
    }

    @Override
    public final void a(com.funzio.pure2D.a.b b) {
        // Reached whether or not the pickup was hit.
        a(recycleTask);
    }

    @Override
    public final void a(com.funzio.pure2D.a.b b, float value) {
    }

    @Override
    public final void A() {
        super.A();
        POOL.a(this);
    }

    /**
     * Rebinds owner and bounds on every call, reused instances included, so they follow the
     * GameScreen passed in.
     */
    public static RescueEffect obtain(GameScreen game) {
        RescueEffect instance = POOL.a();

        if (instance == null) {
            instance = new RescueEffect();
        } else {
            instance.a(new Object[0]);
        }

        instance.owner = game;
        instance.bounds = game.kong;

        return instance;
    }
}
