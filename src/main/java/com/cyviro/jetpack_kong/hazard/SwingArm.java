package com.cyviro.jetpack_kong.hazard;

import android.graphics.RectF;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.effects.WeatherLayer;

/**
 * One arm: a ball image plus a square hit box sized from that image.
 */
public final class SwingArm extends com.funzio.pure2D.l.d {
    public SwingArm() {
        c(6 * GameConstants.scale, 0);

        chainBall = new com.funzio.pure2D.l.b();
        a(chainBall);

        hitBox = new com.funzio.pure2D.l.g();
        hitBox.w();
        hitBox.x();
        hitBox.i();
        hitBox.b(false);
        a(hitBox);
    }

    public final void setImage(com.funzio.pure2D.b.c image) {
        chainBall.a(image);
        chainBall.c(0, chainBall.m() * 0.5f);

        // Square box of side s = chainBall.m(), shifted s/2 left of chainBall.l(); e.g. s = 40 and
        // l() = 100 give a 40x40 box at x = 80.
        float s = chainBall.m();
        hitBox.d(s, s);
        hitBox.a(chainBall.l() - 0.5f * s, 0);
    }

    public final RectF getHitRect(WeatherLayer kong) {
        RectF r = null;
        // r is hitBox.F itself, not a copy. It is kept only if kong.J passes the test against the
        // box centre with radius 25 * scale.
        if (s_2) {
            r = hitBox.F;
            // check collision with adjust position
            float x = r.centerX();
            float y = r.centerY();
            float radius = 25f * GameConstants.scale;
            if (!com.funzio.pure2D.geom.b.a(kong.J, x, y, radius)) {
                r = null;
            }
        }

        return r;
    }

    private com.funzio.pure2D.l.b chainBall;
    private com.funzio.pure2D.l.g hitBox;
}
