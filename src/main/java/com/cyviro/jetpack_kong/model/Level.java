/*
 * Models one level of a chapter. Its identity comes from its file name, its tuning and hazards
 * come from a JSON asset read by load(), and its saved progress lives in app.prefs under keys
 * built from key, such as LEVEL_RATING_2/5. Rating, high score, seed and time are read from
 * preferences on each call and committed on each write, so every Level sharing a key sees the same
 * values. isLocked() consults the owning Chapter and the previous entry in chapter.levels, so the
 * order of that list decides unlocking.
 */
package com.cyviro.jetpack_kong.model;

import android.util.Log;

import com.funzio.pure2D.loaders.a.d;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.JetpackKongApplication;
import com.cyviro.jetpack_kong.hazard.HazardType;
import com.cyviro.pure2d.game.app.GamePrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Level {

    static final String TAG = Level.class.getSimpleName();

    public final JetpackKongApplication app = JetpackKongApplication.getInstance();
    public final float physicsStep = 0.00020000001f;

    public int number, length, meters;
    public String key, numberText, filePath, assetPath;
    public String name, description;
    private long seed;
    /**
     * These defaults equal the fallbacks used in load(), so a level file that omits a rate behaves
     * like a level that was never loaded.
     */
    public float starRate = 0.0006f, coinRate = 0.2f, blockRate = 0, barrelRate = 0.04f, payloadRate = 1f;
    public boolean dynamic;
    public int scoreScale;    // #stars is calculated from this
    public HazardType[] hazards;
    public int[] hazardGaps;
    public Chapter chapter;

    public Level(Chapter chapter, String numberText, String assetPath) {
        this.chapter = chapter;
        this.filePath = numberText;
        this.assetPath = assetPath;

        String[] pieces = numberText.split("\\.");
        // For chapter 2 and "5.json", number is 5, numberText is "5" and key is "2/5". filePath
        // keeps the full "5.json".
        this.number = Integer.valueOf(pieces[0]);
        this.numberText = String.valueOf(number);
        key = chapter.number + "/" + this.numberText;
    }

    /**
     * Fills only meters and the rates. chapter, key and hazards stay unset, so the preference and
     * lock methods need the other constructor.
     */
    public Level(int meters, float starRate, float coinRate, float barrelRate, float blockRate, float payloadRate) {
        this.meters = meters;
        this.starRate = starRate;
        this.coinRate = coinRate;
        this.barrelRate = barrelRate;
        this.blockRate = blockRate;
        this.payloadRate = payloadRate;
    }

    public final int getRating() {
        GamePrefs ctx = app.prefs;
        // Returns 0 while no rating has been saved, which isCompleted() and isLocked() treat as
        // not played.
        return ctx.preferences.getInt(String.format("LEVEL_RATING_%s", key), 0);
    }

    public final int getStars() {
        return getRating();
    }

    /**
     * Divides score * 3 by scoreScale (100 when it is 0) with integer division, then clamps the
     * result to 1..3. With scale 100, score 0 gives 1, 70 gives 2 and 250 gives 3.
     */
    public final int getStarCount(int score) {
        return Math.min(3, Math.max(1,
                score * 3 / Math.round(1.0f * (scoreScale == 0 ? 100 : scoreScale))
        ));
    }

    public final boolean isCompleted() {
        return getRating() > 0;
    }

    public final int getHighScore() {
        GamePrefs ctx = app.prefs;
        return ctx.preferences.getInt(String.format("LEVEL_HIGH_SCORE_%s", key), 0);
    }

    public final boolean updateHighScore(int newValue) {
        boolean result = false;

        // Only a strictly higher score is written. An equal or lower one returns false and leaves
        // preferences unchanged.
        if (newValue > getHighScore()) {
            result = true;

            GamePrefs ctx = app.prefs;
            new StringBuilder("setLevelHighScore(): ").append(key).append(" = ").append(newValue);
            ctx.editor.putInt(String.format("LEVEL_HIGH_SCORE_%s", key), newValue);
            ctx.commitChanges();
        }

        return result;
    }

    public final int getHeavenGems() {
        GamePrefs ctx = app.prefs;
        return ctx.preferences.getInt(String.format("LEVEL_HEAVEN_GEMS_%s", key), 0);
    }

    public final long getSeed() {
        GamePrefs ctx = app.prefs;
        long result = ctx.preferences.getLong(String.format("LEVEL_SEED_%s", key), 0);
        // A stored seed of 0 or less counts as absent, so the seed from load() or from an earlier
        // setSeed() is used instead.
        if (result <= 0) {
            result = seed;
        }
        return result;
    }

    public final void setTime(int time) {
        GamePrefs ctx = app.prefs;
        ctx.editor.putInt(String.format("LEVEL_TIME_%s", key), time);
        ctx.commitChanges();
    }

    /**
     * Updates both the field and the stored value, so getSeed() returns newValue whenever it is
     * positive.
     */
    public final Level setSeed(long newValue) {
        GamePrefs ctx = app.prefs;
        seed = newValue;
        ctx.editor.putLong(String.format("LEVEL_SEED_%s", key), newValue);
        ctx.commitChanges();

        return this;
    }

    public final boolean isLocked() {
        boolean result = false;

        // With debugUnlockLevels set, every level is unlocked without touching chapter or
        // preferences.
        if (!GameConstants.debugUnlockLevels) {
            boolean locked;
            if (chapter.isLocked()) {
                locked = true;
            } else {
                int index = chapter.levels.indexOf(this);
                // The first level opens as soon as its chapter does. Clearing the boss opens all
                // levels, including the bonus ones.
                if (index == 0 || chapter.isBossCleared()) {  // first level, or all levels once the chapter is completed
                    locked = false;
                } else if (index > 0) {
                    Level previousLevel = chapter.levels.get(index - 1);
                    // open if the previous level is played
                    locked = previousLevel.getRating() <= 0;
                } else {
                    // Reached only when indexOf returns -1, meaning this instance is not in its
                    // chapter's list.
                    locked = true;
                }
            }

            // a level that has been rated is never locked
            result = locked && getRating() == 0;
        }

        return result;
    }

    public final boolean isBonus() {
        // Numbers above the boss at 10 are bonus levels.
        return number > 10;
    }

    public final boolean isBoss() {
        return number == 10;
    }

    /**
     * Reads the level file at assetPath and fills the fields. length counts the level's meters
     * converted to pixels plus one scaled screen height, divided by GameConstants.unit400 and
     * passed through Math.ceil. The same instance is returned in every case.
     */
    public final Level load() {
        new StringBuilder("loadContent(): ").append(assetPath);
        d file = new d(GameConstants.resources.getAssets(), assetPath);

        if (file.a()) {
            new StringBuilder("Load success: ").append(assetPath);

            try {
                JSONObject jsonObject = new JSONObject(file.d());
                // "name", "desc", "seed", "meters", "hazards" and "hazardGaps" are read with getX
                // and throw JSONException when absent. The other keys fall back to defaults.
                name = jsonObject.getString("name");
                description = jsonObject.getString("desc");
                this.seed = jsonObject.getLong("seed");
                this.meters = jsonObject.getInt("meters");
                this.starRate = (float) jsonObject.optDouble("starRate", 0.0006f);
                this.coinRate = (float) jsonObject.optDouble("coinRate", 0.2f);
                this.blockRate = (float) jsonObject.optDouble("blockRate", 0.0);
                this.barrelRate = (float) jsonObject.optDouble("barrelRate", 0.04f);
                this.payloadRate = (float) jsonObject.optDouble("payloadRate", 1.0);
                this.dynamic = jsonObject.optBoolean("dynamic", false);

                // hazards array
                JSONArray hazardsArray = jsonObject.getJSONArray("hazards");
                hazards = new HazardType[hazardsArray.length()];
                for (int i = 0; i < hazards.length; i++) {
                    hazards[i] = HazardType.fromName(hazardsArray.getString(i));
                    // An unknown hazard name stays as a null entry in hazards, so the array length
                    // still matches the JSON array.
                    if (hazards[i] == null) {
                        Log.e(TAG, "Hazard Not Found! " + hazardsArray.getString(i));
                    }
                }

                // hazardGaps array
                JSONArray hazardGapsArray = jsonObject.getJSONArray("hazardGaps");
                hazardGaps = new int[hazardGapsArray.length()];
                for (int i = 0; i < hazardGaps.length; i++) {
                    hazardGaps[i] = hazardGapsArray.getInt(i);
                }

                // calculate length
                length = (int) Math.ceil((GameConstants.toPixels(meters) + GameConstants.scaledHeight)
                        / GameConstants.unit400);

            } catch (JSONException e) {
                // Fields assigned before the failing key keep their new values, the rest keep
                // their old ones, and length is not recomputed.
                Log.e(TAG, "Load failed: " + assetPath, e);
            }

        } else {
            Log.e(TAG, "Load failed: " + assetPath);
        }

        return this;
    }

    public final boolean isTutorial() {
        // Only level 1 of chapter 1 is the tutorial.
        return chapter.number == 1 && number == 1;
    }

}
