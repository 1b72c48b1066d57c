/*
 * Chooses which ad to show after a run: a random roll against the configured video chance picks a
 * video ad, and otherwise an interstitial is requested.
 */
package com.cyviro.jetpack_kong.gameplay;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.Theme;
import com.vungle.publisher.VunglePub;

final class AdCheckTask implements Runnable {
   final MainScene scene;

   AdCheckTask(MainScene scene) {
      this.scene = scene;
   }

   @Override
   public final void run() {
      float roll = GameConstants.random.nextFloat();
      Theme settings = this.scene.app.tracker;
      // With no remote config the chance is 0.5. A video runs only when the roll passes and the
      // video SDK reports an ad playable; every other case falls through to the interstitial.
      if(roll <= (settings.config == null ? 0.5F : settings.config.adVideoChance) && VunglePub.getInstance().isAdPlayable()) {
         this.scene.app.showVideoAd(false);
      } else {
         this.scene.app.getAdService().canShowInterstitial(false);
      }
   }
}
