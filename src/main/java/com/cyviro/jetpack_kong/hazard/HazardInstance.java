/*
 * Pooled description of one hazard: its type, a horizontal offset and a start delay. obtain reuses
 * an instance from a shared pool or builds one. It then draws a type from the tier list for the
 * row or from a level's own list, and derives offset and delay from one random float. The fields
 * are filled through a(...), and onRecycle hands the instance back to the pool.
 */
package com.cyviro.jetpack_kong.hazard;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.JetpackKongApplication;
import com.cyviro.jetpack_kong.layer.LayerItem;
import com.cyviro.jetpack_kong.model.Level;

import java.util.Random;

public final class HazardInstance extends LayerItem {
    public HazardType type;
    public float offset;
    /**
     * Between 0 and 9998, from (int)(r * 9999) with r in [0, 1).
     */
    public int delay;

    @Override
    public final void a(Object... params) {
        super.a(params);
        // params must be (layer, type, offset, delay); a wrong type throws ClassCastException, and
        // a null offset or delay throws NullPointerException on unboxing.
        type = (HazardType) params[1];
        offset = (Float) params[2];
        delay = (Integer) params[3];
    }

    public static HazardInstance obtain(HazardLayer layerContainer, int row, Random random, Level overrideLevel) {
        HazardInstance info = pools.a();
        if (info == null) {
            info = new HazardInstance();
        }

        // pick from the difficulty's pool, or from the level's own list
        int difficulty = JetpackKongApplication.getInstance().currentMode.getTierIndex(row);
        final HazardType[] pool;
        if (overrideLevel == null) {
            pool = HazardType.hazardPools[difficulty];
        } else {
            pool = overrideLevel.hazards;
        }

        // An empty pool makes nextInt throw IllegalArgumentException.
        int index = random.nextInt(pool.length);
        // One r drives both offset and delay. E.g. r = 0.5 gives WIRE_S offset halfInnerWidth * 0.5
        // and delay 4999.
        float r = random.nextFloat();
        HazardType type = pool[index];
        float offset = 0f;
        if (type == HazardType.WIRE_S) {
            offset = GameConstants.halfInnerWidth * r;
        } else if (type.isSwing()) {
            offset = GameConstants.halfUnit400 + (GameConstants.innerWidth - GameConstants.unit400) * r;
        }

        info.a(layerContainer, type, offset, (int) (r * 9999));
        return info;
    }

    @Override
    public final void onRecycle() {
        super.onRecycle();
        // recycling
        pools.a(this);
    }

    private HazardInstance() {
    }

    private static final com.funzio.pure2D.m.a_2<HazardInstance> pools = new com.funzio.pure2D.m.a_2<HazardInstance>(375);
}
