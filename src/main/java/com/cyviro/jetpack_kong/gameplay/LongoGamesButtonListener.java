/*
 * On a click, reads a URL from the string resources and passes it to the app's openStoreOrUrl,
 * then dispatches event 11 to the game scene like the other main menu buttons.
 */
package com.cyviro.jetpack_kong.gameplay;

import com.funzio.pure2D.k.a_2;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.R;

final class LongoGamesButtonListener extends a_2 {
   final MainMenuPage page;

   LongoGamesButtonListener(MainMenuPage page) {
      super();
      this.page = page;
   }

   @Override
   public final void a(boolean clicked) {
      if(clicked) {
         this.page.app.openStoreOrUrl(GameConstants.resources.getString(R.string.LONGO_GAMES_URL));
         this.page.app.getGameScene().dispatch(11);
      }

   }
}
