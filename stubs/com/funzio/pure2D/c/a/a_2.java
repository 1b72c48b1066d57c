// Stands in for the Pure2D engine: an item view group (one page or row of a list).
package com.funzio.pure2D.c.a;

import com.funzio.pure2D.DisplayObject;

public class a_2 extends com.funzio.pure2D.c.c implements b {
    // number of children
    public int R;
    // the data item it holds
    public Object ai;
    protected int mIndex = -1;

    public boolean a(int position, Object data) {
        mIndex = position;
        ai = data;
        return true;
    }

    @Override
    protected boolean addChild(DisplayObject child, int at) {
        final boolean added = super.addChild(child, at);
        R = children.size();
        return added;
    }

    @Override
    protected boolean removeChild(DisplayObject child) {
        final boolean removed = super.removeChild(child);
        R = children.size();
        return removed;
    }
}
