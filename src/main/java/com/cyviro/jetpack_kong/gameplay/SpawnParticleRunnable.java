/*
 * One burst of 30 from the particle layer at kong's x, offset by unit400 on y; spawnParticles
 * posts these 500 ms apart.
 */
package com.cyviro.jetpack_kong.gameplay;

import com.cyviro.jetpack_kong.GameConstants;

final class SpawnParticleRunnable implements Runnable {
   final GameScreen screen;

   SpawnParticleRunnable(GameScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void run() {
      this.screen.particleLayer.spawnBeamBurst(this.screen.kong.e(), this.screen.kong.f() + GameConstants.unit400, 30, true);
   }
}
