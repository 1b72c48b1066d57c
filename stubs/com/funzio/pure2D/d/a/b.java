// Stands in for the Pure2D engine: a motion trail: it keeps its last points (the head moves with
// a(x, y)), with widths from head to tail and colours; nothing is drawn.
package com.funzio.pure2D.d.a;

import android.graphics.PointF;

import com.funzio.pure2D.DisplayObject;

public class b extends DisplayObject {
    protected PointF[] mPoints = new PointF[0];
    protected final PointF mPivot = new PointF();
    protected float mHeadWidth;
    protected float mTailWidth;
    protected com.funzio.pure2D.f.a_2[] mColors;
    protected boolean mFollows;

    // number of points
    public void b(int count) {
        mPoints = new PointF[count];
        for (int i = 0; i < count; i++) {
            mPoints[i] = new PointF(e_3.x, e_3.y);
        }
    }

    // the points follow the head each frame
    public void E() {
        mFollows = true;
    }

    public void h(float head, float tail) {
        mHeadWidth = head;
        mTailWidth = tail;
    }

    public void a(com.funzio.pure2D.f.a_2[] value) {
        mColors = value;
    }

    // pivot of the head
    @Override
    public void a(PointF value) {
        mPivot.set(value);
    }

    // all points to one place
    public void b(PointF value) {
        a(value.x, value.y);
        for (PointF point : mPoints) {
            point.set(value);
        }
    }

    @Override
    protected void a_(int deltaMs) {
        if (mFollows && mPoints.length > 0) {
            for (int i = mPoints.length - 1; i > 0; i--) {
                mPoints[i].set(mPoints[i - 1]);
            }
            mPoints[0].set(e_3.x + mPivot.x, e_3.y + mPivot.y);
        }
    }
}
