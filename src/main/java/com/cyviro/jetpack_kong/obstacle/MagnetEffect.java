/*
 * Pooled node that, on frames where mover.f() is false, pulls itself toward the centre of target
 * until 400 of elapsed time has built up. It then passes recycleTask to a() and calls
 * scrollLeftTick on the game scene. obtain takes an instance from POOL and resets it, or builds a
 * new one; prewarm adds 20, and A() hands the instance back to POOL.
 */
package com.cyviro.jetpack_kong.obstacle;

import com.funzio.pure2D.a.y;
import com.funzio.pure2D.g_2;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.JetpackKongApplication;

public final class MagnetEffect extends com.funzio.pure2D.l.b implements com.funzio.pure2D.a.c, com.funzio.pure2D.m.e {
    public static final float FAR_RANGE = 10f * GameConstants.scale;
    public static final float MID_RANGE = GameConstants.scale5;
    public static final float NEAR_RANGE = GameConstants.scale2;

    private int ticks;

    // pooling
    private static final com.funzio.pure2D.m.a_2<MagnetEffect> POOL = new com.funzio.pure2D.m.a_2<>(20);
    private Runnable recycleTask = new MagnetRecycleTask(this);
    /**
     * Must be set before the first pull frame; b_ reads it without a null check.
     */
    public g_2 target;

    public final y mover;

    protected MagnetEffect() {
        super();
        i();
        d(false);

        mover = new y();
        mover.b(1000);
        mover.g();
        mover.c((float) (Math.random() * Math.PI));
        a((com.funzio.pure2D.a.h) mover);
    }

    @Override
    public final com.funzio.pure2D.f.a_2 p() {
        return null;
    }

    @Override
    public final void a(Object... parameters) {
        // Restarts the pull count for a reused instance.
        mover.b();
        ticks = 0;
    }

    @Override
    public final boolean b_(int elapsedTime) {
        super.b_(elapsedTime);

        if (!mover.f()) {
            if (ticks < 400) {
                // ease towards the target's center
                float stickyCoinX = target.e() + target.l() * 0.5f;
                float stickyCoinY = target.f() + target.m() * 0.5f;
                float dx = stickyCoinX - g_3.x;
                float dy = stickyCoinY - g_3.y;
                // Moves 20% of the gap each frame: a gap of 50 gives a step of 10, then 8.
                b(0.2f * dx, 0.2f * dy);
                // Counts elapsed time, not frames: at 16 per frame the pull lasts 25 frames.
                ticks += elapsedTime;
            } else {
                a(recycleTask);
                JetpackKongApplication.getInstance().getGameScene().scrollLeftTick();
            }
        }

        return true;
    }

    @Override
    public final void a(com.funzio.pure2D.a.b b) {
    }

    @Override
    public final void a(com.funzio.pure2D.a.b b, float value) {
    }

    @Override
    public final void A() {
        super.A();
        POOL.a(this);
    }

    public static MagnetEffect obtain() {
        MagnetEffect instance = POOL.a();

        if (instance == null) {
            instance = new MagnetEffect();
        } else {
            instance.a(new Object[0]);
        }

        return instance;
    }

    public static int prewarm() {
        for (int i = 0; i < 20; i++) {
            POOL.a(new MagnetEffect());
        }

        return 20;
    }
}
