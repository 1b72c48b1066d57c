/*
 * Result screen for a finished run. showResult compares the run's total with the profile best or
 * the level best, picks the new-best or best message, submits or records the score, and sets up
 * countAnimator with a length and a range of 0 to total. Each step of that animator reaches
 * a(animator, value), which dispatches event 3 at most once per 40 ms. When isNewBest was set,
 * hiding the dialog shows the reward from the main scene. a(scene) must run before showResult,
 * because it looks up the views and creates countAnimator.
 */
package com.cyviro.jetpack_kong.dialog;

import android.os.SystemClock;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.gameplay.MainScene;
import com.cyviro.jetpack_kong.model.Level;
import com.cyviro.jetpack_kong.mode.PlayerProfile;

public class GameOverDialog extends ResultScreen {
    private com.funzio.pure2D.j.d numberText;
    private com.funzio.pure2D.j.d timeText;
    private com.funzio.pure2D.j.d highText;
    private com.funzio.pure2D.h.d lineShape;
    private com.funzio.pure2D.a.p countAnimator;
    private com.funzio.pure2D.h.f sparkleEffect;

    /**
     * Set only for a run with no level whose new best reaches a higher hundred; read in onHide.
     */
    private boolean isNewBest;
    /**
     * True for a level run whose level is a bonus or completed; decides whether the next button
     * stays in the button bar.
     */
    private boolean rankChanged;

    /**
     * Time of the last event 3 dispatch; it starts at 0, so the first count step dispatches.
     */
    private long lastTickTime;

    public static GameOverDialog createGameOver() {
        return (GameOverDialog) com.funzio.pure2D.k.s.a().a(R.xml.pui_dialog_game_over);
    }

    @Override
    public final void a(com.funzio.pure2D.k.s scene) {
        super.a(scene);

        timeText = (com.funzio.pure2D.j.d) a("txtTime");
        numberText = (com.funzio.pure2D.j.d) a("txtNumber");
        highText = (com.funzio.pure2D.j.d) a("txtHigh");

        lineShape = (com.funzio.pure2D.h.d) a("line");
        sparkleEffect = (com.funzio.pure2D.h.f) a("sparkle");
        sparkleEffect.b(false);

        // set up counting animation
        countAnimator = new com.funzio.pure2D.a.p();
        // The count lasts half of moveAnimator.h().
        countAnimator.a(moveAnimator.h() / 2);
        // The dialog is passed as the counter's com.funzio.pure2D.a.c, and the a(animator, value)
        // override below checks for countAnimator.
        countAnimator.a((com.funzio.pure2D.a.c) this);
        numberText.a(countAnimator);
    }

    public final void showResult(final Level level, final int total, final boolean timeUp) {
        final PlayerProfile player;
        int counter;
        int best;
        int message;

        player = app.currentMode;
        counter = total;
        message = 0;
        rankChanged = false;
        isNewBest = false;

        // With no level, the best comes from the player profile.
        if (level == null) {
            best = player.getHighScore();
            if (counter > best) {
                // a reward is due when the score reaches a new hundred
                isNewBest = counter / 100 > best / 100;
                best = counter;
                message = R.string.new_best;
            }

            // Submits on a new best, or while the stored rank is 0 or below; in the second case
            // best still holds the old high score.
            if (message != 0 || player.getRank() <= 0) {
                player.submitScore(best);
            }

            lineShape.b(false);
            countAnimator.a(GameConstants.resources.getString(R.string.m));

        } else {
            // A true result from updateHighScore counts as a new record for this level; otherwise
            // the level's stored high score is shown.
            if (level.updateHighScore(counter)) {
                message = R.string.new_best;
                best = counter;

            } else {
                best = level.getHighScore();
            }

            lineShape.b(true);
            // The count format is %.0f for the counted value, followed by a line with R.string.m
            // formatted with the level's meters.
            countAnimator.a("%.0f\n" + GameConstants.resources.getString(R.string.m, Float.valueOf(level.meters)));

            if (level.isBonus() || level.isCompleted()) {
                rankChanged = true;
            }
        }

        setNextButtonVisible(rankChanged);

        // counting animation
        numberText.b(false);
        // The length grows by 20 per unit of total, plus 1, and is capped at 5000; total 100 gives
        // 2001, and total 300 gives 5000. counter no longer holds the total after this line.
        counter = Math.min(counter * 20 + 1, 5000);
        countAnimator.f(counter);
        countAnimator.a(0f, total);

        // time's up label
        if (timeUp) {
            timeText.b(GameConstants.resources.getString(R.string.times_up));
            timeText.b(true);
        } else {
            timeText.b(false);
        }

        if (message != 0) {
            highText.b(app.getResources().getString(message));
            // Only a new best with no level passes true to sparkleEffect.b; a level record passes
            // false.
            sparkleEffect.b(level == null);
            app.getGameScene().dispatch(13);

        } else {
            message = R.string.best_m;
            highText.b(String.format(GameConstants.resources.getString(message), best));
            sparkleEffect.b(false);
        }

        updateRank();
    }

    @Override
    public final void a(final com.funzio.pure2D.a.b animator, final float value) {
        super.a(animator, value);

        // Steps from any other animator go only to the super call.
        if (animator == countAnimator) {
            numberText.b(true);

            final long now = SystemClock.elapsedRealtime();
            // Steps within 40 ms of the last dispatch are dropped; steps at 0, 16, 32 and 48 ms
            // dispatch at 0 and 48.
            if (now - lastTickTime >= 40) {
                lastTickTime = now;
                app.getGameScene().dispatch(3);
            }

        }
    }

    @Override
    public final void onHide(final boolean immediate) {
        super.onHide(immediate);

        // Each result is hidden once, and showResult sets isNewBest again for the next one.
        if (isNewBest) {
            ((MainScene) bonus.scene).showReward(bonus.levelData, app.currentMode.getSeed());
        }
    }
}
