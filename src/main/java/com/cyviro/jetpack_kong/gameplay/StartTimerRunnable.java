/*
 * Posted by the touch handler on a first touch-down while PENDING; it starts the run.
 */
package com.cyviro.jetpack_kong.gameplay;

final class StartTimerRunnable implements Runnable {
   final GameScreen screen;

   StartTimerRunnable(GameScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void run() {
      this.screen.startFromTouch();
   }
}
