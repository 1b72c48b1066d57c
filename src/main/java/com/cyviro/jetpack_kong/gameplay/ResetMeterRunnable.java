package com.cyviro.jetpack_kong.gameplay;

/**
 * Restarts the play page's run. The screen's scene must be a MainScene.
 */
final class ResetMeterRunnable implements Runnable {
   final BaseScreen screen;

   ResetMeterRunnable(BaseScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void run() {
      ((MainScene)this.screen.scene).playPage.resetLevel();
   }
}
