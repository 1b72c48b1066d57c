// Stands in for the Pure2D engine: a layer list: its data items (aJ) are rows stacked upward by the item
// views' height; only the rows in sight (scroll to scroll + own height) get an item view (of the item
// class), bound with c.a.b.a(index, item) and reused as rows scroll by; R are the item views, U how many
// are bound.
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
    // the row each item view holds
    private final List<Integer> mRows = new ArrayList<Integer>();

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
        mRows.clear();
        U = 0;
        layout();
        onReset();
    }

    // row i's view is R[i % R.size()], at y = i * row height
    private void layout() {
        if (mItemClass == null) {
            return;
        }
        if (children.isEmpty()) {
            setCapacity(1);
        }
        final float rowHeight = children.get(0).m();
        setCapacity((int) Math.ceil(g_3.y / rowHeight) + 1);
        final int count = children.size();
        while (mRows.size() < count) {
            mRows.add(-1);
        }
        final int first = Math.max(0, (int) (mScroll.y / rowHeight));
        for (int i = first; i < first + count; i++) {
            final DisplayObject view = children.get(i % count);
            view.b(i < aJ.size());
            if (i < aJ.size() && mRows.get(i % count) != i) {
                mRows.set(i % count, i);
                view.b(i * rowHeight);
                ((com.funzio.pure2D.c.a.b) view).a(i, aJ.get(i));
            }
        }
        U = Math.min(count, aJ.size());
    }

    @Override
    public void g(float sx, float sy) {
        super.g(sx, sy);
        layout();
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
