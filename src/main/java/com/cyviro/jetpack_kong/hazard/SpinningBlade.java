/*
 * Animates one saw or fan blade that spins while sliding back and forth, tests hits with a circle,
 * and fires homing bricks as it moves. start launches spin and slide with the same delay; the
 * slide reports each step to this object, and a(scroller, fraction) turns those steps into
 * fireProjectile calls on the parent ShooterHazard, at most one per 200 ms. Every a(int) callback
 * dispatches event 44.
 */
package com.cyviro.jetpack_kong.hazard;

import android.graphics.RectF;
import android.os.SystemClock;

import com.funzio.pure2D.a.aa;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.JetpackKongApplication;
import com.cyviro.jetpack_kong.effects.WeatherLayer;

public final class SpinningBlade extends com.funzio.pure2D.l.b implements aa {

    private com.funzio.pure2D.a.o spin;
    private com.funzio.pure2D.a.i slide;
    private long lastSpinTime;

    public SpinningBlade() {

        super();

        w();

        spin = new com.funzio.pure2D.a.o(null);
        spin.a(0, -359);
        spin.f(250);
        spin.g(1);
        a((com.funzio.pure2D.a.h) spin);

        slide = new com.funzio.pure2D.a.i(GameConstants.accelerateDecelerateInterpolator);
        slide.f(1000);
        slide.g(2);
        slide.a((com.funzio.pure2D.a.c) this);
        a((com.funzio.pure2D.a.h) slide);

        a_(false);
    }

    @Override
    public final void a(com.funzio.pure2D.b.c image) {
        super.a(image);

        // narrow images are offset by half their height
        if (i.x <= i.y * 0.6f) {
            c(0, i.y * 0.5f);
        } else {
            i();
        }
    }

    public final void start(int delay) {
        a_(true);

        spin.d(delay);

        // The slide keeps g_3.x and runs between -halfUnit400 and +halfUnit400, pulled in by
        // half of i.y at each end.
        slide.a(g_3.x, -GameConstants.halfUnit400 + i.y * 0.5f, g_3.x, GameConstants.halfUnit400 - i.y * 0.5f);
        slide.d(delay);
    }

    public final void stop() {
        a_(false);

        spin.b();
        slide.b();
    }

    public final RectF checkHit(WeatherLayer weather) {
        if (p_2) {
            final float cX = F.centerX();
            final float cY = F.centerY();
            // The radius is half of i.x, e.g. 60 gives 30.
            final float radius = i.x * 0.5f;
            return com.funzio.pure2D.geom.b.a(weather.J, cX, cY, radius) ? F : null;
        } else {
            return null;
        }
    }

    @Override
    public final void a(com.funzio.pure2D.a.b scroller) {
        // do nothing
    }

    @Override
    public final void a(com.funzio.pure2D.a.b scroller, float fraction) {
        // must be in ShooterHazard
        if (p_2 && s_2 instanceof ShooterHazard) {
            final long time = SystemClock.elapsedRealtime();
            // The 200 ms throttle ignores fraction, so shots can come from anywhere along the
            // slide.
            if (time - lastSpinTime >= 200) {
                lastSpinTime = time;

                final boolean right = F.centerX() > GameConstants.halfScaledWidth;
                // Clock parity picks the shot: an odd time on the right fires from centreY - 0.5 *
                // i.y at angle pi/2 (about 1.571), while an even time fires from centreY + 0.5 *
                // i.y at angle 0 on either side.
                final boolean even = (int) (time % 2) == 0;
                final float relY = F.centerY() + (0.5f * i.y * (even ? 1 : -1));

                ((ShooterHazard) s_2).fireProjectile(relY, right, 2, i.x / 10f, true, (even ? 0 : (float) Math.PI * 0.5f) * (right ? 1 : -1));
            }

        }
    }

    @Override
    public final void a(int delta) {
        JetpackKongApplication.getInstance().getGameScene().dispatch(44);
    }
}
