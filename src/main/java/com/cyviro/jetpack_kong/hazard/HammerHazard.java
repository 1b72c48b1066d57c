/*
 * Shows one or two swinging HammerHead children for hammer and gama hazards and answers hit tests
 * for the active ones. applyConfig runs the ShooterHazard setup, sets visibility from the type's
 * group, then for each head calls setType, positions it and calls start, or calls stop, by its s_2
 * flag. getHitRect asks the first head and falls back to the second.
 */
package com.cyviro.jetpack_kong.hazard;

import android.graphics.RectF;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.effects.WeatherLayer;

/**
 * Holds two heads: one at the origin and a mirrored one at innerWidth. The type's L, R or D suffix
 * decides which heads are shown.
 */
public final class HammerHazard extends ShooterHazard {

    protected HammerHead hammerHead;
    protected HammerHead secondHead;

    public HammerHazard() {

        super();

        hammerHead = new HammerHead();
        a((com.funzio.pure2D.n) hammerHead);

        secondHead = new HammerHead();
        // This setFacing call comes before any type exists, so it uses the non-gold angles until
        // setType calls setFacing again.
        secondHead.setFacing(true);
        secondHead.a(GameConstants.innerWidth);
        a((com.funzio.pure2D.n) secondHead);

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

    private HammerHazard applyConfig(HazardInstance hazInfo) {
        super.configure(hazInfo);

        if (hazInfo != null) {
            // hide the uneeded ones
            if (hazInfo.type == HazardType.HAMMER_S_L || hazInfo.type == HazardType.HAMMER_G_L || hazInfo.type == HazardType.HAMMER_K_L || hazInfo.type == HazardType.GAMA_S_L || hazInfo.type == HazardType.GAMA_G_L) {
                hammerHead.b(true);
                secondHead.b(false);
            } else if (hazInfo.type == HazardType.HAMMER_S_R || hazInfo.type == HazardType.HAMMER_G_R || hazInfo.type == HazardType.HAMMER_K_R || hazInfo.type == HazardType.GAMA_S_R || hazInfo.type == HazardType.GAMA_G_R) {
                hammerHead.b(false);
                secondHead.b(true);
            } else if (hazInfo.type == HazardType.HAMMER_S_D || hazInfo.type == HazardType.HAMMER_G_D || hazInfo.type == HazardType.HAMMER_K_D || hazInfo.type == HazardType.GAMA_S_D || hazInfo.type == HazardType.GAMA_G_D) {
                hammerHead.b(true);
                secondHead.b(true);
            }

            // The choice between start and stop reads s_2 as it stands after the visibility step
            // above. setType must come before positioning, because the offset uses m() of the new
            // image.
            if (hammerHead.s_2) {
                hammerHead.setType(hazInfo.type);
                hammerHead.a(0.5f * hammerHead.m());
                hammerHead.start(hazInfo.delay);
            } else {
                hammerHead.stop();
            }

            if (secondHead.s_2) {
                secondHead.setType(hazInfo.type);
                // The offset from innerWidth mirrors the first head's 0.5f * m() offset from the
                // origin.
                secondHead.a(GameConstants.innerWidth - 0.5f * secondHead.m());
                // G_D types start the second head 2000 ms later, e.g. a delay of 500 becomes 2500
                // for it.
                secondHead.start(hazInfo.delay + (hazInfo.type == HazardType.HAMMER_G_D || hazInfo.type == HazardType.GAMA_G_D ? 2000 : 0));
            } else {
                secondHead.stop();
            }

        } else {
            hammerHead.stop();
            secondHead.stop();
        }

        return this;
    }

    @Override
    public final RectF getHitRect(WeatherLayer weather) {
        // test first head
        RectF rect = hammerHead.checkHit(weather);
        if (rect == null) {
            // test second head
            rect = secondHead.checkHit(weather);
        }

        return rect;
    }
}
