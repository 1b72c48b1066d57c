// Stands in for the Pure2D engine: a horizontal pager: one page view (of the item class, its own size)
// per data item, side by side; aH.x is the scroll position. i(true) wraps the pages round, j(true) lets
// a finger swipe, G() snaps a swipe to a whole page, L() keeps touches inside its bounds, k(boolean)
// takes touches or not. k(float) scrolls there over j(distance) ms and then calls H().
package com.funzio.pure2D.c;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.funzio.pure2D.DisplayObject;
import com.funzio.pure2D.m_2;

import java.util.ArrayList;
import java.util.List;

public class f<T> extends c {
    public List<T> ap;
    public final PointF aH = new PointF();
    protected Class<?> mItemClass;
    protected final List<DisplayObject> mPages = new ArrayList<DisplayObject>();
    protected boolean mWrap;
    protected boolean mSwipe;
    protected boolean mSnap;
    protected boolean mInput = true;
    private boolean pending;
    private boolean scrolling;
    private float scrollFrom;
    private float scrollTo;
    private int scrollTime;
    private int scrollDuration;
    private float lastX;

    public void a(Class<?> value) {
        mItemClass = value;
    }

    public void a(List<T> value) {
        ap = value;
        pending = true;
        if (x != null) {
            build();
        }
    }

    public void i(boolean value) {
        mWrap = value;
    }

    public void j(boolean value) {
        mSwipe = value;
    }

    public void G() {
        mSnap = true;
    }

    public void L() {
        mClip = true;
    }

    public void k(boolean value) {
        mInput = value;
    }

    // is scrolling
    public boolean J() {
        return scrolling;
    }

    // stops scrolling
    public void K() {
        scrolling = false;
    }

    // scrolls to a position
    public void k(float position) {
        scrollFrom = aH.x;
        scrollTo = position;
        scrollTime = 0;
        scrollDuration = j(position - aH.x);
        scrolling = true;
    }

    // scroll position, at once
    public void g(float px, int py) {
        aH.set(px, py);
        layout();
    }

    // ms to scroll a distance
    protected int j(float distance) {
        return (int) Math.abs(distance);
    }

    // the scroll stopped
    protected void H() {
    }

    @Override
    public void a(m_2 scene) {
        super.a(scene);
        if (pending) {
            build();
        }
    }

    private void build() {
        pending = false;
        rebuildItems(mPages, mItemClass, ap);
        layout();
    }

    private void layout() {
        final float total = g_3.x * mPages.size();
        for (int i = 0; i < mPages.size(); i++) {
            float px = i * g_3.x - aH.x;
            if (mWrap && total > 0) {
                px = ((px % total) + total) % total;
                if (px > total - g_3.x) {
                    px -= total;
                }
            }
            mPages.get(i).a(px, 0);
        }
    }

    @Override
    protected void a_(int deltaMs) {
        if (!scrolling) {
            return;
        }
        scrollTime += deltaMs;
        if (scrollTime >= scrollDuration) {
            aH.x = scrollTo;
            scrolling = false;
        } else {
            aH.x = scrollFrom + (scrollTo - scrollFrom) * scrollTime / scrollDuration;
        }
        layout();
        if (!scrolling) {
            H();
        }
    }

    @Override
    public boolean a(MotionEvent event) {
        if (!mInput) {
            return false;
        }
        if (super.a(event)) {
            return true;
        }
        if (!mSwipe || x == null || !hits(x.n())) {
            return false;
        }
        final int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            aH.x -= x.n().x - lastX;
            layout();
        } else if (action == MotionEvent.ACTION_UP && mSnap && g_3.x > 0) {
            k(Math.round(aH.x / g_3.x) * g_3.x);
        }
        lastX = x.n().x;
        return true;
    }
}
