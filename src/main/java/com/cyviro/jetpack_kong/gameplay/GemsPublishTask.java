package com.cyviro.jetpack_kong.gameplay;

import com.cyviro.pure2d.game.services.scores.ScoreBoard;

/**
 * Publishes the new gem balance as the player's Facebook score. Nothing is done with the answer.
 */
final class GemsPublishTask implements Runnable {
    final MainScene scene;
    final int gems;

    GemsPublishTask(MainScene scene, int gems) {
        this.scene = scene;
        this.gems = gems;
    }

    @Override
    public final void run() {
        ScoreBoard.publishScore(gems, null);
    }
}
