// Stands in for the Pure2D engine: the display object every drawable derives from (the code never names
// this type). Scene coordinates grow upward in y. Bounds (J) are axis-aligned, in scene coordinates, from
// position, origin, size and scale through the parents (rotation is kept but not applied to bounds).
package com.funzio.pure2D;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public class DisplayObject implements n, g_2 {
    // position
    public PointF e_3 = new PointF();
    // size
    public PointF g_3 = new PointF();
    // rotation in degrees
    public float j_3;
    // scene, while in one
    public m_2 x;
    // visible
    public boolean s_2 = true;
    // bounds
    public RectF J = new RectF();
    // bounds follow every frame
    public boolean I;

    protected Parent mParent;
    protected final PointF mScale = new PointF(1, 1);
    protected final PointF mOrigin = new PointF();
    protected float mAlpha = 1;
    protected com.funzio.pure2D.f.a_2 mColor;
    protected com.funzio.pure2D.f.a.a_2 mBlend;
    protected String mId;
    protected final List<com.funzio.pure2D.a.h> mManipulators = new ArrayList<com.funzio.pure2D.a.h>();
    protected boolean mUpdating = true;
    // takes every touch inside it that its children leave
    public boolean modal;
    protected boolean mCentred;
    // tap listener (buttons, tappable clips), and whether it takes taps
    protected com.funzio.pure2D.k.n mTapListener;
    protected boolean mTouchable = true;
    private boolean pressed;
    // children, null for a leaf
    protected List<DisplayObject> children;

    // id
    public void a_(String value) {
        mId = value;
    }

    // finds a descendant by id, null when none
    public f_2 a(String value) {
        if (children != null) {
            for (DisplayObject child : children) {
                if (value.equals(child.mId)) {
                    return child;
                }
            }
            for (DisplayObject child : children) {
                final f_2 found = child.a(value);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // position
    public void a(float px, float py) {
        e_3.set(px, py);
    }

    public void a(float px) {
        a(px, e_3.y);
    }

    public void b(float py) {
        a(e_3.x, py);
    }

    // moves by
    public void b(float dx, float dy) {
        a(e_3.x + dx, e_3.y + dy);
    }

    // origin (pivot) in own coordinates
    public void c(float ox, float oy) {
        mCentred = false;
        mOrigin.set(ox, oy);
    }

    // origin at the centre, also after later size changes
    public void i() {
        mCentred = true;
        mOrigin.set(g_3.x * 0.5f, g_3.y * 0.5f);
    }

    // size
    public void d(float w, float h) {
        g_3.set(w, h);
        if (mCentred) {
            i();
        }
    }

    public void a(PointF size) {
        d(size.x, size.y);
    }

    public PointF k() {
        return g_3;
    }

    public float e() {
        return e_3.x;
    }

    public float f() {
        return e_3.y;
    }

    public float l() {
        return g_3.x;
    }

    public float m() {
        return g_3.y;
    }

    // rotation
    public void e(float degrees) {
        j_3 = degrees;
    }

    // rotates by
    public void f(float degrees) {
        e(j_3 + degrees);
    }

    // scale
    public void e(float sx, float sy) {
        mScale.set(sx, sy);
    }

    public void d(float value) {
        e(value, value);
    }

    // alpha
    public void g(float value) {
        mAlpha = value;
    }

    public void b(boolean visible) {
        s_2 = visible;
    }

    public void a(com.funzio.pure2D.f.a_2 value) {
        mColor = value;
    }

    public com.funzio.pure2D.f.a_2 p() {
        return mColor;
    }

    public void a(com.funzio.pure2D.f.a.a_2 value) {
        mBlend = value;
    }

    public com.funzio.pure2D.f.a.a_2 q() {
        return mBlend;
    }

    // takes touches itself (taps, modal) or not; its children still do
    public void d(boolean value) {
        mTouchable = value;
    }

    // adds a manipulator, stepped every frame
    public boolean a(com.funzio.pure2D.a.h manipulator) {
        if (mManipulators.contains(manipulator)) {
            return false;
        }
        mManipulators.add(manipulator);
        manipulator.j(this);
        return true;
    }

    // runs a task on the scene at the next frame
    public boolean a(Runnable task) {
        return x != null && x.a(task);
    }

    // updating on or off
    public void a_(boolean value) {
        mUpdating = value;
    }

    // one frame: steps the manipulators, then a_(int); false when not updating
    public boolean b_(int deltaMs) {
        if (!mUpdating) {
            return false;
        }
        for (int i = 0; i < mManipulators.size(); i++) {
            mManipulators.get(i).c(deltaMs);
        }
        a_(deltaMs);
        if (I) {
            v();
        }
        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
                children.get(i).b_(deltaMs);
            }
        }
        return true;
    }

    // per-frame hook
    protected void a_(int deltaMs) {
    }

    // recomputes and returns the bounds
    public RectF v() {
        final PointF corner = new PointF(0, 0);
        final PointF farCorner = new PointF(g_3.x, g_3.y);
        a(corner, corner);
        a(farCorner, farCorner);
        J.set(Math.min(corner.x, farCorner.x), Math.min(corner.y, farCorner.y), Math.max(corner.x, farCorner.x), Math.max(corner.y, farCorner.y));
        return J;
    }

    // own coordinates to scene coordinates (null: the own origin point 0,0)
    public PointF a(PointF local, PointF out) {
        final float lx = local == null ? 0 : local.x;
        final float ly = local == null ? 0 : local.y;
        out.set(e_3.x + (lx - mOrigin.x) * mScale.x, e_3.y + (ly - mOrigin.y) * mScale.y);
        if (mParent instanceof DisplayObject) {
            ((DisplayObject) mParent).a(out, out);
        }
        return out;
    }

    // added to a scene (directly or with its parent)
    public void a(m_2 scene) {
        x = scene;
        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
                children.get(i).a(scene);
            }
        }
    }

    // added to a container
    public void a(com.funzio.pure2D.c.a_2 container) {
    }

    // removed from its parent
    public void A() {
    }

    public Parent t() {
        return mParent;
    }

    public void u() {
        if (mParent != null) {
            mParent.b(this);
        }
    }

    // a touch; true when taken
    public boolean a(MotionEvent event) {
        if (children != null) {
            for (int i = children.size() - 1; i >= 0; i--) {
                final DisplayObject child = children.get(i);
                if (child.s_2 && child.a(event)) {
                    return true;
                }
            }
        }
        if (mTapListener != null && mTouchable && x != null) {
            final boolean inside = hits(x.n());
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (inside) {
                        pressed = true;
                        press(true);
                        mTapListener.u_();
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (pressed) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (pressed) {
                        pressed = false;
                        press(false);
                        mTapListener.a(inside && event.getActionMasked() == MotionEvent.ACTION_UP);
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return modal && mTouchable && x != null && hits(x.n());
    }

    // reads its UI page attributes: id; x, y, width, height (design units); center="true" (origin at the
    // centre) or originX, originY; visible="false"; alpha; scale; rotation; animator (see a.z; it starts
    // at once when it loops)
    public void a(XmlPullParser parser, com.funzio.pure2D.k.s ui) {
        final String name = parser.getAttributeValue(null, "id");
        if (name != null) {
            mId = name;
        }
        if (parser.getAttributeValue(null, "width") != null || parser.getAttributeValue(null, "height") != null) {
            d(ui.length(parser, "width", g_3.x), ui.length(parser, "height", g_3.y));
        }
        if (parser.getAttributeValue(null, "x") != null || parser.getAttributeValue(null, "y") != null) {
            a(ui.length(parser, "x", e_3.x), ui.length(parser, "y", e_3.y));
        }
        if ("true".equals(parser.getAttributeValue(null, "center"))) {
            i();
        } else if (parser.getAttributeValue(null, "originX") != null || parser.getAttributeValue(null, "originY") != null) {
            c(ui.length(parser, "originX", mOrigin.x), ui.length(parser, "originY", mOrigin.y));
        }
        if ("false".equals(parser.getAttributeValue(null, "visible"))) {
            b(false);
        }
        g(ui.number(parser, "alpha", mAlpha));
        if (parser.getAttributeValue(null, "scale") != null) {
            d(ui.number(parser, "scale", 1));
        }
        if (parser.getAttributeValue(null, "rotation") != null) {
            e(ui.number(parser, "rotation", 0));
        }
        final String animator = parser.getAttributeValue(null, "animator");
        if (animator != null) {
            final com.funzio.pure2D.a.z tween = new com.funzio.pure2D.a.z(animator, ui.unit());
            a(tween);
            if (tween.loops()) {
                tween.d(0);
            }
        }
    }

    // its children from the UI page exist
    public void a(com.funzio.pure2D.k.s ui) {
    }

    // pressed or released (taps)
    protected void press(boolean down) {
    }

    // scene bounds contain the point
    protected boolean hits(PointF point) {
        return s_2 && v().contains(point.x, point.y);
    }

    // set by the parent when added (parent) or removed (null)
    protected void attach(Parent value) {
        mParent = value;
    }

    // leaves the scene with its parent
    protected void detachScene() {
        x = null;
        if (children != null) {
            for (DisplayObject child : children) {
                child.detachScene();
            }
        }
    }

    // adds a child at an index (at the end when out of range); moves it when it has a parent
    protected boolean addChild(DisplayObject child, int index) {
        if (child.mParent != null) {
            child.mParent.b(child);
        }
        if (index < 0 || index > children.size()) {
            index = children.size();
        }
        children.add(index, child);
        child.attach((Parent) this);
        if (this instanceof com.funzio.pure2D.c.a_2) {
            child.a((com.funzio.pure2D.c.a_2) this);
        }
        if (x != null) {
            child.a(x);
        }
        return true;
    }

    // removes a child, then calls its A()
    protected boolean removeChild(DisplayObject child) {
        if (!children.remove(child)) {
            return false;
        }
        child.attach(null);
        child.detachScene();
        child.A();
        return true;
    }
}
