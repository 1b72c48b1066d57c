// Stands in for the Pure2D engine: a vertical list: one item view (of the item class) per data item,
// stacked from the top down; a finger drags it up and down. Items are made and bound (c.a.b.a(i, data))
// once the list is in a scene.
package com.funzio.pure2D.c;

import android.view.MotionEvent;

import com.funzio.pure2D.DisplayObject;
import com.funzio.pure2D.m_2;

import java.util.ArrayList;
import java.util.List;

public class l<T> extends c {
    public static String ao = "List";
    protected Class<?> mItemClass;
    protected List<T> mData;
    protected final List<DisplayObject> mItems = new ArrayList<DisplayObject>();
    protected float mScroll;
    private boolean pending;
    private float lastY;

    public void a(Class<?> value) {
        mItemClass = value;
    }

    public void a(List<T> value) {
        mData = value;
        pending = true;
        if (x != null) {
            build();
        }
    }

    public List<T> I() {
        return mData;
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
        mScroll = 0;
        rebuildItems(mItems, mItemClass, mData);
        layout();
    }

    private void layout() {
        float top = g_3.y + mScroll;
        for (DisplayObject item : mItems) {
            top -= item.g_3.y;
            item.a(0, top);
        }
    }

    @Override
    public boolean a(MotionEvent event) {
        if (super.a(event)) {
            return true;
        }
        if (x == null || !hits(x.n())) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            mScroll += x.n().y - lastY;
            layout();
        }
        lastY = x.n().y;
        return true;
    }
}
