// Stands in for the Pure2D engine: a timeline. It counts down a delay (a(int)); then it runs its events
// (a.v) one at a time in order and round again, each after its own wait (0: the timeline's delay), and
// tells its target (o_()) of each. d() is the time left to the next event.
package com.funzio.pure2D.a;

import com.funzio.pure2D.DisplayObject;

import java.util.ArrayList;
import java.util.List;

public class u implements h {
    protected final w owner;
    protected final List<v> events = new ArrayList<v>();
    protected int interval;
    protected int left;
    protected int next;
    protected boolean running;

    public u(int delay, w target) {
        interval = delay;
        owner = target;
    }

    public void j(DisplayObject target) {
    }

    public void a(v event) {
        events.add(event);
    }

    // starts, the first event after ms
    public void a(int ms) {
        left = ms;
        if (interval <= 0) {
            interval = ms;
        }
        running = true;
    }

    // stops and starts over from the first event
    public void c() {
        running = false;
        next = 0;
    }

    public int d() {
        return left;
    }

    public boolean c(int deltaMs) {
        if (!running || events.isEmpty()) {
            return false;
        }
        left -= deltaMs;
        while (running && left <= 0) {
            final v event = events.get(next);
            next = (next + 1) % events.size();
            event.run();
            owner.o_();
            final int wait = events.get(next).a > 0 ? events.get(next).a : interval;
            if (wait <= 0) {
                running = false;
                left = 0;
            } else {
                left += wait;
            }
        }
        return true;
    }
}
