// Stands in for the Pure2D engine: a move animator. Absolute from-to, or offsets from where the target
// is when it starts (a(dx, dy), a(distance, angle), and a(x1, y1, x2, y2) after a(true)). b(...) start at once.
package com.funzio.pure2D.a;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class i extends b {
    protected final PointF from = new PointF();
    protected final PointF to = new PointF();
    protected final PointF base = new PointF();
    protected boolean relative;
    protected boolean byOffset;
    protected boolean moving = true;

    public i(Interpolator value) {
        super(value);
    }

    // offsets from the start position for a(x1, y1, x2, y2)
    public void a(boolean value) {
        relative = value;
    }

    public void a(float x1, float y1, float x2, float y2) {
        from.set(x1, y1);
        to.set(x2, y2);
        byOffset = relative;
    }

    // moves by
    public void a(float dx, float dy) {
        from.set(0, 0);
        to.set(dx, dy);
        byOffset = true;
    }

    // moves by a distance at an angle in degrees
    public void a(float distance, int degrees) {
        final double r = Math.toRadians(degrees);
        a(distance * (float) Math.cos(r), distance * (float) Math.sin(r));
    }

    // moves from (x1, y1) to (x2, y2), now
    public void b(float x1, float y1, float x2, float y2) {
        from.set(x1, y1);
        to.set(x2, y2);
        byOffset = false;
        d(0);
    }

    // moves from where it is to (tx, ty), now
    public void b(float tx, float ty) {
        if (target != null) {
            from.set(target.e_3);
        }
        to.set(tx, ty);
        byOffset = false;
        d(0);
    }

    // false holds the target where it is: the tween runs on but does not move it
    public void b(boolean value) {
        moving = value;
    }

    // current progress
    public float e() {
        return value;
    }

    public int h() {
        return duration;
    }

    @Override
    protected void begin() {
        if (byOffset && target != null) {
            base.set(target.e_3);
        } else {
            base.set(0, 0);
        }
    }

    @Override
    protected void apply(float progress) {
        if (target != null && moving) {
            target.a(base.x + from.x + (to.x - from.x) * progress, base.y + from.y + (to.y - from.y) * progress);
        }
    }
}
