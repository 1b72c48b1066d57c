// Stands in for the Pure2D engine: the scene, the renderer of a BaseStage. It holds the display tree,
// updates it every frame with the elapsed milliseconds and runs the queued tasks. No GL drawing.
package com.funzio.pure2D;

import android.graphics.PointF;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class m_2 extends com.funzio.pure2D.c.c implements GLSurfaceView.Renderer {
    // last touch point, scene coordinates
    final PointF touch = new PointF();
    private final List<Runnable> tasks = new ArrayList<Runnable>();
    private final List<Long> taskTimes = new ArrayList<Long>();
    private long time;
    private long lastFrame;
    private float fps = 60;

    public m_2() {
        x = this;
    }

    // runs a task at the next frame
    @Override
    public boolean a(Runnable task) {
        return a(task, 0);
    }

    // runs a task after a delay in ms
    public boolean a(Runnable task, int delayMs) {
        tasks.add(task);
        taskTimes.add(time + delayMs);
        return true;
    }

    // takes a queued task back
    public boolean b(Runnable task) {
        final int index = tasks.indexOf(task);
        if (index < 0) {
            return false;
        }
        tasks.remove(index);
        taskTimes.remove(index);
        return true;
    }

    // frames per second it runs at
    public float c() {
        return fps;
    }

    // last touch point
    public PointF n() {
        return touch;
    }

    // scene point to screen point (the scene fills the screen; screen y grows downward)
    public PointF a(float sx, float sy, PointF out) {
        out.set(sx, g_3.y - sy);
        return out;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        lastFrame = 0;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        d(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        final long now = SystemClock.uptimeMillis();
        final int delta = lastFrame == 0 ? 16 : (int) (now - lastFrame);
        lastFrame = now;
        if (delta <= 0) {
            return;
        }
        fps = Math.min(60, 1000f / delta);
        time += delta;
        for (int i = 0; i < tasks.size(); i++) {
            if (taskTimes.get(i) <= time) {
                final Runnable task = tasks.remove(i);
                taskTimes.remove(i--);
                task.run();
            }
        }
        b_(delta);
    }
}
