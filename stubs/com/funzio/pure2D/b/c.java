// Stands in for the Pure2D engine: an ordered set of atlas frames (an animation or the whole atlas).
package com.funzio.pure2D.b;

import com.funzio.pure2D.f.a.a.p;

import java.util.ArrayList;
import java.util.List;

public class c {
    public final String a;
    public final List<b> d = new ArrayList<b>();
    private final p texture;

    public c(String name, p texture) {
        a = name;
        this.texture = texture;
    }

    public b a(int index) {
        return d.get(index);
    }

    // frame by name, null when none
    public b a(String name) {
        for (b frame : d) {
            if (frame.a.equals(name)) {
                return frame;
            }
        }
        return null;
    }

    public p b() {
        return texture;
    }

    public int c() {
        return d.size();
    }
}
