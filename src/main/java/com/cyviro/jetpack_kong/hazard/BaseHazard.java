/*
 * Ties one sprite to a HazardInstance and keeps a rotator animation in step with it. configure
 * shows the sprite with the instance's image and delay, or, given null, calls rotator.c() and
 * clears both flags. Each b_ update copies rotator.d() back into the instance's delay, so binding
 * that instance again hands the value to rotator.a.
 */
package com.cyviro.jetpack_kong.hazard;

import android.graphics.RectF;

import com.funzio.pure2D.a.u;
import com.funzio.pure2D.a.w;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.effects.WeatherLayer;

public class BaseHazard extends com.funzio.pure2D.l.b implements w, HazardView {

    protected HazardInstance spawnInfo;
    protected final u rotator;

    @Override
    public HazardView bindHazard(HazardInstance spawnInfo) {
        return configure(spawnInfo);
    }

    public BaseHazard() {

        super();
        w();
        a(GameConstants.leftMargin);

        rotator = new u(0, this);
        a(rotator);
    }

    /**
     * Passing null is the way to unbind and hide; a non-null instance sets image, pivot, rotator
     * start and both visibility flags.
     */
    public BaseHazard configure(HazardInstance spawnInfo) {
        this.spawnInfo = spawnInfo;

        if (this.spawnInfo != null) {

            // image
            a(this.spawnInfo.type.image);

            // pivot
            if (s_2 != null)
                b((s_2.k().y - i.y) * 0.5f);

            // rotator
            rotator.a(this.spawnInfo.delay);

            // visibility
            b(true);
            a_(true);
        } else {
            // hide
            rotator.c();
            b(false);
            a_(false);
        }

        return this;
    }

    @Override
    public final boolean b_(int elapsedTime) {
        boolean refresh = super.b_(elapsedTime);

        if (this.spawnInfo != null) {
            // Writing the rotator's value back into the instance lets the instance keep it after
            // this view is rebound to something else.
            this.spawnInfo.delay = this.rotator.d();
        }

        return refresh;
    }

    @Override
    public final void o_() {
        // do nothing
    }

    @Override
    public RectF getHitRect(WeatherLayer weather) {
        // RectF.intersect overwrites F with the overlap when it returns true, so the rect returned
        // is that overlap.
        return p_2 && F.intersect(weather.J) ? F : null;
    }
}
