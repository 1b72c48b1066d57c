/*
 * Level-complete result page. recordLevelResult compares the run with the level's stored points
 * and rating, writes any improvement to preferences, reports game-service events, fills the
 * labels, starts the score counter and hands StarsRevealTask to the scene with 1500.
 * StarBurstLayer holds this dialog as its tickListener; onTick then unhides the bars and
 * best-score line, may open the review page or level select, shows a star reward when starCount is
 * positive, and ends the game. recordLevelResult must follow the XML hook, which binds every view
 * it writes to.
 */
package com.cyviro.jetpack_kong.dialog;

import android.os.SystemClock;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.GameContext;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.model.Level;
import com.cyviro.jetpack_kong.mode.PlayerProfile;
import com.cyviro.jetpack_kong.gameplay.MainScene;
import com.cyviro.jetpack_kong.gameplay.reward.OnStarTickListener;
import com.cyviro.jetpack_kong.gameplay.reward.StarBurstLayer;

public class LevelClearDialog extends ResultScreen implements OnStarTickListener {
    /**
     * Set by recordLevelResult; onTick uses it to pick the best-score text, the sparkle and event
     * 13.
     */
    private boolean isNewRecord;
    private int starCount;
    private boolean canRetry;
    /**
     * Package-private so StarsRevealTask can unhide the layer and set its stars.
     */
    StarBurstLayer stars;
    private Level level;

    private com.funzio.pure2D.j.d clearLabel;
    private com.funzio.pure2D.j.d highLabel;
    private com.funzio.pure2D.j.d pointsLabel1;
    private com.funzio.pure2D.j.d pointsLabel2;
    private com.funzio.pure2D.j.d percentLabel;
    private com.funzio.pure2D.h.f sparkleView;

    private com.funzio.pure2D.a.p scoreCounter;
    /**
     * elapsedRealtime of the last sound event 3; it starts at 0, so the first counter update
     * plays.
     */
    private long lastSparkleTime;

    /**
     * Returns what com.funzio.pure2D.k.s.a().a gives for R.xml.pui_dialog_level_clear, cast to
     * this class; a ClassCastException follows if that resource yields another type.
     */
    public static LevelClearDialog obtain() {
        return (LevelClearDialog) com.funzio.pure2D.k.s.a().a(R.xml.pui_dialog_level_clear);
    }


    @Override
    public void a(com.funzio.pure2D.k.s xml) {
        super.a(xml);

        clearLabel = (com.funzio.pure2D.j.d) a("txtClear");
        highLabel = (com.funzio.pure2D.j.d) a("txtHigh");

        pointsLabel1 = (com.funzio.pure2D.j.d) a("txtPoint1");
        pointsLabel2 = (com.funzio.pure2D.j.d) a("txtPoint2");
        percentLabel = (com.funzio.pure2D.j.d) a("txtPercent");
        sparkleView = (com.funzio.pure2D.h.f) a("sparkle");
        stars = (StarBurstLayer) a("stars");
        // Routes the star layer's ticks to onTick.
        stars.tickListener = this;

        // scoreCounter gets half of moveAnimator.h() and this dialog as listener, so its updates
        // reach the two-argument a below.
        scoreCounter = new com.funzio.pure2D.a.p();
        scoreCounter.a(moveAnimator.h() / 2);
        scoreCounter.a((com.funzio.pure2D.a.c) this);
        pointsLabel2.a(scoreCounter);
    }


