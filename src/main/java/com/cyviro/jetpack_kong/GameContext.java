/*
 * Keeps the player's coin and gem totals, daily-reward and notification timestamps, level points
 * and mode high scores in the preferences inherited from GamePrefs. Counters start at -1 and are
 * read from storage on first access, then kept in memory, while setters write through the editor
 * and commit at once. Timestamps use SystemClock.elapsedRealtime, which restarts from zero at
 * boot, so the constructor pulls any stored time lying in the future back to now.
 */
package com.cyviro.jetpack_kong;

import android.content.Context;
import android.os.SystemClock;

import com.cyviro.pure2d.game.app.GamePrefs;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

public class GameContext extends GamePrefs {

    protected static final String TAG4 = GameContext.class.getSimpleName();

    /**
     * -1 marks "not loaded yet"; a stored negative value would therefore be re-read from
     * preferences on every call.
     */
    public int coins = -1;
    int coinsSpent = -1;
    int gems = -1;
    public int gemsSpent = -1;
    int gemsCollected = -1;

    public GameContext(final Context context, final String path, final String filename) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {
        super(context, path, filename);

        final long currentTime = SystemClock.elapsedRealtime();
        if (currentTime < getRewardedTime()) {
            setRewardedTime(currentTime);
        }

        if (currentTime < getNotifiedTime()) {
            setNotifiedTime(currentTime);
        }
    }

    public final int getCoins() {
        if (coins < 0) {
            // A fresh profile with no COINS key starts with 500 coins.
            coins = preferences.getInt("COINS", 500);
        }
        return coins;
    }

    public final int getAvailableCoins() {
        final int totalCoins = getCoins();
        if (coinsSpent < 0) {
            coinsSpent = preferences.getInt("COINS_SPENT", 0);
        }
        // Spent coins are cached separately and subtracted, so 500 coins with 120 spent gives 380
        // available.
        return totalCoins - coinsSpent;
    }

    public final int getGems() {
        if (gems < 0) {
            gems = preferences.getInt("GEMS", 10);
        }
        return gems;
    }

    public final void setGems(final int _gems) {
        gems = _gems;
        editor.putInt("GEMS", gems);
        commitChanges();
    }

    public final int getGemsSpent() {
        if (gemsSpent < 0) {
            gemsSpent = preferences.getInt("GEMS_SPENT", 0);
        }
        return gemsSpent;
    }

    public final int getGemsCollected() {
        if (gemsCollected < 0) {
            gemsCollected = preferences.getInt("GEMS_COLLECTED", 0);
        }
        return gemsCollected;
    }

    public final void setGemsCollected(final int collected) {
        gemsCollected = collected;
        editor.putInt("GEMS_COLLECTED", gemsCollected);
        commitChanges();
    }

    /**
     * Gems and spent gems are stored apart; for example, 10 gems with 3 spent leaves 7 available.
     */
    public final int getAvailableGems() {
        return getGems() - getGemsSpent();
    }

    public final void setReview(final int milestone) {
        editor.putInt("REVIEW", milestone);
        commitChanges();
    }

    private long getRewardedTime() {
        return preferences.getLong("REWARDED_TIME", 0);
    }

    public final void setRewardedTime(final long rewardedTime) {
        editor.putLong("REWARDED_TIME", rewardedTime);
        commitChanges();
    }

    public final boolean canClaimDailyReward() {
        final long elapsedTime = SystemClock.elapsedRealtime() - getRewardedTime();
        // 86,400,000 ms is 24 hours: a reward taken at 1,000 becomes claimable again once the
        // clock reaches 86,401,000.
        return elapsedTime >= 86400000;
    }

    public final long getNotifiedTime() {
        return preferences.getLong("NOTIFIED_TIME", 0);
    }

    public final GameContext setNotifiedTime(final long value) {
        editor.putLong("NOTIFIED_TIME", value);
        commitChanges();
        return this;
    }

    public final int getLevelPoints(final String number) {
        // The key is built from the level number text, so each level has its own entry, defaulting
        // to 0.
        return preferences.getInt(String.format("LEVEL_POINTS_%s", number), 0);
    }

    public final int getModeHighScore(final int number) {
        return preferences.getInt(String.format("MODE_HIGH_SCORE_%s", number), 0);
    }

    public final void setModeHighScore(final int number, final int score) {
        new StringBuilder().append("setModeHighScore(): ").append(number).append(" = ").append(score);
        editor.putInt(String.format("MODE_HIGH_SCORE_%s", number), score);
        commitChanges();
    }

    public final boolean isAdsPurchased() {
        return preferences.getBoolean("ADS_PURCHASED", false);
    }
}
