/*
 * Opens the store dialog through MainScene.showQuestPanel when run; StoreButtonListener creates
 * it.
 */
package com.cyviro.jetpack_kong.gameplay;

final class StoreOpenTask implements Runnable {
   final StoreButtonListener listener;

   StoreOpenTask(StoreButtonListener listener) {
      this.listener = listener;
   }

   @Override
   public final void run() {
      ((MainScene)this.listener.page.scene).showQuestPanel();
   }
}