    /**
     * Returns the rating from level.getStarCount(points). Stored points and stored rating only
     * ever rise here, each written only when the new value is strictly greater.
     */
    public int recordLevelResult(Level level, int time, int points) {
        final PlayerProfile profile = app.currentMode;

        // cache level
        this.level = level;

        // get previous records
        int oldPoints = ((GameContext) app.prefs).getLevelPoints(level.key);
        int oldRate = level.getRating();

        // calculate rating
        int rate = level.getStarCount(points);

        // it's a new record?
        int oldTotalPoints = ((GameContext) app.prefs).getLevelPoints(level.key);
        // The combined value from GameConstants.sum is what gets compared and stored, while
        // pointsLabel1 shows the raw points.
        int newPoints = GameConstants.sum(time, points);
        // The mode high score grows by the difference only, e.g. an old level total of 800, a new
        // total of 1000 and a profile high of 5000 give 5200.
        if (newPoints > oldTotalPoints) {
            // add the diff to new total points
            ((GameContext) level.app.prefs).setModeHighScore(profile.getModeId(), newPoints - oldTotalPoints + profile.getHighScore());

            // store time that achieved the record
            level.setTime(time);

            // store new total points for the level
            GameContext pointsContext = (GameContext) level.app.prefs;
            String key = level.key;
            new StringBuilder("setLevelPoints(): ").append(key).append(" = ").append(newPoints);
            pointsContext.editor.putInt(String.format("LEVEL_POINTS_%s", key), newPoints);
            pointsContext.commitChanges();
        }

        // better rating?
        if (rate > oldRate) {
            // store new best rating for the level
            GameContext ratingContext = (GameContext) level.app.prefs;
            String key = level.key;
            new StringBuilder("setLevelRating(): ").append(key).append(" = ").append(rate);
            ratingContext.editor.putInt(String.format("LEVEL_RATING_%s", key), rate);
            ratingContext.commitChanges();
        }

        // Google Play Games events
        if (GameConstants.gameServiceAvailable) {

            // completed for the first time?
            if (oldTotalPoints <= 0) {
                level.app.getGamesService().incrementAchievement(GameConstants.resources.getString(R.string.gg_event_level_complete), 1);

                if (level.number == 10) { // last level of the world?
                    level.app.getGamesService().incrementAchievement(GameConstants.resources.getString(R.string.gg_event_world_complete), 1);
                }
            }

            // new record?
            if (newPoints > oldTotalPoints) {
                level.app.getGamesService().incrementAchievement(GameConstants.resources.getString(R.string.gg_event_new_level_record), 1);
            }
        }


        // achieved the new record?
        isNewRecord = newPoints > oldPoints;

        // how many stars is awarded?
        canRetry = oldRate <= 0;
        // First clear of a boss level starts at 5; a rise to 3 or more stars adds 2, e.g. a first
        // boss clear with 3 stars gives 7.
        starCount = oldRate == 0 && level.isBoss() ? 5 : 0;
        if (rate > oldRate && rate >= 3) { // 3 or more stars
            starCount += 2;
        }

        clearLabel.b(GameConstants.resources.getString(level.isBoss() ? R.string.chapter_cleared : R.string.level_cleared));

        // points
        pointsLabel1.b(String.valueOf(points));
        // Rounded share of scoreScale, e.g. 450 of 600 gives 75%. A scoreScale of 0 divides by 100
        // instead.
        int percent = Math.round((float) (points * 100) / (level.scoreScale == 0 ? 100 : level.scoreScale));
        percentLabel.b(percent + "%");

        // points counter
        scoreCounter.a(" + " + GameConstants.resources.getString(R.string.m, Float.valueOf(time)) + " = %.0f");
        // 20 per point, capped at 5000: 100 points give 2000, and 250 or more give 5000.
        scoreCounter.f(Math.min(newPoints * 20, 5000));// max 5 seconds
        scoreCounter.a(0.0F, newPoints);// animate from 0 to newPoints

        // star rating
        leaderBar.b(false);
        buttonBar.b(false);
        highLabel.b(false);
        sparkleView.b(false);
        stars.b(false);

        // delayed stars reveal
        ((MainScene) bonus.scene).a(new StarsRevealTask(this, rate), 1500);

        // Level 12 of chapter 3 hides the next button.
        final boolean review = level.number == 12 && level.chapter.number == 3;
        setNextButtonVisible(!review);


        // Submits the profile's high score, not this level's points, when this run set a record or
        // the profile has no positive high score yet.
        if (isNewRecord || profile.getHighScore() <= 0) {
            profile.submitScore(profile.getHighScore());
        }

        GameContext achievedContext = (GameContext) app.prefs;
        String achievedKey = level.key;
        // After unlockAchievement returns true the LEVEL_ACHIEVED flag is stored, so later clears
        // of the level skip this block, 3-star event included; a false result leaves the flag
        // unset and the block runs again next time.
        if (!achievedContext.preferences.getBoolean(String.format("LEVEL_ACHIEVED_%s", achievedKey), false) && GameConstants.gameServiceAvailable) {
            if (app.getGamesService().unlockAchievement(level.chapter.number)) {
                GameContext context = (GameContext) app.prefs;
                String key = level.key;
                new StringBuilder("setLevelAchieved(): ").append(key).append(" = true");
                context.editor.putBoolean(String.format("LEVEL_ACHIEVED_%s", key), true);
                context.commitChanges();
            }
            // or achieved all the stars in this level
            if (rate >= 3) {
                app.getGamesService().incrementAchievement(GameConstants.resources.getString(R.string.gg_event_level_3_stars), 1);
            }
        }

        updateRank();

        return rate;
    }

