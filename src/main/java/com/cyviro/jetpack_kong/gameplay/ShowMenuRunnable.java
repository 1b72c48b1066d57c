/*
 * Posted 500 ms after the game screen goes inactive with a level; it reopens that level's intro
 * dialog.
 */
package com.cyviro.jetpack_kong.gameplay;

final class ShowMenuRunnable implements Runnable {
   final GameScreen screen;

   ShowMenuRunnable(GameScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void run() {
      this.screen.scene.showPage(this.screen.levelSummary);
   }
}
