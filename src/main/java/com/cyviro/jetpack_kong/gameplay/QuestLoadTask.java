package com.cyviro.jetpack_kong.gameplay;

import com.cyviro.pure2d.game.games.GamesClient;

/**
 * Loads the open quests and hands their buffer to the scene. It is also the load's result callback.
 */
final class QuestLoadTask implements Runnable, com.google.android.gms.common.api.q {
    final MainScene scene;

    QuestLoadTask(MainScene scene) {
        this.scene = scene;
    }

    @Override
    public final void run() {
        // A null result (not connected) gets no callback.
        com.google.android.gms.common.api.n<com.google.android.gms.games.quest.g> result = scene.app.getGamesService().loadQuests(GamesClient.questStatesDefault);
        if (result != null) {
            result.a(this);
        }
    }

    @Override
    public final void a(com.google.android.gms.common.api.p result) {
        scene.onQuestsLoaded(((com.google.android.gms.games.quest.g) result).c());
    }
}
