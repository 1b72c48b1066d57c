// Stands in for the Pure2D engine: a path animator: the target travels a distance along an angle in
// degrees over the duration, plus an offset that goes from (x1, y1) to (x2, y2) and turns round at e(int)
// degrees per second. a(true): the path starts where the target is, else at the origin.
package com.funzio.pure2D.a;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class ab extends b {
    protected final PointF start = new PointF();
    protected final PointF from = new PointF();
    protected final PointF to = new PointF();
    protected float distance;
    protected float angle;
    protected int turnSpeed;
    protected boolean relative;

    public ab(Interpolator value) {
        super(value);
    }

    public void a(boolean value) {
        relative = value;
    }

    // turning speed, degrees per second
    public void e(int degreesPerSecond) {
        turnSpeed = degreesPerSecond;
    }

    public void a(float x1, float y1, float x2, float y2) {
        from.set(x1, y1);
        to.set(x2, y2);
    }

    public void a(float length, int degrees) {
        distance = length;
        angle = (float) Math.toRadians(degrees);
    }

    public int h() {
        return duration;
    }

    @Override
    protected void begin() {
        if (relative && target != null) {
            start.set(target.e_3);
        } else {
            start.set(0, 0);
        }
    }

    @Override
    protected void apply(float progress) {
        if (target == null) {
            return;
        }
        final double turn = Math.toRadians(turnSpeed * (elapsed / 1000f));
        final float ox = from.x + (to.x - from.x) * progress;
        final float oy = from.y + (to.y - from.y) * progress;
        final float cos = (float) Math.cos(turn);
        final float sin = (float) Math.sin(turn);
        target.a(start.x + distance * progress * (float) Math.cos(angle) + ox * cos - oy * sin,
                start.y + distance * progress * (float) Math.sin(angle) + ox * sin + oy * cos);
    }
}
