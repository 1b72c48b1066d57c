// Stands in for the Pure2D engine: a velocity animator: a acceleration, b velocity (kept within the top
// speed), c the velocity of the last step. Speeds in px/ms, accelerations px/ms²; the listener's value is
// the step in ms.
package com.funzio.pure2D.a;

import android.graphics.PointF;

public class ac extends b {
    public final PointF a = new PointF();
    public final PointF b = new PointF();
    public final PointF c = new PointF();
    protected float maxSpeed = Float.POSITIVE_INFINITY;

    // top speed
    public void a(float value) {
        maxSpeed = value;
    }

    // stops the motion (velocity zero), keeps running
    public void i() {
        b.set(0, 0);
        c.set(0, 0);
    }

    @Override
    public boolean c(int deltaMs) {
        if (!running) {
            return false;
        }
        b(deltaMs);
        if (listener != null) {
            listener.a(this, deltaMs);
        }
        return true;
    }

    // one integration step of elapsed ms
    protected void b(float dt) {
        b.offset(a.x * dt, a.y * dt);
        final float speed = b.length();
        if (speed > maxSpeed) {
            b.set(b.x * maxSpeed / speed, b.y * maxSpeed / speed);
        }
        c.set(b);
        if (target != null) {
            target.b(c.x * dt, c.y * dt);
        }
    }
}
