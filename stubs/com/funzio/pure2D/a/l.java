// Stands in for the Pure2D engine: a thrown-object animator: launched with a speed and an angle, it falls
// with gravity and bounces on a ground line until its speed there drops below the stop speed.
// Speeds in px/s, gravity in px/s²; the listener's value is the step in ms.
package com.funzio.pure2D.a;

import android.graphics.PointF;

public class l extends b {
    // default gravity
    public static float o = 1500;

    protected final PointF velocity = new PointF();
    protected float ground = -Float.MAX_VALUE;
    protected float stopSpeed;
    protected float gravity = o;

    // ground line (y)
    public void e(float y) {
        ground = y;
    }

    // below this speed at the ground it stops
    public void b(float speed) {
        stopSpeed = speed;
    }

    public void d(float value) {
        gravity = value;
    }

    // launches with a speed at an angle in radians
    public void a(float speed, float radians) {
        velocity.set(speed * (float) Math.cos(radians), speed * (float) Math.sin(radians));
        d(0);
    }

    // velocity
    public PointF h() {
        return velocity;
    }

    @Override
    public boolean c(int deltaMs) {
        if (!running) {
            return false;
        }
        final float dt = deltaMs / 1000f;
        velocity.y -= gravity * dt;
        float px = target.e_3.x + velocity.x * dt;
        float py = target.e_3.y + velocity.y * dt;
        boolean end = false;
        if (py <= ground && velocity.y < 0) {
            py = ground;
            if (-velocity.y < stopSpeed) {
                end = true;
            } else {
                velocity.set(velocity.x * 0.5f, -velocity.y * 0.5f);
            }
        }
        target.a(px, py);
        if (listener != null) {
            listener.a(this, deltaMs);
        }
        if (end) {
            running = false;
            if (listener != null) {
                listener.a(this);
            }
        }
        return true;
    }
}
