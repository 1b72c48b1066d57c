// Stands in for the Pure2D engine: a clip: plays the frames of a frame set at 24 per second, S times
// (0 or less: for ever), then calls b(set). c(true) plus a(k.n) makes it take taps like a button.
package com.funzio.pure2D.h;

import org.xmlpull.v1.XmlPullParser;

public class a_2 extends f {
    // plays
    public int S;
    // frame count
    public int T;
    protected com.funzio.pure2D.b.c mFrames;
    protected int mCurrent;
    protected boolean mPlaying;
    private int time;
    private int played;

    public a_2() {
        mTouchable = false;
    }

    public void a(com.funzio.pure2D.b.c value) {
        mFrames = value;
        T = value == null ? 0 : value.c();
        mCurrent = 0;
        time = 0;
        played = 0;
        a(T > 0 ? value.a(0) : null);
    }

    // UI page attributes (besides h.f's): atlas with set (a frame set; none: all frames), loops (S),
    // play="true"
    @Override
    public void a(XmlPullParser parser, com.funzio.pure2D.k.s ui) {
        super.a(parser, ui);
        final String atlas = parser.getAttributeValue(null, "atlas");
        if (atlas != null) {
            final String set = parser.getAttributeValue(null, "set");
            a(set == null ? ui.e.a(atlas, false).b() : ui.e.a(atlas, false, set));
        }
        S = (int) ui.number(parser, "loops", S);
        if ("true".equals(parser.getAttributeValue(null, "play"))) {
            F();
        }
    }

    // plays from the current frame
    public void F() {
        mPlaying = true;
        played = 0;
    }

    // goes to a frame and stops there
    public void f(int index) {
        mPlaying = false;
        show(index);
    }

    public void c(boolean value) {
        mTouchable = value;
    }

    public void a(com.funzio.pure2D.k.n listener) {
        mTapListener = listener;
    }

    // the frame shown changed
    public void g(int index) {
    }

    // the frame set finished playing
    protected void b(com.funzio.pure2D.b.c set) {
    }

    private void show(int index) {
        mCurrent = index;
        a(mFrames.a(index));
        g(index);
    }

    @Override
    protected void a_(int deltaMs) {
        if (!mPlaying || T == 0) {
            return;
        }
        time += deltaMs;
        while (mPlaying && time >= 1000 / 24) {
            time -= 1000 / 24;
            if (mCurrent + 1 < T) {
                show(mCurrent + 1);
            } else if (S > 0 && ++played >= S) {
                mPlaying = false;
                b(mFrames);
            } else {
                show(0);
            }
        }
    }
}
