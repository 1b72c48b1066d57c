/*
 * Star sprite owned by a StarBurstLayer, running an animation q set with f(300) and an overshoot
 * interpolator, from 8, 8 to 1, 1, whose updates go to g(value). When the animation ends, a(b)
 * schedules the owner's tick, wobbles the owner layer with loopTween and dispatches 12.
 */
package com.cyviro.jetpack_kong.gameplay.reward;

import com.funzio.pure2D.a.q;
import com.funzio.pure2D.m_2;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.JetpackKongApplication;

public final class StarSprite extends com.funzio.pure2D.l.h implements com.funzio.pure2D.a.c {
    private int index;

    public q animation;
    final StarBurstLayer owner;

    public StarSprite(StarBurstLayer layer, int index) {
        super();

        owner = layer;
        this.index = index;
        d(false);
        animation = new q(GameConstants.overshootInterpolator);
        animation.f(300);
        animation.a(8f, 8f, 1f, 1f);
        animation.a((com.funzio.pure2D.a.c) this);
        a((com.funzio.pure2D.a.h) animation);
    }


    @Override
    public final void a(com.funzio.pure2D.a.b b) {
        // Scheduling needs a parent t and a tickListener; 500 is passed along with the task.
        if (index == owner.starCount - 1) {
            m_2 parent = t;
            if (parent != null && owner.tickListener != null) {
                parent.a(owner.tickTask, 500);
            }
        }

        // remember the layer's resting position before wobbling it
        if (owner.anchorX < 0) {
            owner.anchorX = owner.e();
            owner.anchorY = owner.f();
        }

        owner.loopTween.b();
        float loopRange = 10f * GameConstants.scale;
        // The range is 10 * scale either side of anchorX; at scale 1.5 that is 15 each way.
        owner.loopTween.a(owner.anchorX - loopRange, owner.anchorY,
                loopRange + owner.anchorX, owner.anchorY);
        owner.loopTween.d(GameConstants.random.nextInt(owner.loopTween.h()));

        // sound
        JetpackKongApplication.getInstance().getGameScene().dispatch(12);
    }

    @Override
    public final void a(com.funzio.pure2D.a.b b, float value) {
        g(value);
    }
}
