/*
 * On a click, asks the hosting activity to show its dialog, then dispatches event 11. The cast
 * requires the scene's host to be a MainActivity.
 */
package com.cyviro.jetpack_kong.gameplay;

import com.funzio.pure2D.k.a_2;
import com.cyviro.jetpack_kong.activities.MainActivity;

final class OptionsButtonListener extends a_2 {
   final MainMenuPage page;

   OptionsButtonListener(MainMenuPage page) {
      super();
      this.page = page;
   }

   @Override
   public final void a(boolean clicked) {
      if(clicked) {
         ((MainActivity)this.page.scene.host).showDialog();
         this.page.app.getGameScene().dispatch(11);
      }

   }
}
