// Stands in for the Pure2D engine: a scale animator (with a delay after its start).
package com.funzio.pure2D.a;

import android.view.animation.Interpolator;

public class q extends b {
    protected float x1 = 1;
    protected float y1 = 1;
    protected float x2 = 1;
    protected float y2 = 1;

    public q(Interpolator value) {
        super(value);
    }

    public void a(float sx1, float sy1, float sx2, float sy2) {
        x1 = sx1;
        y1 = sy1;
        x2 = sx2;
        y2 = sy2;
    }

    // delay in ms after a start
    public void a(int ms) {
        delay = ms;
    }

    @Override
    protected void apply(float progress) {
        if (target != null) {
            target.e(x1 + (x2 - x1) * progress, y1 + (y2 - y1) * progress);
        }
    }
}
