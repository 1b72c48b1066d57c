/*
 * Wraps two LaserBeam children for laser and star hazards and reports the first one that hits.
 * applyConfig runs the ShooterHazard setup, shows only the first beam for LASER, STAR_S and
 * STAR_L, then gives each beam the type's image and activates it or deactivates it by its p_2
 * flag.
 */
package com.cyviro.jetpack_kong.hazard;

import android.graphics.RectF;

import com.cyviro.jetpack_kong.effects.WeatherLayer;

public final class LaserHazard extends ShooterHazard {

    protected LaserBeam beam;
    protected LaserBeam secondBeam;

    public LaserHazard() {

        super();

        beam = new LaserBeam();
        a(beam);

        secondBeam = new LaserBeam();
        a(secondBeam);

        configure(null);
    }

    @Override
    public final ShooterHazard configure(HazardInstance spawnInfo) {
        return applyConfig(spawnInfo);
    }

    @Override
    public final HazardView bindHazard(HazardInstance spawnInfo) {
        return applyConfig(spawnInfo);
    }

    // the plain laser returns none instead of the parent's value
    @Override
    public final com.funzio.pure2D.f.a_2 p() {
        // Other types, or an unbound hazard, keep the parent's result.
        return this.spawnInfo != null && this.spawnInfo.type == HazardType.LASER
                ? null : super.p();
    }

    private LaserHazard applyConfig(HazardInstance hazInfo) {
        super.configure(hazInfo);

        if (hazInfo != null) {

            // hide the uneeded ones
            if (hazInfo.type == HazardType.LASER || hazInfo.type == HazardType.STAR_S || hazInfo.type == HazardType.STAR_L) {
                beam.b(true);
                secondBeam.b(false);
            }

            if (beam.p_2) {
                beam.a(hazInfo.type.image);
                // Only LASER is non-radial, so star types spin and use the circle hit test.
                beam.activate(hazInfo.delay, hazInfo.type != HazardType.LASER);
            } else {
                beam.deactivate();
            }

            if (secondBeam.p_2) {
                secondBeam.a(hazInfo.type.image);
                secondBeam.activate(hazInfo.delay, hazInfo.type != HazardType.LASER);
            } else {
                secondBeam.deactivate();
            }

        } else {
            beam.deactivate();
            secondBeam.deactivate();
        }

        return this;
    }

    @Override
    public final RectF getHitRect(WeatherLayer weather) {
        // test first beam
        RectF rect = beam.checkHit(weather);
        // The first beam's rect is returned when both meet the weather rect.
        if (rect == null) {
            // test second beam
            rect = secondBeam.checkHit(weather);
        }

        return rect;
    }
}
