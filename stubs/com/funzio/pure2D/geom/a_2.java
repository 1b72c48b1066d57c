// Stands in for the Pure2D engine: line geometry.
package com.funzio.pure2D.geom;

public class a_2 {
    // whether segment (x1,y1)-(x2,y2) crosses segment (x3,y3)-(x4,y4)
    public static boolean a(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        final float d = (x2 - x1) * (y4 - y3) - (y2 - y1) * (x4 - x3);
        if (d == 0) {
            return false;
        }
        final float t = ((x3 - x1) * (y4 - y3) - (y3 - y1) * (x4 - x3)) / d;
        final float u = ((x3 - x1) * (y2 - y1) - (y3 - y1) * (x2 - x1)) / d;
        return t >= 0 && t <= 1 && u >= 0 && u <= 1;
    }
}
