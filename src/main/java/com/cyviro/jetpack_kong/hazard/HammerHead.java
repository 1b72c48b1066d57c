/*
 * Animates one hammer, gold hammer or katana head and tests it against the weather rect. setType
 * picks easing and duration, image, pivot, position and hitbox, then reapplies setFacing so the
 * swing angles match the type; start and stop switch the head on and off. The swing reports each
 * step to this object, and at its end, at most once per 2000 ms, the head dispatches event 42 and
 * for gold hammers asks the parent HammerHazard to fire. Katanas are hit along a line from the
 * tip, other types within a circle.
 */
package com.cyviro.jetpack_kong.hazard;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.animation.Interpolator;

import com.funzio.pure2D.a.aa;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.JetpackKongApplication;
import com.cyviro.jetpack_kong.effects.WeatherLayer;

public final class HammerHead extends com.funzio.pure2D.l.d implements aa {

    private com.funzio.pure2D.a.o swing;
    private com.funzio.pure2D.l.b hammerSprite;
    private com.funzio.pure2D.l.g hitbox;
    private long lastSwingTime;
    private Interpolator interpolator;
    private HazardType type;
    private boolean facingLeft;

    public HammerHead() {

        super();

        // interpolator is still null here; setType supplies the easing later.
        swing = new com.funzio.pure2D.a.o(interpolator);
        swing.a((com.funzio.pure2D.a.c) this);
        swing.f(2000);
        swing.g(2);
        a((com.funzio.pure2D.a.h) swing);

        hammerSprite = new com.funzio.pure2D.l.b();
        hammerSprite.t();
        a(hammerSprite);

        hitbox = new com.funzio.pure2D.l.g();
        hitbox.w();
        hitbox.x();
        hitbox.i();
        hitbox.b(false);
        a(hitbox);
    }

    public final HammerHead setType(HazardType type) {
        this.type = type;

        // Katanas bounce, with 1000 passed to swing.f. All other types ease in, with 2000.
        if (type.isKatana()) {
            interpolator = GameConstants.bounceInterpolator;
            swing.a(interpolator);
            swing.f(1000);
        } else {
            interpolator = GameConstants.accelerateInterpolator;
            swing.a(interpolator);
            swing.f(2000);
        }

        // image
        com.funzio.pure2D.b.c image = type.image;
        hammerSprite.a(image);

        // pivot
        a(hammerSprite.k());

        // position
        final float centerHeight = g_3.y;
        c(50 * GameConstants.scale, centerHeight * 0.5f);

        // update hitbox
        final float halfHeight = centerHeight * 0.5f;
        hitbox.d(halfHeight, centerHeight);
        hitbox.a(hammerSprite.l() - 0.5f * halfHeight, halfHeight);

        // update facing to rotation
        setFacing(facingLeft);

        return this;
    }

    public final HammerHead setFacing(boolean facingLeft) {
        this.facingLeft = facingLeft;

        if (this.facingLeft) {
            hammerSprite.e(1, -1);
            // Gold hammers swing 90 degrees further than plain ones: from 90 to 270 instead of 180
            // when facing left, and to -90 instead of 0 otherwise.
            swing.a(90, type != null && type.isGoldHammer() ? 270 : 180);
        } else {
            hammerSprite.e(1, 1);
            swing.a(90, type != null && type.isGoldHammer() ? -90 : 0);
        }

        return this;
    }

    public final void start(int delay) {
        a_(true);

        // Taking the time here means an end of swing within 2000 ms of start is not counted.
        lastSwingTime = SystemClock.elapsedRealtime();
        swing.d(delay);
    }

    public final void stop() {
        a_(false);
        swing.b();
    }

    public final RectF checkHit(WeatherLayer weather) {
        if (s_2) {
            final float cX = hitbox.F.centerX();
            final float cY = hitbox.F.centerY();

            // type is read here, so checkHit needs setType to have run first.
            if (type.isKatana()) {
                if (D == null) {
                    D = new PointF();
                }

                // D is created once and reused; the point a(null, D) leaves in it is used as the
                // tip.
                a(null, D);

                final PointF tip = D;
                final float x1 = tip.x;
                final float y1 = tip.y;
                final RectF wRect = weather.J;

                // The tip-to-hitbox-centre segment goes to a_2.a once per edge of the weather
                // rect, left, right, top, then bottom; any true result counts as a hit and J is
                // returned.
                final boolean intersect = com.funzio.pure2D.geom.a_2.a(x1, y1, cX, cY, wRect.left, wRect.top, wRect.left, wRect.bottom)
                        || com.funzio.pure2D.geom.a_2.a(x1, y1, cX, cY, wRect.right, wRect.top, wRect.right, wRect.bottom)
                        || com.funzio.pure2D.geom.a_2.a(x1, y1, cX, cY, wRect.left, wRect.top, wRect.right, wRect.top)
                        || com.funzio.pure2D.geom.a_2.a(x1, y1, cX, cY, wRect.left, wRect.bottom, wRect.right, wRect.bottom);

                return intersect ? J : null;

            } else {
                // The circle radius is 0.4 of hitbox.m(), e.g. 40 gives 16.
                final float radius = 0.4f * hitbox.m();
                return com.funzio.pure2D.geom.b.a(weather.J, cX, cY, radius) ? hitbox.F : null;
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

        // Only a head whose parent t() is a HammerHazard reacts, because firing goes through that
        // parent.
        if (s_2 && t() instanceof HammerHazard) {

            if (Math.abs(1f - fraction) < 0.05f) {

                final long time = SystemClock.elapsedRealtime();
                if (time - lastSwingTime >= 2000) {
                    lastSwingTime = time;

                    if (type.isGoldHammer()) {
                        final boolean right = hitbox.F.centerX() > GameConstants.halfScaledWidth;
                        ((HammerHazard) t()).fireProjectile(hitbox.F.centerY(), right, 10, 50f, false, 0);
                    }

                    JetpackKongApplication.getInstance().getGameScene().dispatch(42);
                }
            } else if (Math.abs(0f - fraction) < 0.05f) {
                // reset
                lastSwingTime = 0;
            }
        }

    }

    @Override
    public final void a(int delta) {
        // Even delta values restore the type's easing; odd ones pass null to the swing.
        if (delta % 2 == 0) {
            swing.a(interpolator);
        } else {
            swing.a((Interpolator) null);
        }
    }
}
