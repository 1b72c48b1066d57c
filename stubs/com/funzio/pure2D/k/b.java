// Stands in for the Pure2D engine: a button: a group (its children are its looks) that calls its listener
// u_() when pressed and a(inside) when released. ae: it shrinks while pressed; af: it dims while pressed.
package com.funzio.pure2D.k;

public class b extends com.funzio.pure2D.c.c {
    public boolean ae = true;
    public boolean af = true;

    public void a(n listener) {
        mTapListener = listener;
    }

    @Override
    protected void press(boolean down) {
        if (ae) {
            d(down ? 0.9f : 1);
        }
        if (af) {
            g(down ? 0.7f : 1);
        }
    }
}
