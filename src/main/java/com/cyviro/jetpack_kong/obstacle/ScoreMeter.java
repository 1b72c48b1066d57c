/*
 * Sprite whose tween, built with a null interpolator, copies tween.e() into target.value on every
 * update while target is set. Each visibility change made through b is also passed to a_.
 */
package com.cyviro.jetpack_kong.obstacle;

import com.cyviro.jetpack_kong.game.layer.clouds.ScoreTarget;

public final class ScoreMeter extends com.funzio.pure2D.l.h implements com.funzio.pure2D.a.c {
    public com.funzio.pure2D.a.i tween;

    public ScoreTarget target;

    public ScoreMeter() {
        super();
        i();
        tween = new com.funzio.pure2D.a.i(null);
        tween.g(1);
        a((com.funzio.pure2D.a.h) tween);
    }

    @Override
    public final void b(boolean isVisible) {
        super.b(isVisible);
        a_(isVisible);
    }

    @Override
    public final void a(com.funzio.pure2D.a.b b) {
    }

    @Override
    public final void a(com.funzio.pure2D.a.b b, float value) {
        if (target != null) {
            target.value = tween.e();
        }
    }
}
