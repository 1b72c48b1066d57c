/*
 * Displays the player's rank on the screen held by a LeaderboardResultCallback. It calls
 * txtRank.b(true), passes it the you_rank string formatted with the rank, and then calls the rank
 * font's a().
 */
package com.cyviro.jetpack_kong.gameplay;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.R;

final class RankNotifier implements Runnable {
   final LeaderboardResultCallback page;
   final long rank;

   RankNotifier(LeaderboardResultCallback callback, long rank) {
      this.page = callback;
      this.rank = rank;
   }

   @Override
   public final void run() {
      this.page.screen.txtRank.b(true);
      this.page.screen.txtRank.b(GameConstants.resources.getString(R.string.you_rank, Long.valueOf(this.rank)));
      this.page.screen.rankFont.a();
   }
}
