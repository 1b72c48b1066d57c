/*
 * Drives two SpinningBlade children for saw and fan hazards and reports the first one that hits.
 * applyConfig runs the ShooterHazard setup, sets which blades are visible from the type, then
 * gives each blade whose p_2 is set the type's image and starts it, and stops the rest; with null
 * both are stopped.
 */
package com.cyviro.jetpack_kong.hazard;

import android.graphics.RectF;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.effects.WeatherLayer;

/**
 * Two blades, the second placed at innerWidth. L shows the first, R the second, and D1/D2 both.
 */
public final class SawHazard extends ShooterHazard {

    protected SpinningBlade sawBlade;
    protected SpinningBlade secondBlade;

    public SawHazard() {

        super();

        sawBlade = new SpinningBlade();
        a(sawBlade);

        secondBlade = new SpinningBlade();
        // The second blade is placed at innerWidth once, here; applyConfig never moves it.
        secondBlade.a(GameConstants.innerWidth);
        a(secondBlade);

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

    private SawHazard applyConfig(HazardInstance hazInfo) {
        super.configure(hazInfo);

        if (hazInfo != null) {

            // hide the uneeded ones
            if (hazInfo.type == HazardType.SAW_L || hazInfo.type == HazardType.FAN_L) {
                sawBlade.b(true);
                secondBlade.b(false);
            } else if (hazInfo.type == HazardType.SAW_R || hazInfo.type == HazardType.FAN_R) {
                sawBlade.b(false);
                secondBlade.b(true);
            } else if (hazInfo.type == HazardType.SAW_D1 || hazInfo.type == HazardType.SAW_D2 || hazInfo.type == HazardType.FAN_D1 || hazInfo.type == HazardType.FAN_D2) {
                sawBlade.b(true);
                secondBlade.b(true);
            }

            if (sawBlade.p_2) {
                sawBlade.a(hazInfo.type.image);
                sawBlade.start(hazInfo.delay);
            } else {
                sawBlade.stop();
            }

            if (secondBlade.p_2) {
                secondBlade.a(hazInfo.type.image);
                // D2 types start the second blade 1000 ms after the first, e.g. a delay of 300
                // becomes 1300, so the pair runs out of step; D1 starts both together.
                secondBlade.start(hazInfo.delay + (hazInfo.type == HazardType.SAW_D2 || hazInfo.type == HazardType.FAN_D2 ? 1000 : 0));
            } else {
                secondBlade.stop();
            }

        } else {
            sawBlade.stop();
            secondBlade.stop();
        }

        return this;
    }

    @Override
    public final RectF getHitRect(WeatherLayer weather) {
        // test first saw
        RectF rect = sawBlade.checkHit(weather);
        // sawBlade is tested first, so its rect wins when both hit.
        if (rect == null) {
            // test second saw
            rect = secondBlade.checkHit(weather);
        }

        return rect;
    }

}
