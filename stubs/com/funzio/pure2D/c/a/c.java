// Stands in for the Pure2D engine: an item group of the l-world kind (takes n children), bound to one
// data item.
package com.funzio.pure2D.c.a;

import com.funzio.pure2D.DisplayObject;

import java.util.List;

public class c<T> extends com.funzio.pure2D.c.c implements b {
    // the child views
    public final List<DisplayObject> R = children;
    // the data item it holds
    public Object Q;

    public boolean a(com.funzio.pure2D.n child) {
        return addChild((DisplayObject) child, -1);
    }

    public boolean a(int index, Object data) {
        Q = data;
        return true;
    }
}
