/*
 * On a press, shows the current player mode's leaderboard for the owning ResultScreen, then
 * dispatches event 11 to the game scene.
 */
package com.cyviro.jetpack_kong.dialog;

final class LeaderboardsClickListener extends com.funzio.pure2D.k.a_2 {
    final ResultScreen screen;

    LeaderboardsClickListener(final ResultScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final void a(boolean pressed) {
        if(pressed) {
            screen.app.currentMode.showLeaderboard();
            screen.app.getGameScene().dispatch(11);
        }
    }
}
