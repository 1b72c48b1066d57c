/*
 * Runnable passed to a(Runnable) by onMenuPressed: dismisses the result screen, hides its bonus
 * screen from the main scene's page stack, then dispatches event 10.
 */
package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.gameplay.MainScene;

final class MenuTask implements Runnable {
    final ResultScreen screen;

    MenuTask(final ResultScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        screen.dismiss();
        final MainScene mainScene = (MainScene) screen.bonus.scene;
        mainScene.pageStack.hide(screen.bonus);
        screen.app.getGameScene().dispatch(10);
    }
}
