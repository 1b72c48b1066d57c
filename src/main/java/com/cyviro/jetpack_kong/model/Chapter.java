/*
 * Models a chapter whose number is the part of its key before the first dot, holding one Level per
 * entry of levelPatterns in that order. Its theme and unlock cost come from fixed tables indexed
 * by number - 1. Whether it is locked depends on its position in GameConstants.chapters, on the
 * boss level of the previous chapter, and on a purchase flag in app.prefs that unlock() sets.
 */
package com.cyviro.jetpack_kong.model;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.GameContext;
import com.cyviro.jetpack_kong.JetpackKongApplication;
import com.cyviro.jetpack_kong.R;

import java.util.ArrayList;
import java.util.List;

public final class Chapter {
    public final int number;
    public final String key, title;
    public final List<Level> levels = new ArrayList<Level>();

    protected final JetpackKongApplication app = JetpackKongApplication.getInstance();

    protected static final String[] THEME_NAMES = new String[]{
            "city", "japan", "lava"
    };

    protected static final int[] THEME_UNLOCK_COSTS = new int[]{
            0, 20, 10
    };

    public Chapter(String key, String[] levelPatterns) {
        this.key = key;
        String[] pieces = key.split("\\.");
        // For a key "2.a", pieces[0] is "2", so number is 2. A first piece that is not numeric
        // throws NumberFormatException.
        number = Integer.valueOf(pieces[0]);
        title = GameConstants.resources.getString(R.string.chapter, number);

        for (String path : levelPatterns) {
            // Each level gets the asset path chapters/<key>/<pattern>. For example, key "2.a" with
            // pattern "5.json" gives "chapters/2.a/5.json".
            levels.add(new Level(this, path, String.format("chapters/%s/%s", key, path)));
        }
    }

    public final Theme getTheme() {
        final String themeName;
        String season = app.tracker.getSeasonalTheme();
        if (season != null && number == 1) {  // use seasonal theme for first chapter
            themeName = season;
        } else {
            // Without a seasonal theme, number must be 1 to 3 to fall inside THEME_NAMES.
            themeName = THEME_NAMES[number - 1];
        }

        // Any name outside the registry, such as an unknown seasonal theme, resolves to the city
        // theme.
        Theme theme = Theme.fromName(themeName);

        return theme;
    }

    public final int getUnlockCost() {
        // Indexed the same way as THEME_NAMES: chapter 2 costs 20 and chapter 3 costs 10.
        return THEME_UNLOCK_COSTS[number - 1];
    }

    public final boolean isBossCleared() {
        // Looks at index 9, the tenth level in list order. A chapter with fewer than ten levels is
        // never counted as cleared.
        return 10 <= levels.size() && levels.get(9).isCompleted();
    }

    public final boolean isLocked() {
        boolean result = false;

        // indexOf compares with equals, which Chapter does not override, so only this exact
        // instance matches. If it is missing, index is -1 and the final branch locks it.
        int index = GameConstants.chapters.indexOf(this);
        if (index == 0) {  // no lock on first chapter
            result = false;

        } else if (index > 0) {
            Chapter previousChapter = GameConstants.chapters.get(index - 1);

            // if previous chapter is completed
            if (previousChapter.isBossCleared()) {
                result = false;

                // Still locked, check if purchased
            } else {
                GameContext ctx = (GameContext) app.prefs;
                // Reads the same key that unlock() writes, for example CHAPTER_PURCHASED_2 for
                // chapter 2.
                if (ctx.preferences.getBoolean(String.format("CHAPTER_PURCHASED_%s", number), false)) {
                    result = false;

                } else if (GameConstants.debugUnlockLevels) {
                    result = false;

                } else {
                    result = true;
                }
            }

        } else {
            result = true;
        }

        return result;
    }

    /**
     * The gems it costs to unlock this chapter: gemsPerChapter (150 when no config is loaded) for
     * each chapter before it. For example, chapter 3 gives 150 * 2 = 300.
     */
    public final int getDistanceOffset() {
        com.cyviro.jetpack_kong.Theme configManager = app.tracker;
        int eachLoopLength = (configManager.config == null) ? 150
                : configManager.config.gemsPerChapter;

        return Math.round(eachLoopLength * (number - 1));
    }

    public final Chapter unlock() {
        GameContext ctx = (GameContext) app.prefs;
        ctx.editor.putBoolean(String.format("CHAPTER_PURCHASED_%s", number), true);
        // Commits the change right away, so a later isLocked() on the next chapter sees the
        // purchase.
        ctx.commitChanges();

        // Report event
        if (GameConstants.gameServiceAvailable) {
            // The event is only reported when the games service is available. The purchase flag is
            // stored either way.
            app.getGamesService().incrementAchievement(GameConstants.resources.getString(R.string.gg_event_buy_world), 1);
        }

        return this;
    }
}
