// Stands in for the Pure2D engine: a clip of the l-world: plays the frames of a frame set at 24 per
// second from frame b_3, a times (0 or less: for ever), then calls b(set). Its fields: g_3 position,
// i size, p_2 visible, s_2 parent, F bounds, u the frame set.
package com.funzio.pure2D.l;

import android.graphics.PointF;

public class b extends h {
    public final PointF g_3 = e_3;
    public boolean p_2 = true;
    public Object u;
    // plays
    public int a;
    // first frame
    public int b_3;
    protected com.funzio.pure2D.b.c mFrames;
    protected int mCurrent;
    protected boolean mPlaying;
    private int time;
    private int played;

    public void a(com.funzio.pure2D.b.c value) {
        mFrames = value;
        u = value;
        mCurrent = 0;
        time = 0;
        a(value == null || value.c() == 0 ? null : value.a(0));
    }

    // plays
    public void r() {
        mPlaying = true;
        played = 0;
        time = 0;
        if (mFrames != null && b_3 < mFrames.c()) {
            show(b_3);
        }
    }

    // goes to a frame and stops there
    public void b(int index) {
        mPlaying = false;
        show(index);
    }

    // scale
    public void e(int sx, int sy) {
        e((float) sx, (float) sy);
    }

    @Override
    public void b(boolean visible) {
        super.b(visible);
        p_2 = visible;
    }

    // the frame set finished playing
    protected void b(com.funzio.pure2D.b.c set) {
    }

    private void show(int index) {
        mCurrent = index;
        a(mFrames.a(index));
    }

    @Override
    protected void a_(int deltaMs) {
        if (!mPlaying || mFrames == null || mFrames.c() == 0) {
            return;
        }
        time += deltaMs;
        while (mPlaying && time >= 1000 / 24) {
            time -= 1000 / 24;
            if (mCurrent + 1 < mFrames.c()) {
                show(mCurrent + 1);
            } else if (a > 0 && ++played >= a) {
                mPlaying = false;
                b(mFrames);
            } else {
                show(0);
            }
        }
    }
}
