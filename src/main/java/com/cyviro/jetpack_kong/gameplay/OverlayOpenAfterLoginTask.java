/*
 * Queued after a successful login; opens the friends dialog through the listener's scene.
 */
package com.cyviro.jetpack_kong.gameplay;

final class OverlayOpenAfterLoginTask implements Runnable {
   final FacebookLoginListener listener;

   OverlayOpenAfterLoginTask(FacebookLoginListener listener) {
      this.listener = listener;
   }

   @Override
   public final void run() {
      this.listener.scene.showFriendsDialog();
   }
}
