/*
 * Drives a fist or claw that slides out from one wall on a chain and fires a brick burst each time
 * the slide reaches its end. applyConfig runs the ShooterHazard setup first, then mirrors the fist
 * and sets the animator's path and easing from the type's left or right group. The animator
 * reports each step back through a(scroller, fraction), which calls fireProjectile and dispatches
 * event 42. Hits come from the whole rect J for the types in tuffType and from the chain rect
 * otherwise.
 */
package com.cyviro.jetpack_kong.hazard;

import android.graphics.RectF;
import android.os.SystemClock;
import android.view.animation.Interpolator;

import com.funzio.pure2D.a.aa;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.JetpackKongApplication;
import com.cyviro.jetpack_kong.effects.WeatherLayer;

public final class FistHazard extends ShooterHazard implements aa {

    private com.funzio.pure2D.a.i animator;
    private com.funzio.pure2D.l.b fistSprite;
    private com.funzio.pure2D.l.g chainSprite;
    private long lastShotTime;
    private Interpolator interpolator;

    public FistHazard() {

        super();

        animator = new com.funzio.pure2D.a.i(GameConstants.accelerateInterpolator);
        animator.f(1000);
        animator.g(2);
        // The animator reports to this object, so a(scroller, fraction) below sees the fraction of
        // every step.
        animator.a((com.funzio.pure2D.a.c) this);
        a((com.funzio.pure2D.a.h) animator);

        // fist sprite
        fistSprite = new com.funzio.pure2D.l.b();
        fistSprite.t();
        a(fistSprite);

        // chain sprite
        chainSprite = new com.funzio.pure2D.l.g();
        chainSprite.w();
        chainSprite.x();
        chainSprite.i();
        chainSprite.b(false);
        a(chainSprite);

        // Built hidden: configure(null) runs the parent's hide branch and calls animator.b() until
        // an instance is bound.
        configure(null);
    }

    /**
     * configure and bindHazard both route to applyConfig, so either entry point gives the same
     * setup.
     */
    @Override
    public final ShooterHazard configure(HazardInstance spawnInfo) {
        return applyConfig(spawnInfo);
    }

    @Override
    public final HazardView bindHazard(HazardInstance spawnInfo) {
        return applyConfig(spawnInfo);
    }

    private FistHazard applyConfig(HazardInstance hazInfo) {
        super.configure(hazInfo);

        if (hazInfo != null) {

            // Taking the clock at bind time means an end of slide within the first 1000 ms after
            // binding does not fire.
            lastShotTime = SystemClock.elapsedRealtime();

            // fist image
            fistSprite.a(hazInfo.type.image);

            // chain image
            final float height = fistSprite.m();
            fistSprite.b(-height * 0.5f);
            chainSprite.d(height, height);

            interpolator = null;
            if (hazInfo.type == HazardType.FIST_L || hazInfo.type == HazardType.CLAW_L
                    || hazInfo.type == HazardType.FIST_K_L) {

                fistSprite.e(1, 1);
                chainSprite.a(fistSprite.l() - height * 0.5f, 0);
                animator.a(GameConstants.leftMargin - fistSprite.l() + height * 1.5f, e_3.y, GameConstants.leftMargin, e_3.y);
                // Only FIST_L accelerates; CLAW_L and FIST_K_L decelerate. A type in neither group
                // leaves interpolator null and the animator's path as the previous bind left it.
                interpolator = hazInfo.type == HazardType.FIST_L ? GameConstants.accelerateInterpolator : GameConstants.decelerateInterpolator;
            } else if (hazInfo.type == HazardType.FIST_R || hazInfo.type == HazardType.CLAW_R
                    || hazInfo.type == HazardType.FIST_K_R) {

                fistSprite.e(-1, 1);
                chainSprite.a(height * 0.5f, 0);
                animator.a(GameConstants.rightEdge - height * 1.5f, e_3.y, GameConstants.rightEdge - fistSprite.l(), e_3.y);
                interpolator = hazInfo.type == HazardType.FIST_R ? GameConstants.accelerateInterpolator : GameConstants.decelerateInterpolator;
            }
            animator.a(interpolator);
            animator.d(hazInfo.delay);

            // update pivot
            a(fistSprite.k());

        } else {
            animator.b();
        }

        return this;
    }

    @Override
    public final void a(com.funzio.pure2D.a.b scroller) {
        // do nothing
    }

    @Override
    public final void a(com.funzio.pure2D.a.b scroller, float fraction) {
        if (s_2) {

            // Each end is matched within 0.05, e.g. a fraction of 0.97 counts as 1 and 0.03 as 0.
            if (Math.abs(1f - fraction) < 0.05f) {
                final long time = SystemClock.elapsedRealtime();
                if (time - lastShotTime >= 1000) {
                    lastShotTime = time;

                    // The shot goes toward the chain's side of halfScaledWidth at 45 degrees, signed by
                    // that side and passed in radians (about 0.785).
                    final boolean right = chainSprite.F.centerX() > GameConstants.halfScaledWidth;
                    final float degs = 45f * (right ? 1f : -1f);
                    fireProjectile(chainSprite.F.centerY(), right, 10, 50f, false, (float) Math.toRadians(degs));

                    JetpackKongApplication.getInstance().getGameScene().dispatch(42);
                }
            } else if (Math.abs(0f - fraction) < 0.05f) {
                // reset
                lastShotTime = 0;
            }
        }
    }

    @Override
    public final void a(int delta) {
        // Even delta values put the type's easing back; odd ones pass null to the animator.
        if (delta % 2 == 0) {
            animator.a(interpolator);
        } else {
            animator.a((Interpolator) null);
        }
    }

    @Override
    public final RectF getHitRect(WeatherLayer weather) {
        if (s_2) {
            final HazardType type = spawnInfo.type;
            // These types are hit anywhere in J; all others only where the chain rect meets the
            // weather rect. Either way intersect overwrites the tested rect with the overlap when
            // it returns true.
            final boolean tuffType = type == HazardType.FIST_K_L
                    || type == HazardType.FIST_K_R
                    || type == HazardType.HAMMER_K_L
                    || type == HazardType.HAMMER_K_R
                    || type == HazardType.HAMMER_K_D
                    || type == HazardType.KATANA_S
                    || type == HazardType.KATANA_D;
            if (tuffType) {
                return J.intersect(weather.J) ? J : null;
            } else {
                final RectF cRect = chainSprite.F;
                return cRect.intersect(weather.J) ? cRect : null;
            }
        }

        return null;
    }
}
