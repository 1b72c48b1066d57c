// Stands in for the Pure2D engine: a colour animator (ARGB, channel by channel).
package com.funzio.pure2D.a;

import android.view.animation.Interpolator;

import com.funzio.pure2D.f.a_2;

public class e extends b {
    protected a_2 from;
    protected a_2 to;
    protected final a_2 current = new a_2(0);

    public e(Interpolator value) {
        super(value);
    }

    public void a(a_2 start, a_2 end) {
        from = start;
        to = end;
    }

    @Override
    protected void apply(float progress) {
        if (target == null) {
            return;
        }
        int argb = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            final int c1 = (from.a >>> shift) & 0xFF;
            final int c2 = (to.a >>> shift) & 0xFF;
            argb |= ((int) (c1 + (c2 - c1) * progress) & 0xFF) << shift;
        }
        current.a = argb;
        target.a(current);
    }
}
