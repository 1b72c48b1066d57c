// Stands in for the Pure2D engine: a number animator on a text (j.d): counts from one value to another,
// after a delay, writing each value with a format (String.format with the float; none: the whole number).
package com.funzio.pure2D.a;

import java.util.Locale;

public class p extends b {
    protected float from;
    protected float to;
    protected String format;

    // counts from start to end, now
    public void a(float start, float end) {
        from = start;
        to = end;
        d(0);
    }

    public void a(String value) {
        format = value;
    }

    // delay in ms before counting
    public void a(int ms) {
        delay = ms;
    }

    @Override
    protected void apply(float progress) {
        if (target instanceof com.funzio.pure2D.j.d) {
            final float number = from + (to - from) * progress;
            ((com.funzio.pure2D.j.d) target).b(format == null ? String.valueOf(Math.round(number)) : String.format(Locale.US, format, number));
        }
    }
}
