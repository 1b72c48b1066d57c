/*
 * Chapter page showing the current mode's high score and rank. On h(true) the chapter list scrolls
 * to the chapter held in rank, or to the last unlocked one when rank is 0. On h(false) a
 * ShowListRunnable is passed to a; it reloads the list and calls h(true). showRank shows the
 * stored rank, then asks the games service for a fresh one, which LeaderboardResultCallback
 * applies.
 */
package com.cyviro.jetpack_kong.gameplay;

import com.funzio.pure2D.a.b;
import com.funzio.pure2D.j.d;
import com.google.android.gms.common.api.n;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.worldmap.WorldMapScreen;
import com.cyviro.jetpack_kong.model.Chapter;
import com.cyviro.jetpack_kong.mode.PlayerProfile;

public class LeaderboardScreen extends BaseScreen {
   WorldMapScreen list;
   /**
    * Holds a chapter number here, not a rank; 0 means the last unlocked chapter.
    */
   int rank;
   private d txtPoints;
   d txtRank;
   b rankFont;

   public LeaderboardScreen() {
   }

   final void showPoints() {
      this.txtPoints.b(String.valueOf(this.app.currentMode.getHighScore()));
   }

   @Override
   public final void a(com.funzio.pure2D.k.s layout) {
      super.a(layout);
      this.list = (WorldMapScreen)this.a("list");
      this.list.a(GameConstants.chapters);
      this.txtPoints = (d)this.a("txtPoints");
      this.txtRank = (d)this.a("txtRank");
      this.rankFont = (b)this.txtRank.r();
      this.rankFont.c();
   }

   @Override
   public final void h(boolean active) {
      if(!active) {
         this.a(new ShowListRunnable(this));
      } else {
         // without a chosen chapter, scroll to the current one
         int chapter = this.rank;
         if(chapter == 0) {
            Chapter current = GameConstants.findLastUnlockedChapter();
            if(current != null) {
               chapter = current.number;
            }
         }

         this.list.scrollToPage(chapter);
      }

      super.h(active);
      this.showPoints();
      this.showRank();
      this.app.getAnalyticsTracker().trackScreen("Arcade/Chapters");
      this.app.getGameScene().loadScene("sounds/music_menu.ogg");
   }

   final void showRank() {
      PlayerProfile profile = this.app.currentMode;
      int currentRank = profile.getRank();
      this.txtRank.b(GameConstants.resources.getString(R.string.you_rank, new Object[]{Integer.valueOf(currentRank)}));
      // The rank text is shown only for a positive rank.
      this.txtRank.b(currentRank > 0);
      if(GameConstants.gameServiceAvailable) {
         // Skipped without the games service or when the call returns null; the stored rank then
         // stays.
         n<com.google.android.gms.games.a.g> result = this.app.getGamesService().loadLeaderboardScores(profile.getLeaderboardId());
         if(result != null) {
            result.a(new LeaderboardResultCallback(this, currentRank, profile));
         }
      }
   }
}
