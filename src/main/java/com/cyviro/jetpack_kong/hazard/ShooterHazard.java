package com.cyviro.jetpack_kong.hazard;

import com.funzio.pure2D.a.u;
import com.funzio.pure2D.a.w;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.gameplay.GameScreen;
import com.cyviro.jetpack_kong.layer.Layer;

/**
 * Base for container hazards that spawn projectiles through their layer's scene. A null spawn info
 * hides the hazard and stops its rotator.
 */
public abstract class ShooterHazard extends com.funzio.pure2D.l.d implements w, HazardView {

    protected HazardInstance spawnInfo;
    protected final u rotator;

    @Override
    public HazardView bindHazard(HazardInstance spawnInfo) {
        return configure(spawnInfo);
    }

    public ShooterHazard() {

        super();

        I = true;
        a(GameConstants.leftMargin);

        rotator = new u(0, this);
        a(rotator);
    }

    public ShooterHazard configure(HazardInstance spawnInfo) {
        this.spawnInfo = spawnInfo;

        if (this.spawnInfo != null) {

            // pivot
            if (t() != null) {
                // The pivot is offset only when t() is non-null.
                b((t().k().y - g_3.y) * 0.5f);
            }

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

        // The rotator's value is kept in spawnInfo.delay, so rebinding the same instance resumes
        // from it.
        if (this.spawnInfo != null) {
            this.spawnInfo.delay = this.rotator.d();
        }

        return refresh;
    }

    /**
     * Does nothing while unbound. relY is relative to the layer, so the layer's y is added first.
     * The shot is a burst of bricks (beams when homing) from the wall on that side.
     */
    public final void fireProjectile(float relY, boolean right, int number, float range, boolean homing, float angle) {
        if (this.spawnInfo != null) {
            final Layer layer = spawnInfo.layer;
            final GameScreen scene = layer.scene;
            scene.particleLayer.spawnBricks(layer.I().y + relY, right, number, range, homing, angle);
        }
    }

    @Override
    public final void o_() {
        // do nothing
    }
}
