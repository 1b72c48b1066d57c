// Stands in for the Pure2D engine: a sprite of the l-world: one atlas frame, whose size it takes. Its
// fields: i size, t scene, s_2 parent, F bounds.
package com.funzio.pure2D.l;

import android.graphics.PointF;
import android.graphics.RectF;

import com.funzio.pure2D.DisplayObject;
import com.funzio.pure2D.Parent;
import com.funzio.pure2D.m_2;

public class h extends DisplayObject {
    public final PointF i = g_3;
    public m_2 t;
    public Parent s_2;
    public final RectF F = J;
    protected com.funzio.pure2D.b.b mFrame;

    public void a(com.funzio.pure2D.b.b value) {
        mFrame = value;
        if (value != null) {
            d(value.b().x, value.b().y);
        }
    }

    // bounds follow every frame
    public void w() {
        I = true;
    }

    @Override
    public void a(m_2 scene) {
        super.a(scene);
        t = scene;
    }

    @Override
    protected void detachScene() {
        super.detachScene();
        t = null;
    }

    @Override
    protected void attach(Parent value) {
        super.attach(value);
        s_2 = value;
    }
}
