// Stands in for the Pure2D engine: a button listener that acts on release only.
package com.funzio.pure2D.k;

public abstract class a_2 implements n {
    public void u_() {
    }

    public abstract void a(boolean inside);
}
