/*
 * Shared base of the result dialogs. a(scene) looks up the views from the layout and attaches a
 * listener to each button, passing this screen so that listeners can reach app, bonus and the
 * shared tasks. Button work goes through a(Runnable) as tasks such as RestartTask and MenuTask.
 * updateRank shows the stored rank at once and starts a leaderboard load whose RankCallback may
 * replace it later. a(scene) must run before onShow, updateRank or setNextButtonVisible, because
 * they use the fields it sets.
 */
package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.f_2;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.GameContext;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.gameplay.MainScene;
import com.cyviro.jetpack_kong.mode.PlayerProfile;

/**
 * Base for the end-of-run screens. Not cancelable, so only its own buttons and back press leave
 * it. Every view looked up in a(k.s) must exist in the layout, except menu and next.
 */
public abstract class ResultScreen extends BaseDialog {
    /**
     * Null when the layout has no btnMenu.
     */
    protected com.funzio.pure2D.k.b menuButton;
    /**
     * Null when the layout has no btnNext; otherwise setNextButtonVisible adds it to buttonBar or
     * removes it.
     */
    protected com.funzio.pure2D.k.b nextButton;
    protected com.funzio.pure2D.k.b storeButton;
    protected com.funzio.pure2D.c.k leaderBar;
    protected CounterView gemCounter;
    protected com.funzio.pure2D.j.d rankText;
    protected BlinkingIconView questsButton;
    protected com.funzio.pure2D.c.c buttonBar;

    /**
     * Taken from rankText.r() in a(scene); RankUpdateTask calls a() on it after a rank change.
     */
    protected com.funzio.pure2D.a.b rankAnimator;

    /**
     * One RestartTask per screen, reused by every press of the next button, while each restart
     * press makes a new RestartClickTask.
     */
    protected Runnable restartTask = new RestartTask(this);
    protected Runnable menuTask = new MenuTask(this);

    public ResultScreen() {
        super();

        cancelable = false;
    }

    @Override
    public final void onShow(final boolean show) {
        super.onShow(show);
        // gemCounter is set in a(scene), so onShow must come after it; app.prefs must be a
        // GameContext or the cast throws.
        gemCounter.setValueAnimated(((GameContext) app.prefs).getAvailableGems());
    }

    @Override
    protected final void animateIn(final boolean show) {
        // When x is null, nothing is set on moveAnimator.
        if (x != null) {
            // Show and hide both end at the same point: centre x, and y offset by 580 scaled units
            // from x.k().y.
            final float centerX = x.k().x * .5f;
            // With scale 2, the end y is 1160 less than x.k().y.
            final float y = x.k().y - 580 * GameConstants.scale;
            moveAnimator.b();

            if (show) {
                // Show starts half the dialog height past x.k().y.
                moveAnimator.b(centerX, x.k().y + g_3.y * .5f, centerX, y);

            } else {
                // Hide starts at -(g_3.y / 2), which is -300 for a g_3.y of 600, and ends at the
                // same point as show.
                moveAnimator.b(centerX, -(g_3.y * .5f), centerX, y);
            }
        }
    }

    /**
     * Both branches read the same gem total; visible picks the animated setter, and otherwise the
     * value is set directly.
     */
    public final void setCurrencyVisible(final boolean visible) {
        if (visible) {
            gemCounter.setValueAnimated(((GameContext) app.prefs).getAvailableGems());

        } else {
            gemCounter.setValue(((GameContext) app.prefs).getAvailableGems());
        }
    }