    @Override
    public void onTick() {
        // cascade show details
        leaderBar.b(true);
        buttonBar.b(true);
        highLabel.b(true);
        String text;
        // highlight high score
        if (isNewRecord) {
            text = app.getResources().getString(R.string.new_best);
        } else {
            text = GameConstants.resources.getString(R.string.best_pts);
        }

        // A record shows new_best unformatted and dispatches 13; otherwise best_pts is formatted
        // with the stored level points.
        if (isNewRecord) {
            highLabel.b(text);
            sparkleView.b(true);

            app.getGameScene().dispatch(13);
        } else {
            highLabel.b(String.format(text, Integer.valueOf(((GameContext) app.prefs).getLevelPoints(level.key))));
            sparkleView.b(false);
        }

        // show review dialog every 10 levels
        if (level.number % 10 == 0) {
            // A stored REVIEW value of 0, also the default when unset, is the only value that
            // brings the review page.
            boolean showRate = ((GameContext) app.prefs).preferences.getInt("REVIEW", 0) == 0;
            if (showRate) { // only if not reviewed yet
                MainScene mainScene = (MainScene) bonus.scene;
                // Created once on the scene and reused on later clears.
                if (mainScene.reviewPage == null) {
                    mainScene.reviewPage = ReviewDialog.obtain();
                }
                mainScene.showPage(mainScene.reviewPage);
            } else {
                ((MainScene) bonus.scene).host.handler.post(new ShowLevelSelectTask(this));
            }
        }

        // any new stars rewarded?
        if (starCount > 0) {
            MainScene mainScene = (MainScene) bonus.scene;
            int rewardStars = starCount;
            if (mainScene.questRewardPanel == null) {
                mainScene.questRewardPanel = QuestCompletedDialog.create();
            }
            QuestCompletedDialog reward = mainScene.questRewardPanel;
            reward.titleText.b(GameConstants.resources.getString(R.string.well_done));
            reward.messageText.b("");
            reward.stars.b(true);
            reward.gemCounter.b(true);
            reward.gemCounter.setValue(rewardStars);
            reward.quest = null;
            mainScene.showPage(mainScene.questRewardPanel);
        }

        ((MainScene) bonus.scene).onGameOver();

        // Runs after any pages above were requested, following the scene's onGameOver.
        app.getGameScene().dispatch(6);
    }

    @Override
    public void a(com.funzio.pure2D.a.b object, float value) {
        super.a(object, value);

        if (object == scoreCounter) {
            // play sound on ticks
            final long now = SystemClock.elapsedRealtime();
            if (now - lastSparkleTime >= 40L) {
                lastSparkleTime = now;

                app.getGameScene().dispatch(3);
            }
        }
    }

    @Override
    public void onHide(boolean immediate) {
        super.onHide(immediate);

        // The replay offer named here (showReplay at a replay cost, when canRetry or freeReplays
        // is set) exists nowhere in the game, so hiding offers nothing more.
    }
}
