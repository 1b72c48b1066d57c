// Stands in for the Pure2D engine: an animator read from a UI page (attribute "animator"), written
// "property from to duration [loop]": property one of x, y, alpha, scale, rotation; loop 0 none, 1 repeat,
// 2 back and forth (forever). Example: animator="scale 1 1.3 300 2".
package com.funzio.pure2D.a;

public class z extends b {
    protected final String property;
    protected final float from;
    protected final float to;

    public z(String spec, float unit) {
        final String[] parts = spec.trim().split("\\s+");
        property = parts[0];
        final boolean length = property.equals("x") || property.equals("y");
        from = Float.parseFloat(parts[1]) * (length ? unit : 1);
        to = Float.parseFloat(parts[2]) * (length ? unit : 1);
        duration = Integer.parseInt(parts[3]);
        loopMode = parts.length > 4 ? Integer.parseInt(parts[4]) : 0;
    }

    // loops (so it starts when read)
    public boolean loops() {
        return loopMode != 0;
    }

    @Override
    protected void apply(float progress) {
        if (target == null) {
            return;
        }
        final float v = from + (to - from) * progress;
        if (property.equals("x")) {
            target.a(v);
        } else if (property.equals("y")) {
            target.b(v);
        } else if (property.equals("alpha")) {
            target.g(v);
        } else if (property.equals("scale")) {
            target.d(v);
        } else if (property.equals("rotation")) {
            target.e(v);
        }
    }
}
