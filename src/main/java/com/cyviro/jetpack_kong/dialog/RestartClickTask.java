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
        // With no level set, reset; otherwise reload the same level.
        if (game.level == null) {
            game.resetLevel();
        } else {
            game.setLevel(game.level);
        }

        // skipShow skips the ad panel for one restart only.
        if (game.skipShow) {
            game.skipShow = false;

        } else {
            final MainScene mainScene;
            mainScene = (MainScene) game.mainScene;
            mainScene.showAdPanel();
        }

        // Runs after the level is set, so the record is read for game.level as it stands now.
        game.app.getRecordView().show(game.profile.getRecordFor(game.level));

        listener.screen.app.getSounds().play(10);
    }
}
