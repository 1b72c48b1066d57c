package com.cyviro.jetpack_kong.gameplay;

import com.cyviro.jetpack_kong.GameConstants;

final class ShowListRunnable implements Runnable {
   final LeaderboardScreen screen;

   ShowListRunnable(LeaderboardScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void run() {
      // Reloads the chapter list after the screen goes inactive.
      this.screen.list.a(GameConstants.chapters);
      // then the screen is active again: it scrolls to the chosen or the last unlocked world
      this.screen.h(true);
   }
}
