package com.cyviro.jetpack_kong.gameplay;

import com.funzio.pure2D.a.b;
import com.funzio.pure2D.j.d;
import com.google.android.gms.common.api.PendingResult;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.GameServices;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.worldmap.WorldMapScreen;
import com.cyviro.jetpack_kong.model.Chapter;
import com.cyviro.jetpack_kong.profile.PlayerProfile;

/**
 * Chapter list with the player's points and rank. When events are enabled, the rank is refreshed
 * from the leaderboard service.
 */
public class LeaderboardScreen extends BaseScreen {
   WorldMapScreen list;
   int rank;
   private d txtPoints;
   d txtRank;
   b rankFont;

   public LeaderboardScreen() {
      this.initialize();
   }

   final void showPoints() {
      this.txtPoints.b(String.valueOf(((GameServices)this.context.gameServices).getPoints(this.context.profile.getPlayerId())));
   }

   @Override
   public final void bindViews(com.funzio.pure2D.k.s layout) {
      super.bindViews(layout);
      this.list = (WorldMapScreen)this.findById("list");
      this.list.setChapters(GameConstants.CHAPTERS);
      this.txtPoints = (d)this.findById("txtPoints");
      this.txtRank = (d)this.findById("txtRank");
      this.rankFont = (b)this.txtRank.r();
      this.rankFont.c();
   }

   @Override
   public final void onActiveChanged(boolean active) {
      if(!active) {
         this.post(new ShowListRunnable(this));
      } else {
         // without a chosen chapter, scroll to the current one
         int chapter = this.rank;
         if(chapter == 0) {
            Chapter current = GameConstants.currentChapter();
            if(current != null) {
               chapter = current.number;
            }
         }

         this.list.scrollTo(chapter);
      }

      // super runs after the list has scrolled, then points and rank are redrawn.
      super.onActiveChanged(active);
      this.showPoints();
      this.showRank();
      this.context.getAnalytics().trackScreen("Arcade/Chapters");
      this.context.getSoundManager().playMusic("sounds/music_menu.ogg");
   }

   /**
    * The rank text is hidden while the rank is 0 or less. The async result may update it later.
    */
   final void showRank() {
      PlayerProfile profile = this.context.profile;
      int currentRank = profile.getRank();
      this.txtRank.b(GameConstants.CONTEXT.getString(R.string.you_rank, new Object[]{Integer.valueOf(currentRank)}));
      this.txtRank.b(currentRank > 0);
      if(GameConstants.GG_EVENTS_ENABLED) {
         PendingResult<com.google.android.gms.games.a.g> result = this.context.getGameServices().loadPlayerScore(profile.getLeaderboardId());
         if(result != null) {
            // The callback receives the rank read now, so it only acts when the service rank
            // differs.
            result.setResultCallback(new LeaderboardResultCallback(this, currentRank, profile));
         }
      }
   }
}
