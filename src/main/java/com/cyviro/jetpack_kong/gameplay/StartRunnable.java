/*
 * Resumes the game screen with a null state, which resume treats as STARTED; startLater schedules
 * it.
 */
package com.cyviro.jetpack_kong.gameplay;

import com.cyviro.jetpack_kong.effects.ItemState;

final class StartRunnable implements Runnable {
   final GameScreen screen;

   StartRunnable(GameScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void run() {
      this.screen.resume((ItemState)null);
   }
}
