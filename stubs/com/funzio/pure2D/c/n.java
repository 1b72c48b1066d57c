// Stands in for the Pure2D engine: a vertical scroller: aH.y is the scroll position; j(float) scrolls the
// children to it; j(boolean) lets a finger drag it.
package com.funzio.pure2D.c;

import android.graphics.PointF;
import android.view.MotionEvent;

public class n extends c {
    public final PointF aH = new PointF();
    protected boolean mDraggable = true;
    private float lastY;

    public void j(boolean value) {
        mDraggable = value;
    }

    public void j(float position) {
        final float dy = position - aH.y;
        aH.y = position;
        for (int i = 0; i < children.size(); i++) {
            children.get(i).b(0, dy);
        }
    }

    @Override
    public boolean a(MotionEvent event) {
        if (super.a(event)) {
            return true;
        }
        if (!mDraggable || x == null || !hits(x.n())) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            j(aH.y + x.n().y - lastY);
        }
        lastY = x.n().y;
        return true;
    }
}
