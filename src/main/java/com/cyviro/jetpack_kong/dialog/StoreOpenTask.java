package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.gameplay.MainScene;

/**
 * Despite the store name, this opens the quest panel on the main scene.
 */
final class StoreOpenTask implements Runnable {
    final StoreClickListener listener;

    StoreOpenTask(final StoreClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        ((MainScene) listener.screen.bonus.mainScene).showQuestPanel();
    }
}
