package com.cyviro.jetpack_kong.gameplay;

/**
 * Shows the loaded quest count on the quest buttons of the main page and both result dialogs.
 */
final class QuestsUpdateTask implements Runnable {
    final MainScene scene;
    final com.google.android.gms.games.quest.b quests;

    QuestsUpdateTask(MainScene scene, com.google.android.gms.games.quest.b quests) {
        this.scene = scene;
        this.quests = quests;
    }

    @Override
    public final void run() {
        // The main page's button pulses while quests are open, as the result dialogs' buttons do.
        if (quests.b() > 0) {
            scene.mainPage.questsButton.pulse.d(0);
        } else {
            scene.mainPage.questsButton.stopPulse();
        }
        scene.playPage.gameOverDialog.onQuestsLoaded(quests);
        scene.playPage.levelClearDialog.onQuestsLoaded(quests);
    }
}
