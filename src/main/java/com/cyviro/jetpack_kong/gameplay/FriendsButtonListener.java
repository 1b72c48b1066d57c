/*
 * On a click, asks MainScene to open the friends leaderboard with checkLogin false, so it logs in
 * if needed, then dispatches event 11.
 */
package com.cyviro.jetpack_kong.gameplay;

import com.funzio.pure2D.k.a_2;

final class FriendsButtonListener extends a_2 {
   final MainMenuPage page;

   FriendsButtonListener(MainMenuPage page) {
      super();
      this.page = page;
   }

   @Override
   public final void a(boolean clicked) {
      if(clicked) {
         ((MainScene)this.page.scene).requestFriendsLogin(false);
         this.page.app.getGameScene().dispatch(11);
      }

   }
}
