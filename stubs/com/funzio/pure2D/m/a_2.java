// Stands in for the Pure2D engine: a pool of objects to use again, holding at most its capacity.
package com.funzio.pure2D.m;

import java.util.ArrayList;
import java.util.List;

public class a_2<T> {
    public final List<T> a = new ArrayList<T>();
    private final int capacity;

    public a_2(int capacity) {
        this.capacity = capacity;
    }

    // a pooled object, or null when none
    public T a() {
        return a.isEmpty() ? null : a.remove(a.size() - 1);
    }

    // takes the object back; false when the pool is full or holds it already
    public boolean a(T object) {
        if (a.size() >= capacity || a.contains(object)) {
            return false;
        }
        return a.add(object);
    }
}
