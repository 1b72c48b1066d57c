// Stands in for the Pure2D engine: a blend function (source and destination factors).
package com.funzio.pure2D.f.a;

public class a_2 {
    public final int a;
    public final int b;

    public a_2(int src, int dst) {
        a = src;
        b = dst;
    }
}
