/*
 * Replays the current run: dismisses the result screen, resets the game screen when it has no
 * level or reloads the same level, then shows the ad panel unless skipShow is set, and dispatches
 * event 10.
 */
package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.gameplay.GameScreen;
import com.cyviro.jetpack_kong.gameplay.MainScene;

final class RestartClickTask implements Runnable {
    final RestartClickListener listener;

    RestartClickTask(final RestartClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.screen.dismiss();
        GameScreen game = listener.screen.bonus;
        if (game.level == null) {
            game.resetLevel();
        } else {
            game.setLevel(game.level);
        }

        // skipShow suppresses the ad panel for one restart only, because it is cleared here.
        if (game.skipShow) {
            game.skipShow = false;

        } else {
            final MainScene mainScene;
            mainScene = (MainScene) game.scene;
            mainScene.showAdPanel();
        }

        // The level's record (the meter's target board) was shown by resetLevel, also inside setLevel.

        listener.screen.app.getGameScene().dispatch(10);
    }
}
