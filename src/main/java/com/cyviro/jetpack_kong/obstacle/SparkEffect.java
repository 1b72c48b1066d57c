/*
 * Pooled sprite driven by a mover y: spawnAt sets the mover's range and start point. When the
 * mover reports its end to a(b), recycleTask goes to a(), and A() returns the instance to POOL.
 * obtain resets reused instances, prewarm adds 250, and hasPooled is true while POOL.a is
 * non-empty.
 */
package com.cyviro.jetpack_kong.obstacle;

import com.funzio.pure2D.a.y;
import com.cyviro.jetpack_kong.GameConstants;

public final class SparkEffect extends com.funzio.pure2D.l.h implements com.funzio.pure2D.a.c, com.funzio.pure2D.m.e {
    /**
     * Range presets for spawnAt; RANGE_LARGE is also its default.
     */
    public static final float RANGE_LARGE = 10f * GameConstants.scale;
    public static final float RANGE_MEDIUM = GameConstants.scale5;
    public static final float RANGE_SMALL = GameConstants.scale2;
    public static final float RANGE_TINY = GameConstants.scale1;

    private static final com.funzio.pure2D.m.a_2<SparkEffect> POOL = new com.funzio.pure2D.m.a_2<>(500);

    private Runnable recycleTask = new SparkRecycleTask(this);
    public final y mover;


    protected SparkEffect() {
        super();
        d(false);

        i();
        mover = new y();
        mover.a((com.funzio.pure2D.a.c) this);
        mover.g();
        mover.c((float) (Math.random() * Math.PI));
        mover.b(1000);
        a((com.funzio.pure2D.a.h) mover);
    }

    public final void spawnAt(float x, float y) {
        // Defaults to RANGE_LARGE, which is 10 * scale.
        spawnAt(x, y, RANGE_LARGE);
    }

    public final void spawnAt(float x, float y, float range) {
        mover.d(range);
        // x is scaled here but y is not: (10, 50) at scale 2 becomes (20, 50).
        mover.a(GameConstants.scale * x, y);
    }

    @Override
    public final void a(Object... parameters) {
        // Reset for reuse: calls mover.b(), applies b(1000) again as in the constructor, and
        // passes null to a() to clear any f.a_2 value a previous caller set.
        mover.b();
        mover.b(1000);
        a((com.funzio.pure2D.f.a_2) null);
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

    public static SparkEffect obtain() {
        SparkEffect instance = POOL.a();

        if (instance == null) {
            instance = new SparkEffect();
        } else {
            instance.a(new Object[0]);
        }

        return instance;
    }

    public static int prewarm() {
        // Returns 250, the number of instances added.
        for (int i = 0; i < 250; i++) {
            POOL.a(new SparkEffect());
        }

        return 250;
    }

    public static boolean hasPooled() {
        return POOL.a.size() > 0;
    }
}
