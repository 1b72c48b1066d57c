/*
 * On a click, shows the games service leaderboard with the argument -1, then dispatches event 11
 * to the game scene like the other menu buttons.
 */
package com.cyviro.jetpack_kong.gameplay;

import com.funzio.pure2D.k.a_2;

final class LeaderboardsButtonListener extends a_2 {
   final MainMenuPage page;

   LeaderboardsButtonListener(MainMenuPage page) {
      super();
      this.page = page;
   }

   @Override
   public final void a(boolean clicked) {
      if(clicked) {
         this.page.app.getGamesService().showLeaderboard(-1);
         this.page.app.getGameScene().dispatch(11);
      }

   }
}
