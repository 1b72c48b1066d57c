/*
 * Refreshes every currency display with animation; refresh is always true because the only
 * constructor sets it.
 */
package com.cyviro.jetpack_kong.gameplay;

final class RefreshFlagTask implements Runnable {
   final MainScene scene;
   final boolean refresh;

   RefreshFlagTask(MainScene scene) {
      this.scene = scene;
      this.refresh = true;
   }

   @Override
   public final void run() {
      this.scene.refreshCurrency(this.refresh);
   }
}
