/*
 * Runs on the host handler to apply a grant, gems first and then coins. Each is skipped when zero,
 * so a gems-only reward never touches coin totals or coin events.
 */
package com.cyviro.jetpack_kong.gameplay;

final class RewardTask implements Runnable {
   final MainScene scene;
   final int gems;
   final int coins;

   RewardTask(MainScene scene, int gems, int coins) {
      this.scene = scene;
      this.gems = gems;
      this.coins = coins;
   }

   @Override
   public final void run() {
      if(this.gems != 0) {
         this.scene.grantGems(this.gems);
      }

      if(this.coins != 0) {
         this.scene.grantCoins(this.coins);
      }

   }
}
