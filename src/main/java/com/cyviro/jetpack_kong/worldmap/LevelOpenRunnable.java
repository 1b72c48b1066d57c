/*
 * Runs the level opening that LevelItemClickListener queued: when the item's x, cast to MainScene,
 * is not null, it calls showPlay with the item's levelData and dispatches 10.
 */
package com.cyviro.jetpack_kong.worldmap;

import com.cyviro.jetpack_kong.JetpackKongApplication;
import com.cyviro.jetpack_kong.gameplay.MainScene;

final class LevelOpenRunnable implements Runnable {
    final LevelItemClickListener listener;

    LevelOpenRunnable(LevelItemClickListener listener) {
        this.listener = listener;

    }

    @Override
    public final void run() {
        final MainScene scene = (MainScene) listener.item.x;
        if (scene != null) {
            scene.showPlay(listener.item.levelData);
            JetpackKongApplication.getInstance().getGameScene().dispatch(10);
        }
    }
}
