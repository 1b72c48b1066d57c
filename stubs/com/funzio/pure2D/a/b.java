// Stands in for the Pure2D engine: an animator running on time. f(int) duration, the interpolator shapes
// the progress, g(int) loop mode (0 none, 1 repeat, 2 back and forth), h(int) loop count (-1 forever).
// The listener gets a(this, value) on every step and a(this) at the end.
package com.funzio.pure2D.a;

import android.view.animation.Interpolator;

import com.funzio.pure2D.DisplayObject;

public abstract class b implements h {
    protected DisplayObject target;
    protected Interpolator interpolator;
    protected c listener;
    protected int duration;
    protected int elapsed;
    protected int loopMode;
    protected int loopCount = -1;
    protected int loops;
    protected boolean running;
    // ms it waits after a start
    protected int delay;
    // interpolated progress of the last step
    protected float value;

    public b() {
    }

    public b(Interpolator value) {
        interpolator = value;
    }

    public void j(DisplayObject value) {
        target = value;
    }

    public void a(c value) {
        listener = value;
    }

    public void a(Interpolator value) {
        interpolator = value;
    }

    // duration in ms
    public void f(int ms) {
        duration = ms;
    }

    public void g(int mode) {
        loopMode = mode;
    }

    public void h(int count) {
        loopCount = count;
    }

    public boolean f() {
        return running;
    }

    // plays from the start
    public void a() {
        d(0);
    }

    // starts
    public void g() {
        d(0);
    }

    // starts at a time offset in ms (the first step comes with the next frame)
    public void d(int offset) {
        loops = 0;
        running = true;
        begin();
        if (listener instanceof m) {
            ((m) listener).b(this);
        }
        elapsed = offset - delay;
    }

    // stops where it is
    public void b() {
        running = false;
    }

    // stops and goes back to the start
    public void c() {
        running = false;
        elapsed = 0;
        apply(0);
    }

    public boolean c(int deltaMs) {
        if (!running) {
            return false;
        }
        elapsed += deltaMs;
        boolean end = false;
        if (duration <= 0) {
            end = true;
        } else {
            while (elapsed >= duration && !end) {
                if (loopMode == 0 || (loopCount >= 0 && loops >= loopCount)) {
                    end = true;
                } else {
                    elapsed -= duration;
                    loops++;
                    if (listener instanceof aa) {
                        ((aa) listener).a(loops);
                    }
                }
            }
        }
        float t = end ? 1 : Math.max(0, (float) elapsed / duration);
        if (loopMode == 2 && loops % 2 == 1) {
            t = 1 - t;
        }
        value = interpolator == null ? t : interpolator.getInterpolation(t);
        apply(value);
        if (listener != null) {
            listener.a(this, value);
        }
        if (end) {
            running = false;
            if (listener != null) {
                listener.a(this);
            }
        }
        return true;
    }

    // called at every start
    protected void begin() {
    }

    // puts the target where the progress says
    protected void apply(float progress) {
    }
}
