/*
 * Background sparkle for RewardLayer: a sprite holding a particle system o, with 5000, 0 to 359
 * and 1 set in its constructor. SPARKLE_TEXTURE is looked up each time a(parent) runs, after
 * super.a(parent), and not when the sprite is built.
 */
package com.cyviro.jetpack_kong.gameplay.reward;

import com.funzio.pure2D.a.o;
import com.funzio.pure2D.k.s;
import com.funzio.pure2D.m_2;
import com.cyviro.jetpack_kong.assets.AssetPaths;

public class SparkleEffect extends com.funzio.pure2D.h.f {
    private o particleSystem;

    private static final String SPARKLE_TEXTURE = AssetPaths.spritePath("sparkle");

    public SparkleEffect() {
        super();
        i();
        a(com.funzio.pure2D.f.a.b.g);
        particleSystem = new o(null);
        particleSystem.f(5000);
        particleSystem.b(0f, 359f);
        particleSystem.g(1);
        a(particleSystem);
    }

    @Override
    public final void a(m_2 parent) {
        super.a(parent);
        a(s.a().e.b(SPARKLE_TEXTURE));
    }
}
