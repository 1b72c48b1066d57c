/*
 * Pooled sprite driven by one tween. When the tween reports its end to a(b), recycleTask goes to
 * a(), and A() returns the instance to POOL. Callers set its region, position and tween values,
 * then start it, as RescueEffect does for its beam.
 */
package com.cyviro.jetpack_kong.obstacle;

import com.cyviro.jetpack_kong.GameConstants;

public final class PulseEffect extends com.funzio.pure2D.l.h implements com.funzio.pure2D.a.c, com.funzio.pure2D.m.e {
    private static final com.funzio.pure2D.m.a_2<PulseEffect> POOL = new com.funzio.pure2D.m.a_2<>(100);

    private Runnable recycleTask = new PulseRecycleTask(this);
    public final com.funzio.pure2D.a.i tween;

    protected PulseEffect() {
        super();
        d(false);
        tween = new com.funzio.pure2D.a.i(GameConstants.decelerateInterpolator);
        tween.a((com.funzio.pure2D.a.c) this);
        tween.a(true);
        a((com.funzio.pure2D.a.h) tween);
    }

    @Override
    public final void a(com.funzio.pure2D.b.b region) {
        super.a(region);

        // Recomputed on each region change: a region with i.y of 64 gives c(0, 32).
        c(0f, i.y * 0.5f);
    }

    @Override
    public final void a(Object... parameters) {
        tween.b();
        // Clears the e value a previous caller set, such as RescueEffect's 90.
        e(0f);
    }

    @Override
    public final void a(com.funzio.pure2D.a.b b) {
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

    public static PulseEffect obtain() {
        PulseEffect instance = POOL.a();

        if (instance == null) {
            instance = new PulseEffect();
        } else {
            instance.a(new Object[0]);
        }

        return instance;
    }

    /**
     * Returns 100, the number of instances added.
     */
    public static int prewarm() {
        for (int i = 0; i < 100; i++) {
            POOL.a(new PulseEffect());
        }

        return 100;
    }
}
