package com.cyviro.jetpack_kong.mode;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.model.Level;

/**
 * The classic Endless Mode.
 */
public final class EndlessMode extends PlayerProfile {


    public EndlessMode() {
        super(1, 1, 4);
        theme = com.cyviro.jetpack_kong.model.Theme.fromName("city");
        generator = new Level(3000, 0.0006f, 0.1f, 0.19999999f, 0.01f, 1f);
        // Locked until chapter 1 is completed or the mode is bought.
        unlockLevel = 1;
        featured = true;
    }

    @Override
    public final com.cyviro.jetpack_kong.model.Theme getTheme() {
        //if a seasonal theme is set, it is used instead of the default one
        final String theme = app.tracker.getSeasonalTheme();
        // A seasonal theme name from the tracker overrides the default city theme whenever one is
        // set.
        return theme != null ? com.cyviro.jetpack_kong.model.Theme.fromName(theme) : this.theme;
    }

    @Override
    public final String getTitle() {
        return GameConstants.resources.getString(R.string.endless);
    }
}
