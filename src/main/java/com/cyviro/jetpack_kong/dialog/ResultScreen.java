package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.f_2;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.GameContext;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.gameplay.MainScene;
import com.cyviro.jetpack_kong.profile.PlayerProfile;

/**
 * Base for the end-of-run screens. Not cancelable, so only its own buttons and back press leave
 * it. Every view looked up in onInit must exist in the layout, except menu and next.
 */
public abstract class ResultScreen extends BaseDialog {
    protected com.funzio.pure2D.k.b menuButton;
    protected com.funzio.pure2D.k.b nextButton;
    protected com.funzio.pure2D.k.b storeButton;
    protected com.funzio.pure2D.c.k leaderBar;
    protected CounterView gemCounter;
    protected com.funzio.pure2D.j.d rankText;
    protected BlinkingIconView questsButton;
    protected com.funzio.pure2D.c.c buttonBar;

    protected com.funzio.pure2D.a.b rankAnimator;

    /**
     * Shared instances: each post of the next button queues this same object rather than a new
     * task.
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
        // Refresh the gem count on every showing, since gems may change between showings.
        gemCounter.setValueAnimated(((GameContext) app.context).getGems());
    }

    @Override
    protected final void animateTransition(final boolean show) {
        if (view != null) {
            // Show and hide both end at the same point: centre x, and y offset by 580 scaled units
            // from view.k().y.
            final float x = view.k().x * .5f;
            final float y = view.k().y - 580 * GameConstants.SCALE;
            slideAnimator.b();

            if (show) {
                // Show starts half the dialog height past view.k().y.
                slideAnimator.b(x, view.k().y + size.y * .5f, x, y);

            } else {
                slideAnimator.b(x, -(size.y * .5f), x, y);
            }
        }
    }

    /**
     * Animated when visible; otherwise the counter jumps straight to the current value.
     */
    public final void setCurrencyVisible(final boolean visible) {
        if (visible) {
            gemCounter.setValueAnimated(((GameContext) app.context).getGems());

        } else {
            gemCounter.setValue(((GameContext) app.context).getGems());
        }
    }

    @Override
    public void onInit(final com.funzio.pure2D.k.s scene) {
        super.onInit(scene);

        leaderBar = (com.funzio.pure2D.c.k) findView("leaderBar");
        buttonBar = (com.funzio.pure2D.c.c) findView("buttonBar");

        rankText = (com.funzio.pure2D.j.d) findView("txtRank");
        rankText.b(false);
        rankAnimator = (com.funzio.pure2D.a.b) rankText.r();
        rankAnimator.c();

        gemCounter = (CounterView) findView("currencyGem");

        storeButton = (com.funzio.pure2D.k.b) findView("btnStore");
        storeButton.a(new StoreClickListener(this));

        final com.funzio.pure2D.k.b playBtn = (com.funzio.pure2D.k.b) findView("btnRestart");
        playBtn.a(new RestartClickListener(this));

        menuButton = (com.funzio.pure2D.k.b) findView("btnMenu");
        // Menu and next buttons are optional in the layout, so they may be null here.
        if (menuButton != null) {
            menuButton.a(new MenuClickListener(this));
        }

        nextButton = (com.funzio.pure2D.k.b) findView("btnNext");
        if (nextButton != null) {
            nextButton.a(new NextClickListener(this));
        }

        questsButton = (BlinkingIconView) findView("btnQuests");
        questsButton.b(GameConstants.GAMES_ENABLED);
        // When not signed in, the quests button gets the same pulse.d(0) call as when
        // onQuestsLoaded reports a positive count.
        if (GameConstants.GAMES_ENABLED && !app.getGames().isSignedIn()) {
            questsButton.pulse.d(0);
        }
        questsButton.a(new QuestsClickListener(this));

        final com.funzio.pure2D.k.b leaderboardsButton = (com.funzio.pure2D.k.b) findView("btnLeaderboards");
        leaderboardsButton.b(GameConstants.GAMES_ENABLED);
        leaderboardsButton.a(new LeaderboardsClickListener(this));

        final com.funzio.pure2D.k.b achievementsButton = (com.funzio.pure2D.k.b) findView("btnAchievements");
        achievementsButton.b(GameConstants.GAMES_ENABLED);
        achievementsButton.a(new AchievementsClickListener(this));

        final com.funzio.pure2D.k.b friendsButton = (com.funzio.pure2D.k.b) findView("btnFriends");
        friendsButton.a(new FriendsClickListener(this));

        final com.funzio.pure2D.k.b shareButton = (com.funzio.pure2D.k.b) findView("btnShare");
        shareButton.a(new ShareClickListener(this));

        final com.funzio.pure2D.k.b optionsBtn = (com.funzio.pure2D.k.b) findView("btnOptions");
        optionsBtn.a(new OptionsClickListener(this));
    }

    protected final void updateRank() {
        if (GameConstants.GAMES_ENABLED) {
            final PlayerProfile player = app.profile;
            final com.google.android.gms.common.api.n<com.google.android.gms.games.a.g> task;
            // Show the stored rank at once, then request a fresh one; RankCallback updates the
            // text only if it differs.
            final int score = player.getRank();

            final String str = GameConstants.context.getString(R.string.you_rank, score);
            rankText.b(str);
            rankText.b(score > 0);

            task = app.getGames().loadScores(player.getLeaderboardId());
            // loadScores may return null; the stored rank then stays as shown.
            if (task != null) {
                task.a(new RankCallback(this, score, player));
            }
        }
    }

    public final void onQuestsLoaded(final com.google.android.gms.games.quest.b result) {
        if (result.b() > 0) {
            questsButton.pulse.d(0);
        } else {
            questsButton.F();
        }
    }

    protected final void setNextButtonVisible(final boolean visible) {
        if (nextButton != null) {
            if (visible) {
                // Add only when t() is null and remove only when it is not, so repeated calls with
                // the same flag change nothing.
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
        // Deferred through post, like the other button actions.
        post(menuTask);
    }

    @Override
    public final void onBackPressed() {
        // Back closes this screen, then hides the game's dialog through the main scene.
        super.onBackPressed();

        final MainScene mainScene = (MainScene) bonus.mainScene;
        mainScene.dialogs.hide(bonus);
    }
}
