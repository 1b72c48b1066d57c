// Stands in for the Pure2D engine: a font of the UI config, a name with a size (no glyphs).
package com.funzio.pure2D.g.a.a;

public class b {
    // name
    public final String e;
    // size in pixels
    public float f;

    public b(String name, float size) {
        e = name;
        f = size;
    }

    // applies the UI scale
    public void a(float scale) {
        f *= scale;
    }
}
