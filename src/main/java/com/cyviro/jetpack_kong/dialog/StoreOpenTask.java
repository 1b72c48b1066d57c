package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.gameplay.MainScene;

/**
 * Opens the store dialog through the main scene's showQuestPanel.
 */
final class StoreOpenTask implements Runnable {
    final StoreClickListener listener;

    StoreOpenTask(final StoreClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        ((MainScene) listener.screen.bonus.scene).showQuestPanel();
    }
}
