package com.cyviro.jetpack_kong.gameplay;

import com.funzio.pure2D.k.a_2;

/**
 * On a click, hands a StoreOpenTask to the page's a method and dispatches event 11; the store
 * opens when that task runs.
 */
final class StoreButtonListener extends a_2 {
   final MainMenuPage page;

   StoreButtonListener(MainMenuPage page) {
      super();
      this.page = page;
   }

   @Override
   public final void a(boolean clicked) {
      if(clicked) {
         this.page.a(new StoreOpenTask(this));
         this.page.app.getGameScene().dispatch(11);
      }

   }
}
