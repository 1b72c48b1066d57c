/*
 * Mode 0 with leaderboard 0 and achievement -1, so submitScore never reveals an achievement; it
 * uses the city theme, is featured, has no level generator and is always unlocked.
 */
package com.cyviro.jetpack_kong.mode;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.R;

/**
 * Arcade mode!
 */
public final class ArcadeMode extends PlayerProfile {

    public ArcadeMode() {
        super(0, 0, -1);
        theme = com.cyviro.jetpack_kong.model.Theme.fromName("city");
        featured = true;
    }

    @Override
    public final String getTitle() {
        return GameConstants.resources.getString(R.string.arcade);
    }
}
