package com.cyviro.pure2d.game.stage;

/**
 * Refreshes the stage's pages, on the stage, after their data changed outside the game (a backup
 * restore).
 */
public final class ActionWrapper implements Runnable {
    final GameStage stage;

    public ActionWrapper(GameStage stage) {
        this.stage = stage;
    }

    @Override
    public final void run() {
        stage.refreshPages();
    }
}
