/*
 * Appends a completed quest to the scene's pending list. It shows the next pending quest at once
 * only when the play screen's state is ENDED, CLEARED or CELEBRATED; otherwise the quest waits for
 * a later showNextQuest call, such as the one made when the main page is shown.
 */
package com.cyviro.jetpack_kong.gameplay;

import com.google.android.gms.games.quest.Quest;
import com.cyviro.jetpack_kong.effects.ItemState;

final class QuestAddTask implements Runnable {
   final MainScene scene;
   final Quest quest;

   QuestAddTask(MainScene scene, Quest quest) {
      this.scene = scene;
      this.quest = quest;
   }

   @Override
   public final void run() {
      this.scene.pendingQuests.add(this.quest);
      MainMenuPage mainPage = this.scene.mainPage;
      MainMenuPage.emptyHook();
      GameScreen screen = this.scene.playPage;
      ItemState state = screen.state;
      if(state == ItemState.ENDED || state == ItemState.CLEARED || state == ItemState.CELEBRATED) {
         ((MainScene)screen.scene).showNextQuest();
      }

   }
}
