/*
 * Runnable behind the next button. It dismisses the result screen, then loads the level after the
 * current one or pops the page stack back to the game screen. It then dispatches event 14, shows
 * the ad panel unless skipShow is set, and dispatches event 10.
 */
package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.gameplay.GameScreen;
import com.cyviro.jetpack_kong.gameplay.MainScene;
import com.cyviro.jetpack_kong.model.Level;

final class RestartTask implements Runnable {
    final ResultScreen screen;

    RestartTask(final ResultScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        final Level level;
        MainScene mainScene;
        final GameScreen game;

        screen.dismiss();
        game = screen.bonus;
        level = GameConstants.getNextLevel(game.level);
        // A found level that is not locked is loaded (setLevel shows its record on the meter);
        // otherwise every dialog is closed.
        if (level != null && !level.isLocked()) {
            game.setLevel(level);

        } else {
            mainScene = (MainScene) game.scene;
            mainScene.pageStack.popTo(game);
        }

        screen.app.getGameScene().dispatch(14);

        // skipShow is cleared after one use, so only one ad panel showing is skipped.
        if (game.skipShow) {
            game.skipShow = false;

        } else {
            mainScene = (MainScene) game.scene;
            mainScene.showAdPanel();
        }

        screen.app.getGameScene().dispatch(10);
    }
}
