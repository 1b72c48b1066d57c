/*
 * Shows swing-type hazards as two SwingArm children driven by a shared pivot object. configure and
 * bindHazard both lead to applyHazard, which runs ShooterHazard.configure, moves the view to
 * leftMargin plus the instance offset, sets pivot values by type and gives both arms the type's
 * image. A null instance only calls pivot.b(). getHitRect tries the left arm, then the right, and
 * of the three a(...) callbacks only a(int) does anything.
 */
package com.cyviro.jetpack_kong.hazard;

import android.graphics.RectF;
import android.view.animation.Interpolator;

import com.funzio.pure2D.a.aa;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.JetpackKongApplication;
import com.cyviro.jetpack_kong.effects.WeatherLayer;

public final class SwingHazardView extends ShooterHazard implements aa {

    public SwingHazardView() {
        a(GameConstants.halfScaledWidth, GameConstants.halfUnit400);

        pivot = new com.funzio.pure2D.a.o(null);
        pivot.g(1);
        pivot.h(-1);
        pivot.f(10000);
        pivot.a((com.funzio.pure2D.a.c) this);
        a((com.funzio.pure2D.a.h) pivot);

        leftArm = new SwingArm();
        a((com.funzio.pure2D.n) leftArm);
        rightArm = new SwingArm();
        rightArm.f(180.0f);
        a((com.funzio.pure2D.n) rightArm);

        // Leaves the view unbound: applyHazard(null) calls super.configure(null) and pivot.b(),
        // and it runs only after the arms and pivot exist.
        configure(null);
    }

    @Override
    public final ShooterHazard configure(HazardInstance instance) {
        return applyHazard(instance);
    }

    @Override
    public final HazardView bindHazard(HazardInstance instance) {
        return applyHazard(instance);
    }

    private SwingHazardView applyHazard(HazardInstance instance) {
        super.configure(instance);

        if (instance != null) {
            a(GameConstants.leftMargin + spawnInfo.offset);

            // SWING and WRECK_BALL use a(90, 450), g(2) and f(5000) with rightArm.b(false).
            // SWING_D2, or any other type, differs only by f(10000) and rightArm.b(true). SWING_D1
            // uses a(0, -359), no interpolator, g(1) and f(10000).
            if (instance.type == HazardType.SWING || instance.type == HazardType.WRECK_BALL) {
                rightArm.b(false);
                pivot.a(90.0f, 450.0f);
                pivot.a(GameConstants.accelerateDecelerateInterpolator);
                pivot.g(2);
                pivot.f(5000);
            } else if (instance.type == HazardType.SWING_D1) {
                rightArm.b(true);
                pivot.a(0.0f, -359.0f);
                pivot.a((Interpolator) null);
                pivot.g(1);
                pivot.f(10000);
            } else {
                rightArm.b(true);
                pivot.a(90.0f, 450.0f);
                pivot.a(GameConstants.accelerateDecelerateInterpolator);
                pivot.g(2);
                pivot.f(10000);
            }
            pivot.d(instance.delay);
            leftArm.setImage(instance.type.image);
            rightArm.setImage(instance.type.image);
        } else {
            // A null instance leaves the position and the arm images as they were.
            pivot.b();
        }

        return this;
    }

    @Override
    public final RectF getHitRect(WeatherLayer kong) {
        RectF r = leftArm.getHitRect(kong);
        // The right arm is tested only when the left one misses.
        return (r == null) ? rightArm.getHitRect(kong) : r;
    }

    @Override
    public final void a(com.funzio.pure2D.a.b tween) {
        // noop
    }

    @Override
    public final void a(com.funzio.pure2D.a.b tween, float progress) {
        // noop
    }

    @Override
    public final void a(int event) {
        // Any event value dispatches 43.
        JetpackKongApplication.getInstance().getGameScene().dispatch(43);
    }

    protected final com.funzio.pure2D.a.o pivot;

    protected SwingArm leftArm;
    protected SwingArm rightArm;

}
