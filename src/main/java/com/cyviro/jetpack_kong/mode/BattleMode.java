/*
 * Mode and leaderboard 4 with achievement 8; it keeps every base default, so it has no theme or
 * generator and is always unlocked.
 */
package com.cyviro.jetpack_kong.mode;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.R;

public final class BattleMode extends PlayerProfile {


    public BattleMode() {
        super(4, 4, 8);
    }

    @Override
    public final String getTitle() {
        return GameConstants.resources.getString(R.string.battle);
    }
}
