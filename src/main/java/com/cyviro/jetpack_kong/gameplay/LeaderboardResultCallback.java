/*
 * Applies the leaderboard load requested by LeaderboardScreen.showRank. When the result and its
 * c() are non-null and c().b() differs from the rank shown, the profile's rank is updated, a
 * RankNotifier is passed to the screen and 13 is dispatched. Otherwise nothing changes.
 */
package com.cyviro.jetpack_kong.gameplay;

import com.google.android.gms.common.api.p;
import com.google.android.gms.common.api.q;
import com.cyviro.jetpack_kong.mode.PlayerProfile;

final class LeaderboardResultCallback implements q {
   final LeaderboardScreen screen;
   /**
    * The rank shown when the load was requested, so only a change triggers the notice.
    */
   final int previousRank;
   final PlayerProfile profile;

   LeaderboardResultCallback(LeaderboardScreen screen, int previousRank, PlayerProfile profile) {
      this.screen = screen;
      this.previousRank = previousRank;
      this.profile = profile;
   }

   @Override
   public final void a(p result) {
      com.google.android.gms.games.a.g scoreResult = (com.google.android.gms.games.a.g)result;
      if(scoreResult != null && scoreResult.c() != null) {
         long newRank = scoreResult.c().b();
         if(this.previousRank != newRank) {
            this.profile.setRank((int)newRank);
            this.screen.a(new RankNotifier(this, newRank));
            this.screen.app.getGameScene().dispatch(13);
         }

      }
   }
}
