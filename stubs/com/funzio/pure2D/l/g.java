// Stands in for the Pure2D engine: an invisible hit box of the l-world; F its bounds.
package com.funzio.pure2D.l;

import android.graphics.RectF;

import com.funzio.pure2D.DisplayObject;

public class g extends DisplayObject {
    public final RectF F = J;

    // bounds follow every frame
    public void w() {
        I = true;
    }

    // takes no touches
    public void x() {
        mTouchable = false;
    }
}
