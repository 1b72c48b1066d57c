/*
 * Pauses a running game from a queued task: when the pause button's s_2 holds and the state isn't
 * paused, it pauses, shows the pause dialog and dispatches 10.
 */
package com.cyviro.jetpack_kong.gameplay;

final class AutoPauseRunnable implements Runnable {
   final GameScreen screen;

   AutoPauseRunnable(GameScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void run() {
      if(this.screen.pauseButton.s_2 && !this.screen.state.isPaused()) {
         this.screen.pauseGame();
         this.screen.scene.showPage(this.screen.pauseScreen);
         this.screen.app.getGameScene().dispatch(10);
      }

   }
}
