/*
 * Animates one laser or star beam that slides across the inner width and, in radial mode, also
 * spins. activate sets the slide path and duration from the mode and starts the spin only when
 * radial; deactivate stops both animations and calls e(0). checkHit tests a circle of half i.x in
 * radial mode and a rectangle intersection otherwise. Every a(int) callback dispatches event 45.
 */
package com.cyviro.jetpack_kong.hazard;

import android.graphics.RectF;

import com.funzio.pure2D.a.aa;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.JetpackKongApplication;
import com.cyviro.jetpack_kong.effects.WeatherLayer;

/**
 * Beam that slides between half its width and innerWidth minus that amount. It spins only in radial
 * mode.
 */
public final class LaserBeam extends com.funzio.pure2D.l.b implements aa {

    private com.funzio.pure2D.a.o spin;
    private com.funzio.pure2D.a.i slide;
    private boolean radial;

    public LaserBeam() {

        super();

        i();
        w();

        spin = new com.funzio.pure2D.a.o(null);
        spin.a(0, -359);
        spin.f(250);
        spin.g(1);
        a((com.funzio.pure2D.a.h) spin);

        slide = new com.funzio.pure2D.a.i(GameConstants.accelerateDecelerateInterpolator);
        slide.g(2);
        slide.a((com.funzio.pure2D.a.c) this);
        a((com.funzio.pure2D.a.h) slide);

        // Built inactive; activate must run before the beam does anything.
        a_(false);
    }

    public final void activate(int delay, boolean radial) {
        a_(true);

        i();

        // For example, an i.x of 100 with an innerWidth of 520 slides from 50 to 470.
        final float initX = i.x * 0.5f;
        slide.a(initX, g_3.y, GameConstants.innerWidth - initX, g_3.y);
        slide.d(delay);

        // Radial beams slide in 1000 and start spinning; plain ones take 1500 and call e(0) after
        // stopping the spin.
        if (radial) {
            slide.f(1000);
            spin.d(delay);
        } else {
            slide.f(1500);
            spin.b();
            e(0);
        }

        // Stored for checkHit, which picks its hit shape from it.
        this.radial = radial;
    }

    public final void deactivate() {
        a_(false);

        slide.b();
        spin.b();
        e(0);
    }

    public final RectF checkHit(WeatherLayer weather) {
        if (p_2) {
            if (radial) {

                final float cX = F.centerX();
                final float cY = F.centerY();
                final float radius = i.x * 0.5f;
                return com.funzio.pure2D.geom.b.a(weather.J, cX, cY, radius) ? F : null;

            } else {

                // intersect overwrites F with the overlap when it returns true, so that overlap is
                // returned.
                return F.intersect(weather.J) ? F : null;
            }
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
        // do nothing
    }

    @Override
    public final void a(int delta) {
        JetpackKongApplication.getInstance().getGameScene().dispatch(45);
    }
}
