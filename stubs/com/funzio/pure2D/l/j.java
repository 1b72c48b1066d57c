// Stands in for the Pure2D engine: a layer list: its data items (aJ) each get an item view (of the item
// class) bound with c.a.b.a(index, item); R are the item views, U how many are bound.
package com.funzio.pure2D.l;

import android.graphics.PointF;

import com.funzio.pure2D.DisplayObject;

import java.util.ArrayList;
import java.util.List;

public class j<T> extends d implements com.funzio.pure2D.a.c {
    public List<T> aJ = new ArrayList<T>();
    public final List<DisplayObject> R = children;
    public int U;
    // item views that fill one screen (set by the owner)
    public int slotsPerRow;
    protected Class<?> mItemClass;

    public void a(Class<?> value) {
        mItemClass = value;
    }

    // clears the views and items
    public void N() {
        H();
        aJ.clear();
        U = 0;
    }

    public void a(List<T> items) {
        aJ = items;
        U = 0;
        if (mItemClass == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (i == children.size()) {
                try {
                    a((com.funzio.pure2D.n) mItemClass.newInstance());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            ((com.funzio.pure2D.c.a.b) children.get(i)).a(i, items.get(i));
            U++;
        }
        onReset();
    }

    // after the items are bound
    protected void onReset() {
    }

    // makes item views (unbound) until there are n
    protected void setCapacity(int n) {
        try {
            while (children.size() < n) {
                a((com.funzio.pure2D.n) mItemClass.newInstance());
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // scroll position
    public PointF I() {
        return mScroll;
    }

    public void a(com.funzio.pure2D.a.b animator) {
    }

    public void a(com.funzio.pure2D.a.b animator, float value) {
    }
}
