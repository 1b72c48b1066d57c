/*
 * Pooled sprite whose tween, set with f(500), drives g, d and e from value on each update, and
 * passes recycleTask to a() when it ends. The reset run by obtain picks a new random baseAngle and
 * sets e to it.
 */
package com.cyviro.jetpack_kong.obstacle;

import com.cyviro.jetpack_kong.GameConstants;

public final class SpinEffect extends com.funzio.pure2D.l.h implements com.funzio.pure2D.a.c, com.funzio.pure2D.m.e {
    private static final com.funzio.pure2D.m.a_2<SpinEffect> POOL = new com.funzio.pure2D.m.a_2<>(100);

    private Runnable recycleTask = new SpinRecycleTask(this);
    private float baseAngle;
    public boolean clockwise;

    public final com.funzio.pure2D.a.i tween;

    protected SpinEffect() {
        i();
        d(false);
        tween = new com.funzio.pure2D.a.i(GameConstants.decelerateInterpolator);
        tween.a((com.funzio.pure2D.a.c) this);
        tween.f(500);
        tween.a(true);
        a((com.funzio.pure2D.a.h) tween);
    }

    @Override
    public final void a(Object... parameters) {
        a((com.funzio.pure2D.f.a_2) null);
        tween.b();
        g(1f);
        d(1f);
        baseAngle = (float) Math.random() * 360f;
        e(baseAngle);
    }

    @Override
    public final void a(com.funzio.pure2D.a.b b) {
        a(recycleTask);
    }

    @Override
    public final void a(com.funzio.pure2D.a.b b, float value) {
        g(1f - value);
        // clockwise only scales d: at value 0.5 it gives 1.65 when true and 0.55 when false.
        d((clockwise ? 3 : 1) * (0.05f + value));
        // Direction follows the integer part of baseAngle: 37.4 is odd, so e goes to -52.6 at
        // value 1, while 38.2 goes to 128.2.
        e(baseAngle + ((int) baseAngle % 2 != 0 ? -1 : 1) * 90f * value);
    }

    @Override
    public final void A() {
        super.A();
        POOL.a(this);
    }

    public static SpinEffect obtain() {
        SpinEffect instance = POOL.a();

        if (instance == null) {
            instance = new SpinEffect();
        } else {
            instance.a(new Object[0]);
        }

        return instance;
    }
}
