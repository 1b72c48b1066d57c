// Stands in for the Pure2D engine: a task made of several load tasks, run in order; its listener is told
// about each.
package com.funzio.pure2D.loaders.a;

import com.funzio.pure2D.loaders.b;

import java.util.ArrayList;
import java.util.List;

public class h extends f {
    private final List<f> f = new ArrayList<f>();
    private b g;

    public void a(b listener) {
        g = listener;
    }

    public List<f> d() {
        return f;
    }

    @Override
    protected boolean b() {
        boolean ok = true;
        for (f task : f) {
            ok &= task.a();
            if (g != null) {
                g.a(task);
            }
        }
        return ok;
    }
}
