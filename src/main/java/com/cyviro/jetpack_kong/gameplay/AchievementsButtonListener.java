/*
 * On a click, opens the games service achievements screen, then dispatches event 11 to the game
 * scene, as the other main menu buttons do.
 */
package com.cyviro.jetpack_kong.gameplay;

import com.funzio.pure2D.k.a_2;

final class AchievementsButtonListener extends a_2 {
   final MainMenuPage page;

   AchievementsButtonListener(MainMenuPage page) {
      super();
      this.page = page;
   }

   @Override
   public final void a(boolean clicked) {
      if(clicked) {
         this.page.app.getGamesService().showAchievements();
         this.page.app.getGameScene().dispatch(11);
      }

   }
}
