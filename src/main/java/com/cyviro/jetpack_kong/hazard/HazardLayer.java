/*
 * Builds the list of rows for the hazard layer, placing a HazardInstance only after enough empty
 * rows since the last one. createItems walks every row in order and compares the distance since
 * the last placed row with that row's gap, taken from the scene profile without a level or from
 * the level's hazardGaps with one. attachTo binds the scene and loads the hazards clip.
 */
package com.cyviro.jetpack_kong.hazard;

import android.util.Log;

import com.cyviro.jetpack_kong.assets.AssetPaths;
import com.cyviro.jetpack_kong.gameplay.GameScreen;
import com.cyviro.jetpack_kong.layer.Layer;
import com.cyviro.jetpack_kong.model.Level;

import java.util.List;
import java.util.Random;

/**
 * Each row holds either a HazardInstance or null. Rows are spaced by the mode's gap for the row, or by
 * the level's gaps when a level is given.
 */
public class HazardLayer extends Layer<HazardInstance> {

    private static final String logTag = HazardLayer.class.getSimpleName();
    private boolean initialized;

    public HazardLayer() {
        try {
            this.a(HazardController.class);
        } catch (Exception e) {
            Log.e(HazardLayer.logTag, null, e);
        }

    }

    @Override
    protected final void onReset() {
        super.onReset();

        // extra chunks
        if (!initialized) {
            // Guarded by initialized so later resets do not resize again; the capacity is twice
            // slotsPerRow.
            this.setCapacity(this.slotsPerRow * 2);
            initialized = true;
        }
    }

    @Override
    public final List<HazardInstance> createItems(Random random, Level levelInfo) {

        // Without a level, 375 rows are built.
        final int _length = levelInfo == null ? 375 : levelInfo.length;
        // row of the last placed hazard
        int lastPlatformY = 0;

        HazardInstance item;
        for (int i = 0; i < _length; i++) {

            if (i < 2) {
                // the first two rows stay empty
                this.aJ.add(null);

            } else {
                // distance gap
                int distance;
                if (levelInfo == null) {
                    distance = scene.profile.getStarRating(i);
                } else {
                    final float ratio = (float) levelInfo.length / (float) levelInfo.hazardGaps.length;
                    // Each gap covers an equal block of rows: e.g. length 300 with 3 gaps gives
                    // ratio 100, so row 150 reads hazardGaps[1].
                    distance = levelInfo.hazardGaps[(int) Math.floor((float) i / ratio)];
                }

                if (i - lastPlatformY >= distance) {

                    // Rows between placements get null, so the list holds one entry per row.
                    item = HazardInstance.obtain(this, i, random, levelInfo);

                    // reset
                    lastPlatformY = i;
                } else {
                    item = null;
                }

                this.aJ.add(item);
            }
        }

        return this.aJ;
    }

    @Override
    public final Layer setScene(GameScreen scene) {
        attachTo(scene);
        return this;
    }

    public final HazardLayer attachTo(GameScreen scene) {
        super.setScene(scene);

        a(com.funzio.pure2D.k.s.a().e.c(AssetPaths.clipPath("hazards")).b());

        return this;
    }
}
