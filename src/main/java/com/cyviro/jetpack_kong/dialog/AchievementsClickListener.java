/*
 * On a press, opens the games service's achievements view for the owning ResultScreen, then
 * dispatches event 11 to its game scene.
 */
package com.cyviro.jetpack_kong.dialog;

final class AchievementsClickListener extends com.funzio.pure2D.k.a_2 {
    final ResultScreen screen;

    AchievementsClickListener(final ResultScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final void a(boolean pressed) {
        if(pressed) {
            screen.app.getGamesService().showAchievements();
            screen.app.getGameScene().dispatch(11);
        }
    }
}
