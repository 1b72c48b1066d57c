/*
 * Posted 1200 ms after the daily reward closes; grants its gems, with zero coins, through
 * postRewards.
 */
package com.cyviro.jetpack_kong.gameplay;

final class RewardPopupTask implements Runnable {
   final MainMenuPage page;
   final int gems;

   RewardPopupTask(MainMenuPage page, int gems) {
      this.page = page;
      this.gems = gems;
   }

   @Override
   public final void run() {
      ((MainScene)this.page.scene).postRewards(this.gems, 0);
   }
}
