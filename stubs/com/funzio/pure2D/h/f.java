// Stands in for the Pure2D engine: a sprite of the c-world: one texture or atlas frame; takes the image's
// size unless given one.
package com.funzio.pure2D.h;

import com.funzio.pure2D.DisplayObject;

import org.xmlpull.v1.XmlPullParser;

public class f extends DisplayObject {
    protected com.funzio.pure2D.f.a.a.p mTexture;
    protected com.funzio.pure2D.b.b mFrame;
    protected boolean mSized;

    public void a(com.funzio.pure2D.f.a.a.p value) {
        mTexture = value;
        mFrame = null;
        fit();
    }

    public void a(com.funzio.pure2D.b.b value) {
        mFrame = value;
        fit();
    }

    // size follows the image again
    public void I() {
        mSized = false;
        fit();
    }

    @Override
    public void d(float w, float h) {
        mSized = true;
        super.d(w, h);
    }

    // UI page attributes (besides DisplayObject's): source (a texture, "asset://dir/name.png"), or atlas (an
    // atlas JSON) with frame (a frame name)
    @Override
    public void a(XmlPullParser parser, com.funzio.pure2D.k.s ui) {
        final String source = parser.getAttributeValue(null, "source");
        final String atlas = parser.getAttributeValue(null, "atlas");
        final String name = parser.getAttributeValue(null, "frame");
        if (source != null) {
            a(ui.e.b(source));
        } else if (atlas != null && name != null) {
            a(ui.e.a(atlas, false).b().a(name));
        }
        super.a(parser, ui);
    }

    protected void fit() {
        if (mSized) {
            return;
        }
        if (mFrame != null) {
            super.d(mFrame.b().x, mFrame.b().y);
        } else if (mTexture != null) {
            super.d(mTexture.c.x, mTexture.c.y);
        }
    }

    // first manipulator (the UI page's animator), null when none
    public com.funzio.pure2D.a.h r() {
        return mManipulators.isEmpty() ? null : mManipulators.get(0);
    }
}
