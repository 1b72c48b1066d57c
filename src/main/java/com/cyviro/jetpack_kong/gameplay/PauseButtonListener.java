/*
 * Turns a pause-button click into onPauseRequest on the game screen; a false argument does
 * nothing.
 */
package com.cyviro.jetpack_kong.gameplay;

final class PauseButtonListener extends com.funzio.pure2D.k.a_2 {
   final GameScreen screen;

   PauseButtonListener(GameScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void a(boolean clicked) {
      if(clicked) {
         this.screen.onPauseRequest();
      }

   }
}
