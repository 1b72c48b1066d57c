/*
 * Posted by endGame for 1500 ms later; it shows the game-over result with the rounded distance
 * while the screen's t() is non-null.
 */
package com.cyviro.jetpack_kong.gameplay;

final class ShowContinueRunnable implements Runnable {
   final GameScreen screen;
   final boolean timeUp;

   ShowContinueRunnable(GameScreen screen, boolean timeUp) {
      this.screen = screen;
      this.timeUp = timeUp;
   }

   @Override
   public final void run() {
      if(this.screen.t() != null) {
         this.screen.showGameOver(Math.round(this.screen.distance), this.timeUp);
      }

   }
}