    @Override
    public void a(final com.funzio.pure2D.k.s scene) {
        super.a(scene);

        leaderBar = (com.funzio.pure2D.c.k) a("leaderBar");
        buttonBar = (com.funzio.pure2D.c.c) a("buttonBar");

        rankText = (com.funzio.pure2D.j.d) a("txtRank");
        rankText.b(false);
        // rankText.r() must return a com.funzio.pure2D.a.b, or the cast throws.
        rankAnimator = (com.funzio.pure2D.a.b) rankText.r();
        rankAnimator.c();

        gemCounter = (CounterView) a("currencyGem");

        storeButton = (com.funzio.pure2D.k.b) a("btnStore");
        storeButton.a(new StoreClickListener(this));

        final com.funzio.pure2D.k.b playBtn = (com.funzio.pure2D.k.b) a("btnRestart");
        playBtn.a(new RestartClickListener(this));

        menuButton = (com.funzio.pure2D.k.b) a("btnMenu");
        // btnMenu and btnNext are optional: without them no listener is attached, and
        // setNextButtonVisible checks nextButton for null.
        if (menuButton != null) {
            menuButton.a(new MenuClickListener(this));
        }

        nextButton = (com.funzio.pure2D.k.b) a("btnNext");
        if (nextButton != null) {
            nextButton.a(new NextClickListener(this));
        }

        questsButton = (BlinkingIconView) a("btnQuests");
        questsButton.b(GameConstants.gameServiceAvailable);
        // When the game service is available but the player is not signed in, d(0) is called on
        // the quest button's pulse.
        if (GameConstants.gameServiceAvailable && !app.getGamesService().isSignedIn()) {
            questsButton.pulse.d(0);
        }
        questsButton.a(new QuestsClickListener(this));

        final com.funzio.pure2D.k.b leaderboardsButton = (com.funzio.pure2D.k.b) a("btnLeaderboards");
        leaderboardsButton.b(GameConstants.gameServiceAvailable);
        leaderboardsButton.a(new LeaderboardsClickListener(this));

        final com.funzio.pure2D.k.b achievementsButton = (com.funzio.pure2D.k.b) a("btnAchievements");
        achievementsButton.b(GameConstants.gameServiceAvailable);
        achievementsButton.a(new AchievementsClickListener(this));

        final com.funzio.pure2D.k.b friendsButton = (com.funzio.pure2D.k.b) a("btnFriends");
        // The friends, share and options buttons get listeners whether or not the game service is
        // available.
        friendsButton.a(new FriendsClickListener(this));

        final com.funzio.pure2D.k.b shareButton = (com.funzio.pure2D.k.b) a("btnShare");
        shareButton.a(new ShareClickListener(this));

        final com.funzio.pure2D.k.b optionsBtn = (com.funzio.pure2D.k.b) a("btnOptions");
        optionsBtn.a(new OptionsClickListener(this));
    }

    /**
     * Without the game service nothing changes, including rankText. Otherwise the stored rank is
     * shown first, and a rank of 0 or less passes false to rankText.b. RankCallback gets the same
     * rank to compare with the loaded one.
     */
    protected final void updateRank() {
        if (GameConstants.gameServiceAvailable) {
            final PlayerProfile player = app.currentMode;
            final com.google.android.gms.common.api.n<com.google.android.gms.games.a.g> task;
            final int score = player.getRank();

            final String str = GameConstants.resources.getString(R.string.you_rank, score);
            rankText.b(str);
            rankText.b(score > 0);

            task = app.getGamesService().loadLeaderboardScores(player.getLeaderboardId());
            // loadLeaderboardScores may return null; the stored rank then stays as shown.
            if (task != null) {
                task.a(new RankCallback(this, score, player));
            }
        }
    }

    /**
     * result must be non-null. A b() above 0 calls d(0) on the pulse, and otherwise stopPulse is
     * called.
     */
    public final void onQuestsLoaded(final com.google.android.gms.games.quest.b result) {
        if (result.b() > 0) {
            questsButton.pulse.d(0);
        } else {
            questsButton.stopPulse();
        }
    }

    /**
     * Adds only when t() is null and removes only when it is not; without a next button it does
     * nothing.
     */
    protected final void setNextButtonVisible(final boolean visible) {
        if (nextButton != null) {
            if (visible) {
                if (nextButton.t() == null) {
                    buttonBar.a((f_2) nextButton);
                }

            } else {
                if (nextButton.t() != null) {
                    buttonBar.b(nextButton);
                }
            }
        }
    }

    protected final void onMenuPressed() {
        // Deferred through a(Runnable), like the other button actions.
        a(menuTask);
    }

    /**
     * Unlike MenuTask, back press runs the dismiss and the page-stack hide directly rather than
     * through a(Runnable), and it dispatches no event.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        dismiss();

        final MainScene mainScene = (MainScene) bonus.scene;
        mainScene.pageStack.hide(bonus);
    }
}
