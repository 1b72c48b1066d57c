/*
 * Wire hazard that can hit only while active. The constructor adds an ActivateTask and a
 * DeactivateTask to rotator and sets up the wire object. Those tasks call setActive, which flips
 * the flag, dispatches event 41 on switch-on and calls b(0) on switch-off. getHitRect and p()
 * follow the flag, v() trims the rectangle F, and configure places the wire by type.
 */
package com.cyviro.jetpack_kong.hazard;

import android.graphics.RectF;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.JetpackKongApplication;
import com.cyviro.jetpack_kong.effects.WeatherLayer;

public final class WireHazardView extends BaseHazard {
    private boolean active;

    @Override
    public final HazardView bindHazard(HazardInstance instance) {
        return configure(instance);
    }

    public WireHazardView() {
        // action
        rotator.a(new ActivateTask(this));
        rotator.a(new DeactivateTask(this));

        // drawing
        wire = new com.funzio.pure2D.a.i(GameConstants.accelerateDecelerateInterpolator);
        wire.g(2);
        wire.h(-1);
        wire.f(2000);
        a(wire);

        configure(null);
    }

    @Override
    public final com.funzio.pure2D.f.a_2 p() {
        return active ? null : super.p();
    }

    @Override
    public final RectF v() {
        // super.v() fills F before it is trimmed; with scale 2, left moves in by 60, right by 60
        // and bottom by 30.
        super.v();

        // use smaller rect x size
        F.left += GameConstants.scale * 30;
        F.right -= GameConstants.scale * 30;

        F.bottom -= GameConstants.scale * 15;

        return F;
    }

    public final void setActive(boolean value) {
        active = value;
        if (active) {
            a = 1;
            b_3 = 0;
            r();

            // SFX
            JetpackKongApplication.getInstance().getGameScene().dispatch(41);
        } else {
            // Switching off only calls b(0), and no event is dispatched.
            b(0);
        }
    }

    @Override
    public final BaseHazard configure(HazardInstance instance) {
        super.configure(instance);

        if (instance != null) {
            // WIRE_M spans leftMargin to leftMargin + halfInnerWidth at the current y after its
            // delay. Other wires sit at leftMargin + offset, and offset is 0 for WIRE_L.
            if (instance.type == HazardType.WIRE_M) {
                wire.a(GameConstants.leftMargin, g_3.y, GameConstants.leftMargin + GameConstants.halfInnerWidth, g_3.y);
                wire.d(instance.delay);
            } else {
                wire.b();
                // For example, WIRE_S drawn with r = 0.25 sits at leftMargin + halfInnerWidth *
                // 0.25.
                a(GameConstants.leftMargin + spawnInfo.offset);
            }
        } else {
            wire.b();
        }

        return this;
    }

    @Override
    public final RectF getHitRect(WeatherLayer kong) {
        // While inactive, a wire never reports a hit, whatever its position.
        return active ? super.getHitRect(kong) : null;
    }

    protected final com.funzio.pure2D.a.i wire;
}
