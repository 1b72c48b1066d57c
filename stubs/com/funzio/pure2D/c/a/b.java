// Stands in for the Pure2D engine: an item view that takes one data item of a list.
package com.funzio.pure2D.c.a;

public interface b {
    // takes the item at an index; false when it rejects it
    boolean a(int index, Object data);
}
