/*
 * Queued when the friends permission is already held; opens the friends dialog.
 */
package com.cyviro.jetpack_kong.gameplay;

final class OverlayOpenTask implements Runnable {
   final MainScene scene;

   OverlayOpenTask(MainScene scene) {
      this.scene = scene;
   }

   @Override
   public final void run() {
      this.scene.showFriendsDialog();
   }
}
