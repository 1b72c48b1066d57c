/*
 * On a click, opens the games service quests screen, then dispatches event 11 to the game scene.
 */
package com.cyviro.jetpack_kong.gameplay;

import com.funzio.pure2D.k.a_2;

final class QuestsButtonListener extends a_2 {
   final MainMenuPage page;

   QuestsButtonListener(MainMenuPage page) {
      super();
      this.page = page;
   }

   @Override
   public final void a(boolean clicked) {
      if(clicked) {
         this.page.app.getGamesService().showQuests();
         this.page.app.getGameScene().dispatch(11);
      }

   }
}
