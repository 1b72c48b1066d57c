// Stands in for the Pure2D engine: the stage, a GLSurfaceView that starts no GL thread. While resumed it
// drives its renderer (the scene) from the main looper about every 16 ms: onSurfaceCreated once,
// onSurfaceChanged with the fixed size, then onDrawFrame. queueEvent posts to the same looper; touch
// events go to the scene in scene coordinates (y grows upward).
package com.funzio.pure2D;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public class BaseStage extends android.opengl.GLSurfaceView {
    // the view's rect on screen
    public Rect b;
    // fixed surface size, null for the view size
    public Point c;
    // surface pixels per view pixel
    public PointF d = new PointF(1, 1);

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Renderer renderer;
    private boolean resumed;
    private boolean created;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (resumed) {
                renderer.onDrawFrame(null);
                handler.postDelayed(this, 16);
            }
        }
    };

    public BaseStage(Context context) {
        this(context, null);
    }

    public BaseStage(Context context, AttributeSet attrs) {
        super(context, attrs);
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        b = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    @Override
    public void setRenderer(Renderer value) {
        renderer = value;
    }

    @Override
    public void onResume() {
        if (resumed || renderer == null) {
            return;
        }
        resumed = true;
        if (!created) {
            created = true;
            renderer.onSurfaceCreated(null, null);
        }
        renderer.onSurfaceChanged(null, c != null ? c.x : b.width(), c != null ? c.y : b.height());
        handler.post(frame);
    }

    @Override
    public void onPause() {
        resumed = false;
        handler.removeCallbacks(frame);
    }

    @Override
    public void queueEvent(Runnable task) {
        handler.post(task);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!(renderer instanceof m_2)) {
            return false;
        }
        final m_2 scene = (m_2) renderer;
        final float height = c != null ? c.y : b.height();
        scene.touch.set(event.getX() * d.x, height - event.getY() * d.y);
        scene.a(event);
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
