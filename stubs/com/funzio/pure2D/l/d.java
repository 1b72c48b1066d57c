// Stands in for the Pure2D engine: a group of the l-world (takes n children; one texture for all of
// them; h(int) caps the number of children; g(x, y) scrolls its content).
package com.funzio.pure2D.l;

import android.graphics.PointF;

import com.funzio.pure2D.DisplayObject;
import com.funzio.pure2D.Parent;
import com.funzio.pure2D.f_2;
import com.funzio.pure2D.n;

import java.util.ArrayList;

public class d extends DisplayObject implements Parent {
    // a point the code keeps here
    public PointF D;
    protected com.funzio.pure2D.f.a.a.p mTexture;
    protected int mCapacity = Integer.MAX_VALUE;
    // scroll of the content: children show moved back by it
    protected final PointF mScroll = new PointF();

    public d() {
        children = new ArrayList<DisplayObject>();
    }

    public boolean a(n child) {
        return children.size() < mCapacity && addChild((DisplayObject) child, -1);
    }

    public boolean b(f_2 child) {
        return removeChild((DisplayObject) child);
    }

    public n f(int index) {
        return index >= 0 && index < children.size() ? children.get(index) : null;
    }

    // removes all children
    public void H() {
        while (!children.isEmpty()) {
            removeChild(children.get(children.size() - 1));
        }
    }

    // most children it takes
    public void h(int value) {
        mCapacity = value;
    }

    public void a(com.funzio.pure2D.f.a.a.p value) {
        mTexture = value;
    }

    // scrolls the content
    public void g(float sx, float sy) {
        mScroll.set(sx, sy);
    }

    @Override
    public PointF a(PointF local, PointF out) {
        out.set((local == null ? 0 : local.x) - mScroll.x, (local == null ? 0 : local.y) - mScroll.y);
        return super.a(out, out);
    }
}
