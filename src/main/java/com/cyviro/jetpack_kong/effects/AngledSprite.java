/*
 * Caps elapsed at 500 before the superclass c runs, sets angle in radians as atan2 of c's y and x
 * after each b step, and zeroes a.y and b.y in resetVelocity.
 */
package com.cyviro.jetpack_kong.effects;

import com.funzio.pure2D.a.ac;

public final class AngledSprite extends ac {

    public final boolean isMovingUp() {
        return c.y > 0;
    }

    public final void resetVelocity() {
        b.y = a.y = 0;
    }

    float angle;

    @Override
    public final boolean c(int elapsed) {
        return super.c(Math.min(elapsed, 500));
    }

    @Override
    protected final void b(float elapsed) {
        super.b(elapsed);

        angle = (float) Math.atan2(c.y, c.x);
    }
}
