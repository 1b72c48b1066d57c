// Stands in for the Pure2D engine: a rotation animator (degrees).
package com.funzio.pure2D.a;

import android.view.animation.Interpolator;

public class o extends b {
    protected float from;
    protected float to;

    public o(Interpolator value) {
        super(value);
    }

    public void a(float start, float end) {
        from = start;
        to = end;
    }

    // turns from start to end, now
    public void b(float start, float end) {
        a(start, end);
        d(0);
    }

    @Override
    protected void apply(float progress) {
        if (target != null) {
            target.e(from + (to - from) * progress);
        }
    }
}
