/*
 * A pooled score target. obtain reuses a pooled instance or creates one, then initialises it with
 * the layer, a random type 0–2 and a random rate in [0, 1). From that rate it derives its points,
 * and from the type it picks a cloud texture. onRecycle hands the instance back to the pool.
 */
package com.cyviro.jetpack_kong.game.layer.clouds;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.layer.LayerItem;

import java.util.Random;

public final class ScoreTarget extends LayerItem {
    private static final com.funzio.pure2D.m.a_2<ScoreTarget> pool = new com.funzio.pure2D.m.a_2<>(GameConstants.cloudCount);

    public com.funzio.pure2D.b.b texture;
    public int points;
    public float rate;
    public float value;

    private ScoreTarget() {
    }

    public static ScoreTarget obtain(ScoreLayer layer, Random random) {
        ScoreTarget item = pool.a();
        if (item == null) {
            item = new ScoreTarget();
        }
        item.a(layer, random.nextInt(3), random.nextFloat());
        return item;
    }

    @Override
    public final void a(Object... params) {
        super.a(params);

        // parse params
        final int type = (Integer) params[1];
        rate = (Float) params[2];

        // Points scale linearly with rate, e.g. rate 0.25 gives 0.25 × 50000 = 12500.
        points = (int) (rate * 5000.0F * 10.0F);

        // The two-digit format pads the type, so type 2 looks up "cloud_02.png".
        texture = layer.texturePack.a(String.format("cloud_%02d.png", type));
    }

    @Override
    public final void onRecycle() {
        super.onRecycle();
        pool.a(this);
    }
}
