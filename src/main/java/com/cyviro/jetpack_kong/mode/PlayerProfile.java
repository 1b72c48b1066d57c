/*
 * Base class for game modes, each fixed by a mode, leaderboard and achievement id. Subclass
 * constructors fill in theme, level generator, unlock level, bonus multiplier and the featured
 * flag, and may override the scoring hooks (star rating, hazard tier, lives, duration, title).
 * Per-mode rank, seed and purchase state live in the app's preferences under keys formatted with
 * the mode id, while scores go to local prefs and, when signed in, to the games service.
 */
package com.cyviro.jetpack_kong.mode;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.GameContext;
import com.cyviro.jetpack_kong.JetpackKongApplication;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.Theme;
import com.cyviro.jetpack_kong.hazard.HazardType;
import com.cyviro.jetpack_kong.model.Level;

public abstract class PlayerProfile {

    protected static final String TAG = PlayerProfile.class.getSimpleName();

    /**
     * Fetched once per instance at construction, so the application singleton must exist before
     * any mode is created.
     */
    protected final JetpackKongApplication app = JetpackKongApplication.getInstance();

    protected final int modeId;
    protected final int leaderboardId;
    protected final int achievementId;
    protected com.cyviro.jetpack_kong.model.Theme theme;
    protected Level generator;
    protected boolean featured = false;
    /**
     * Zero means never locked; a positive value names the chapter whose boss must be cleared.
     */
    protected int unlockLevel = 0;
    /**
     * Scales the gem bonus in getScoreBonus; subclasses raise it, for example 2 for time attack
     * and 3 for inferno.
     */
    protected float multiplier = 1f;

    public PlayerProfile(int modeId, int leaderboardId, int achievementId) {
        this.modeId = modeId;
        this.leaderboardId = leaderboardId;
        this.achievementId = achievementId;
    }

    public final int getModeId() {
        return modeId;
    }

    public final int getUnlockLevel() {
        return unlockLevel;
    }

    public final int getScoreBonus() {
        // falls back to 100 when no remote config has been loaded
        final Theme tracker = app.tracker;
        // Without remote config the base is 100 gems, so inferno's multiplier of 3 yields 300;
        // with config gemsPerMode 40 and multiplier 2 it yields 80.
        return Math.round((tracker.config == null ? 100 : tracker.config.gemsPerMode) * multiplier);
    }


    public final boolean isFeatured() {
        return featured;
    }

    public final boolean isLocked() {
        // modes without an unlock level are always unlocked
        if (unlockLevel <= 0) {
            return false;
        }
        final GameContext prefs = (GameContext) app.prefs;
        // A mode is locked only while its unlock chapter's boss is uncleared, the mode is not
        // purchased and the debug unlock flag is off; any one of these unlocks it.
        return !GameConstants.findChapterById(unlockLevel).isBossCleared()
                && !prefs.preferences.getBoolean(String.format("MODE_PURCHASED_%s", Integer.valueOf(modeId)), false)
                && !GameConstants.debugUnlockModes;
    }


    public final boolean submitScore(int score) {
        //always set high score on local
        ((GameContext) app.prefs).setModeHighScore(modeId, score);
        if (GameConstants.gameServiceAvailable) {
            app.getGamesService().incrementAchievement(GameConstants.resources.getString(R.string.gg_event_new_mode_record), 1);
        }
        // submit score on google play
        final boolean signedIn = app.getGamesService() != null && app.getGamesService().isSignedIn();
        if (signedIn) {
            app.getGamesService().submitScore2(leaderboardId, score);
            // The achievement is revealed when the score reaches the mode's duration and the mode
            // has an achievement id; arcade's -1 never qualifies. The return value reports sign-in
            // state, not whether anything was submitted.
            if (score >= getDuration() && app.getGamesService().isSignedIn() && achievementId >= 0) {
                app.getGamesService().revealAchievement(achievementId);
            }
        }
        return signedIn;
    }

    public final boolean showLeaderboard() {
        final boolean signedIn = app.getGamesService().isSignedIn();
        if (signedIn) {
            app.getGamesService().showLeaderboard(leaderboardId);
        }
        // False tells the caller the leaderboard was not opened because the player is not signed
        // in.
        return signedIn;
    }

    public final int getLeaderboardId() {
        return leaderboardId;
    }

    public final boolean isArcade() {
        return modeId == 0;
    }

    public final boolean isTimeAttack() {
        return modeId == 2;
    }

    public final int getHighScore() {
        return ((GameContext) app.prefs).getModeHighScore(modeId);
    }

    public final int getRank() {
        final GameContext prefs = (GameContext) app.prefs;
        return prefs.preferences.getInt(String.format("MODE_RANK_%s", Integer.valueOf(modeId)), 0);
    }

    public final long getSeed() {
        final GameContext prefs = (GameContext) app.prefs;
        return prefs.preferences.getLong(String.format("MODE_SEED_%s", Integer.valueOf(modeId)), 0L);
    }

    public final PlayerProfile setSeed(long seed) {
        final GameContext prefs = (GameContext) app.prefs;
        // The seed is persisted first and then pushed into the generator when the mode has one;
        // modes without a generator only store it. Returns this for chaining.
        prefs.editor.putLong(String.format("MODE_SEED_%s", Integer.valueOf(modeId)), seed);
        prefs.commitChanges();
        if (this.generator != null) {
            this.generator.setSeed(seed);
        }
        return this;
    }

    public final PlayerProfile purchase() {
        final GameContext prefs = (GameContext) app.prefs;
        prefs.editor.putBoolean(String.format("MODE_PURCHASED_%s", Integer.valueOf(modeId)), true);
        prefs.commitChanges();
        if (GameConstants.gameServiceAvailable) {
            app.getGamesService().incrementAchievement(GameConstants.resources.getString(R.string.gg_event_buy_mode), 1);
        }
        return this;
    }

    public final PlayerProfile setRank(int rank) {
        final GameContext prefs = (GameContext) app.prefs;
        prefs.editor.putInt(String.format("MODE_RANK_%s", Integer.valueOf(modeId)), rank);
        prefs.commitChanges();
        return this;
    }

    /**
     * Inherit Me
     */
    public int getStarRating(int score) {
        // Lower scores give more stars under these thresholds: 75 gives 3, 249 gives 2 and 250 or
        // more gives 1.
        return score < 10 ? 5 : score < 50 ? 4 : score < 100 ? 3 : score < 250 ? 2 : 1;
    }

    /**
     * Inherit Me
     */
    public int getTierIndex(int score) {
        // One tier per 50 points, clamped to the last hazard pool: score 120 gives 2, and a very
        // high score never indexes past the array.
        return Math.min(score / 50, HazardType.hazardPools.length - 1);
    }

    /**
     * Inherit Me
     */
    public int getMaxLives() {
        return 5;
    }

    /**
     * Inherit Me
     */
    public int getDuration() {
        return 1000;
    }

    /**
     * Inherit me
     */
    public String getTitle() {
        return "";
    }

    public com.cyviro.jetpack_kong.model.Theme getTheme() {
        return theme;
    }

    public final Level getGenerator() {
        return generator;
    }

    public final String getDisplayName(Level engine) {
        final String title = getTitle();
        // The first letter is upper-cased and the rest lower-cased, then "/key" of the given level
        // is appended: title "ENDLESS" with a level keyed "x" gives "Endless/x", and with null
        // gives "Endless".
        return title.substring(0, 1).toUpperCase() + title.substring(1).toLowerCase() + (engine == null ? "" : "/" + engine.key);
    }
}
