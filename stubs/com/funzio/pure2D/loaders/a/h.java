// Stands in for the Pure2D engine: a task made of several load tasks, run in order; its listener is told
// about each.
package com.funzio.pure2D.loaders.a;

import com.funzio.pure2D.loaders.b;

import java.util.ArrayList;
import java.util.List;

public class h extends f {
    private final List<f> tasks = new ArrayList<f>();
    private b listener;

    public void a(b listener) {
        this.listener = listener;
    }

    public List<f> d() {
        return tasks;
    }

    @Override
    protected boolean b() {
        boolean ok = true;
        for (f task : tasks) {
            ok &= task.a();
            if (listener != null) {
                listener.a(task);
            }
        }
        return ok;
    }
}
