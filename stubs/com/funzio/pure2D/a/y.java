// Stands in for the Pure2D engine: a launch animator: the target flies a distance (plus a random part of
// the spread) along an angle in radians, slowing to a stop over its lifetime, and turns by a spin
// (radians) meanwhile.
package com.funzio.pure2D.a;

import android.graphics.PointF;

public class y extends b {
    protected final PointF start = new PointF();
    protected float distance;
    protected float angle;
    protected float spread;
    protected float spin;
    protected float startRotation;
    protected float travel;

    public y() {
        duration = 1000;
    }

    // spread (extra distance, random part of it)
    public void d(float value) {
        spread = value;
    }

    // launches a distance along an angle in radians
    public void a(float length, float radians) {
        distance = length;
        angle = radians;
        d(0);
    }

    // lifetime in ms
    public void b(int ms) {
        duration = ms;
    }

    // spin over the lifetime, radians
    public void c(float radians) {
        spin = radians;
    }

    @Override
    protected void begin() {
        if (target != null) {
            start.set(target.e_3);
            startRotation = target.j_3;
        }
        travel = distance + (float) Math.random() * spread;
    }

    @Override
    protected void apply(float progress) {
        if (target != null) {
            final float eased = 1 - (1 - progress) * (1 - progress);
            target.a(start.x + travel * eased * (float) Math.cos(angle), start.y + travel * eased * (float) Math.sin(angle));
            target.e(startRotation + (float) Math.toDegrees(spin * progress));
        }
    }
}
