/*
 * Layer showing a frame and three StarSprites in a row, all cut from one atlas and sized to the
 * frame. The stars share state through this layer: the first star to finish records anchorX and
 * anchorY, every star restarts loopTween around that anchor, and the star at index starCount - 1
 * schedules tickTask so tickListener runs. When loopTween ends, a(b) returns the layer to the
 * anchor.
 */
package com.cyviro.jetpack_kong.gameplay.reward;

import com.funzio.pure2D.k.s;
import com.cyviro.jetpack_kong.assets.AssetPaths;

/**
 * Row of stars in a frame that pop in one after another and then wobble.
 */
public class StarBurstLayer extends com.funzio.pure2D.l.d implements com.funzio.pure2D.a.c {
    private static final String STAR_ATLAS = AssetPaths.clipPath("stars");

    // atlas, frame and three stars
    private com.funzio.pure2D.b.c atlas;
    private com.funzio.pure2D.l.h frame;
    public StarSprite[] starSprites;

    /**
     * -1 means not recorded yet; StarSprite fills both once.
     */
    float anchorX = -1;
    float anchorY = -1;


    /**
     * Only the star whose index equals starCount - 1 schedules a tick, so 0, or any value above 3,
     * schedules none.
     */
    public int starCount;

    com.funzio.pure2D.a.i loopTween;


    // listener
    public OnStarTickListener tickListener;
    Runnable tickTask = new StarTickTask(this);

    public StarBurstLayer() {
        super();

        i();
        a(com.funzio.pure2D.f.a.b.g);

        // atlas
        atlas = s.a().e.c(STAR_ATLAS);
        a(atlas.b());


        // frame
        frame = new com.funzio.pure2D.l.h();
        frame.d(false);
        frame.a(atlas.a("frame.png"));
        a(frame);

        // size to the frame
        a(frame.k());


        // star sprites
        starSprites = new StarSprite[3];

        // lay out the stars across the view
        com.funzio.pure2D.b.b starRegion = atlas.a("star.png");
        float starWidth = starRegion.b().x;
        for (int i = 0; i < starSprites.length; i++) {
            StarSprite sprite = new StarSprite(this, i);
            sprite.a(starRegion);
            sprite.b(false);
            // x is (i + 0.5) * starWidth: a 40-wide star gives 20, 60 and 100.
            sprite.a((i + 1) * starWidth - 0.5f * starWidth, g_3.y * 0.5f);
            sprite.i();
            a(sprite);
            starSprites[i] = sprite;
        }

        // horizontal wobble
        loopTween = new com.funzio.pure2D.a.i(com.funzio.pure2D.g.a.a_2.f);
        loopTween.f(50);
        loopTween.h(2);
        loopTween.g(2);
        loopTween.a((com.funzio.pure2D.a.c) this);
        a((com.funzio.pure2D.a.h) loopTween);
    }

    @Override
    public final void a(com.funzio.pure2D.a.b b) {
        if (b == loopTween) {
            a(anchorX, anchorY);
        }
    }

    @Override
    public final void a(com.funzio.pure2D.a.b b, float value) {
    }
}
