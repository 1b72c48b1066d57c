/*
 * A featured mode using the lava theme, unlocked by clearing chapter 3's boss or by purchase, with
 * a triple score bonus. Ten lives and a target of 800 come with a stricter star rating (below 30
 * gives 2 stars, else 1) and faster hazard tiers.
 */
package com.cyviro.jetpack_kong.mode;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.hazard.HazardType;
import com.cyviro.jetpack_kong.model.Level;

/**
 * Rating and hazard tier are skewed in this mode
 */
public final class InfernoMode extends PlayerProfile {

    public InfernoMode() {
        super(3, 3, 6);
        theme = com.cyviro.jetpack_kong.model.Theme.fromName("lava");
        generator = new Level(3000, 0f, 0f, 0.39999998f, 0.05f, 0.5f);
        unlockLevel = 3;
        multiplier = 3f;
        featured = true;
    }

    @Override
    public final int getStarRating(int score) {
        return score < 30 ? 2 : 1;
    }

    @Override
    public final int getTierIndex(int score) {
        // Tiers advance every 30 points instead of 50: score 95 gives 95 / 30 = 3, capped at the
        // last hazard pool.
        return Math.min(score / 30, HazardType.hazardPools.length - 1);
    }

    @Override
    public final int getMaxLives() {
        return 10;
    }

    @Override
    public final int getDuration() {
        return 800;
    }

    @Override
    public final String getTitle() {
        return GameConstants.resources.getString(R.string.inferno);
    }
}
