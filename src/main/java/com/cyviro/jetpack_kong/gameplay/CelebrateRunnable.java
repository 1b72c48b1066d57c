/*
 * Posted by the frame update 3000 ms after a level clear; it shows the level-clear result only
 * while the screen's t() is non-null.
 */
package com.cyviro.jetpack_kong.gameplay;

final class CelebrateRunnable implements Runnable {
   final GameScreen screen;

   CelebrateRunnable(GameScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void run() {
      if(this.screen.t() != null) {
         this.screen.showLevelClear();
      }

   }
}
