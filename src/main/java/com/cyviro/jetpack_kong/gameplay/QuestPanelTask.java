/*
 * Shows the next pending quest, if any. It is public, so code outside this package can queue it.
 */
package com.cyviro.jetpack_kong.gameplay;

public final class QuestPanelTask implements Runnable {
   final MainScene scene;

   public QuestPanelTask(MainScene scene) {
      this.scene = scene;
   }

   @Override
   public final void run() {
      this.scene.showNextQuest();
   }
}
