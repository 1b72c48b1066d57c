// Stands in for the Pure2D engine: the default size of a UI page tag (UI config "views"), in design units
// times r.
package com.funzio.pure2D.k.a;

public class a_2 {
    public final String a;
    public final float b;
    public final float c;
    // scale
    public float r = 1;

    public a_2(String tag, float width, float height) {
        a = tag;
        b = width;
        c = height;
    }
}
