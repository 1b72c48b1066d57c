// Stands in for the Pure2D engine: a display group (container) of the c-world.
package com.funzio.pure2D.c;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.funzio.pure2D.DisplayObject;
import com.funzio.pure2D.Parent;
import com.funzio.pure2D.f_2;
import com.funzio.pure2D.n;

import java.util.ArrayList;

public class c extends DisplayObject implements a_2 {
    // parent container
    public a_2 w;
    // may be closed by the user (dialogs)
    public boolean ak = true;
    protected boolean mClip;

    public c() {
        children = new ArrayList<DisplayObject>();
    }

    public boolean a(f_2 child) {
        return addChild((DisplayObject) child, -1);
    }

    public boolean a(f_2 child, int index) {
        return addChild((DisplayObject) child, index);
    }

    public boolean b(f_2 child) {
        return removeChild((DisplayObject) child);
    }

    public int c(f_2 child) {
        return children.indexOf(child);
    }

    // replaces the views with one new view of the item class per data item, bound to it (c.a.b.a(i, item))
    protected void rebuildItems(java.util.List<DisplayObject> views, Class<?> itemClass, java.util.List<?> data) {
        for (DisplayObject view : views) {
            b(view);
        }
        views.clear();
        for (int i = 0; data != null && i < data.size(); i++) {
            final DisplayObject view;
            try {
                view = (DisplayObject) itemClass.newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            a(view);
            views.add(view);
            ((com.funzio.pure2D.c.a.b) view).a(i, data.get(i));
        }
    }

    public n f(int index) {
        return index >= 0 && index < children.size() ? children.get(index) : null;
    }

    public PointF b(PointF local, PointF out) {
        return a(local, out);
    }

    // touches outside its bounds do not reach the children
    public void e(boolean value) {
        mClip = value;
    }

    public void g_() {
        e(true);
    }

    // shows (and enables) or hides (and disables)
    public void h(boolean value) {
        b(value);
        mTouchable = value;
    }

    @Override
    public boolean a(MotionEvent event) {
        if (mClip && x != null && !hits(x.n())) {
            return false;
        }
        return super.a(event);
    }

    @Override
    protected void attach(Parent value) {
        super.attach(value);
        w = value instanceof a_2 ? (a_2) value : null;
    }
}
