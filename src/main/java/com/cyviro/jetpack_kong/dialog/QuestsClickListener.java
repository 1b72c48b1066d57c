/*
 * On a press, opens the games service's quests view for the owning ResultScreen, then dispatches
 * event 11 to the game scene.
 */
package com.cyviro.jetpack_kong.dialog;

final class QuestsClickListener extends com.funzio.pure2D.k.a_2 {
    final ResultScreen screen;

    QuestsClickListener(final ResultScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final void a(boolean pressed) {
        if(pressed) {
            screen.app.getGamesService().showQuests();
            screen.app.getGameScene().dispatch(11);
        }
    }
}
