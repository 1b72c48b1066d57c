// Stands in for the Pure2D engine: a text. It keeps its string (no glyphs); its size is measured as half
// the font size per character by the font size.
package com.funzio.pure2D.j;

import com.funzio.pure2D.DisplayObject;

import org.xmlpull.v1.XmlPullParser;

public class d extends DisplayObject {
    protected String mText = "";
    protected com.funzio.pure2D.g.a.a.b mFont;

    public void b(String value) {
        mText = value == null ? "" : value;
        measure();
    }

    public String D() {
        return mText;
    }

    public void a(com.funzio.pure2D.g.a.a.b value) {
        mFont = value;
        measure();
    }

    // UI page attributes (besides DisplayObject's): text (plain or @string/name), font (a UI config font)
    @Override
    public void a(XmlPullParser parser, com.funzio.pure2D.k.s ui) {
        final String name = parser.getAttributeValue(null, "font");
        if (name != null) {
            mFont = ui.e.a(name);
        }
        final String value = ui.text(parser, "text");
        if (value != null) {
            b(value);
        }
        super.a(parser, ui);
    }

    protected void measure() {
        if (mFont != null) {
            int longest = 0;
            for (String line : mText.split("\n")) {
                longest = Math.max(longest, line.length());
            }
            d(longest * mFont.f * 0.5f, mFont.f * mText.split("\n").length);
        }
    }

    // first manipulator (the UI page's animator), null when none
    public com.funzio.pure2D.a.h r() {
        return mManipulators.isEmpty() ? null : mManipulators.get(0);
    }
}
