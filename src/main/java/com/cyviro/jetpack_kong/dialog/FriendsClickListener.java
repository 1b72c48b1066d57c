/*
 * On a press, calls requestFriendsLogin(false) on the MainScene behind the screen's bonus, then
 * dispatches event 11 to the game scene.
 */
package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.gameplay.MainScene;

final class FriendsClickListener extends com.funzio.pure2D.k.a_2 {
    final ResultScreen screen;

    FriendsClickListener(final ResultScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final void a(boolean pressed) {
        if(pressed) {
            ((MainScene) screen.bonus.scene).requestFriendsLogin(false);
            screen.app.getGameScene().dispatch(11);
        }
    }
}
