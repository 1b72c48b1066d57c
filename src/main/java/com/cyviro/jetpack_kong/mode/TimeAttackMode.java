/*
 * Mode 2 with leaderboard 2 and achievement 5, city theme, unlocked after chapter 2 or by
 * purchase, double score bonus, ten lives and a level generator of length 1000.
 */
package com.cyviro.jetpack_kong.mode;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.model.Level;

/**
 * Time attack mode
 */
public final class TimeAttackMode extends PlayerProfile {


    public TimeAttackMode() {
        super(2, 2, 5);
        theme = com.cyviro.jetpack_kong.model.Theme.fromName("city");
        generator = new Level(1000, 0f, 0f, 0.39999998f, 0.2f, 0.5f);
        unlockLevel = 2;
        multiplier = 2f;
    }

    @Override
    public final int getMaxLives() {
        return 10;
    }

    @Override
    public final int getDuration() {
        // This duration is also the score threshold at which submitScore reveals this mode's
        // achievement.
        return 500;
    }

    @Override
    public final String getTitle() {
        return GameConstants.resources.getString(R.string.time_attack);
    }
}
