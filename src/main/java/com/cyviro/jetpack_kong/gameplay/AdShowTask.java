/*
 * Refreshes the currency counters with animation; MainScene.addGems queues it after posting a gem
 * grant.
 */
package com.cyviro.jetpack_kong.gameplay;

final class AdShowTask implements Runnable {
   final MainScene scene;

   AdShowTask(MainScene scene) {
      this.scene = scene;
   }

   @Override
   public final void run() {
      this.scene.refreshCurrency(true);
   }
}
