// Stands in for the Pure2D engine: a page (a group shown as one screen).
package com.funzio.pure2D.k;

public class k extends com.funzio.pure2D.c.c {

    // the page's shown hook: resumed is true when it is uncovered again, false when shown afresh
    @Override
    public void h(boolean resumed) {
    }
}
