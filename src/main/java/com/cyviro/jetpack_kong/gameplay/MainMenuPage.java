/*
 * Main menu page. When its layout loads, it looks up its child views by id, connects each button
 * to a small listener class that calls back into the app or MainScene, and starts a scrolling
 * background animation. Each time it is shown, it rechecks featured modes, the daily gem reward
 * and the currency counters, and starts quest loading when not resumed. Its per-frame update fires
 * a particle burst at a random spot every few seconds. As the reward layer's close listener, it
 * records the daily claim and grants the gems after a short delay.
 */
package com.cyviro.jetpack_kong.gameplay;

import android.os.SystemClock;

import com.funzio.pure2D.k.b;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.GameContext;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.mode.PlayerProfile;
import com.cyviro.jetpack_kong.dialog.BlinkingIconView;
import com.cyviro.jetpack_kong.dialog.CounterView;
import com.cyviro.jetpack_kong.dialog.ModeItemView;
import com.cyviro.jetpack_kong.effects.ExplosionEffects;
import com.cyviro.jetpack_kong.game.layer.items.ItemType;
import com.cyviro.jetpack_kong.gameplay.reward.OnCloseListener;
import com.cyviro.jetpack_kong.gameplay.reward.RewardLayer;

public class MainMenuPage extends BasePage implements OnCloseListener {
   private ExplosionEffects particles;
   private com.funzio.pure2D.h.f background;
   /**
    * Holds the elapsedRealtime of the last burst. h sets it one second ahead, so the first burst
    * comes at least 3000 ms after the page is shown (1000 plus the minimum 2000 threshold).
    */
   private long lastParticleSpawn;
   private RewardLayer rewardGem;
   private b storeButton;
   private CounterView coinCurrency;
   private CounterView gemCurrency;
   private ModeItemView arcadeButton;
   private ModeItemView endlessButton;
   private ModeItemView timeAttackButton;
   private ModeItemView infernoButton;
   BlinkingIconView questsButton;

   /**
    * Only a show with resumed false reaches MainScene.scheduleFirstRun; the other steps run on
    * every show.
    */
   @Override
   public final void h(boolean resumed) {
      super.h(resumed);
      this.selectFeaturedMode();
      this.lastParticleSpawn = SystemClock.elapsedRealtime() + 1000L;
      // The daily gem reward is active only when the prefs allow a claim and the tracker offers
      // more than zero gems.
      this.rewardGem.setActive(((GameContext)this.app.prefs).canClaimDailyReward() && this.app.tracker.getDailyRewardGems() > 0);
      // No animation here, so the counters jump straight to the stored totals.
      this.updateCurrencies(false);
      ((MainScene)this.scene).showNextQuest();
      this.app.getAnalyticsTracker().trackScreen("Home");
      this.app.getGameScene().loadScene("sounds/music_menu.ogg");
      if(!resumed) {
         ((MainScene)this.scene).scheduleFirstRun();
      }

   }

   /**
    * Runs once the page's layout is built. Every id string and cast below must match the layout
    * definition for the lookups to succeed.
    */
   @Override
   public final void a(com.funzio.pure2D.k.s manager) {
      super.a(manager);
      this.background = (com.funzio.pure2D.h.f)this.a("background");
      // The range is negative when the background is taller than the screen. For example, 800 -
      // 1200 gives -400, so f receives (int)(-200 * -400) = 80000 and the final b value is -400.
      float scrollRange = GameConstants.scaledHeight - this.background.m();
      com.funzio.pure2D.a.i scrollAnimator = new com.funzio.pure2D.a.i(null);
      scrollAnimator.g(2);
      scrollAnimator.f((int)(-200.0F * scrollRange));
      this.background.a(scrollAnimator);
      scrollAnimator.b(0.0F, 0.0F, 0.0F, scrollRange);
      this.particles = (ExplosionEffects)this.a("particleContainer");
      this.gemCurrency = (CounterView)this.a("currencyGem");
      this.coinCurrency = (CounterView)this.a("currencyCoin");
      this.rewardGem = (RewardLayer)this.a("rewardGem");
      // Registers this page so the reward layer can call onClose below.
      this.rewardGem.closeListener = this;
      this.arcadeButton = (ModeItemView)this.a("btnArcade");
      // Each mode button keeps a back reference to this page.
      this.arcadeButton.menu = this;
      this.endlessButton = (ModeItemView)this.a("btnEndless");
      this.endlessButton.menu = this;
      this.timeAttackButton = (ModeItemView)this.a("btnTimeAttack");
      this.timeAttackButton.menu = this;
      this.infernoButton = (ModeItemView)this.a("btnInferno");
      this.infernoButton.menu = this;
      this.storeButton = (b)this.a("btnStore");
      this.storeButton.a(new StoreButtonListener(this));
      b leaderboardsButton = (b)this.a("btnLeaderboards");
      // The leaderboards, achievements and quests buttons pass gameServiceAvailable to b, the same
      // flag that guards the games service calls elsewhere in this package.
      leaderboardsButton.b(GameConstants.gameServiceAvailable);
      leaderboardsButton.a(new LeaderboardsButtonListener(this));
      b achievementsButton = (b)this.a("btnAchievements");
      achievementsButton.b(GameConstants.gameServiceAvailable);
      achievementsButton.a(new AchievementsButtonListener(this));
      this.questsButton = (BlinkingIconView)this.a("btnQuests");
      this.questsButton.b(GameConstants.gameServiceAvailable);
      // The pulse is changed only when the games service exists and the player is not signed in; a
      // signed-in player keeps the default.
      if(GameConstants.gameServiceAvailable && !this.app.getGamesService().isSignedIn()) {
         this.questsButton.pulse.d(0);
      }

      this.questsButton.a(new QuestsButtonListener(this));
      b optionsButton = (b)this.a("btnOptions");
      optionsButton.a(new OptionsButtonListener(this));
      b friendsButton = (b)this.a("btnFriends");
      friendsButton.a(new FriendsButtonListener(this));
      b longoButton = (b)this.a("btnLongo");
      longoButton.a(new LongoGamesButtonListener(this));
   }

   /**
    * Refreshes the endless, time attack and inferno icons in that order. Each one that returns
    * true becomes the candidate, and later ones override earlier ones, so if all three return true
    * only inferno is shown. Arcade is never checked, and at most one mode dialog opens per call.
    */
   final void selectFeaturedMode() {
      PlayerProfile mode = null;
      if(this.endlessButton.refreshIcon()) {
         mode = this.endlessButton.mode;
      }

      if(this.timeAttackButton.refreshIcon()) {
         mode = this.timeAttackButton.mode;
      }

      if(this.infernoButton.refreshIcon()) {
         mode = this.infernoButton.mode;
      }

      if(mode != null) {
         ((MainScene)this.scene).showMode(mode);
      }

   }

   /**
    * Reads available coins and gems from the prefs and sets both counters, animating the change
    * only when animate is true.
    */
   public final void updateCurrencies(boolean animate) {
      if(animate) {
         this.coinCurrency.setValueAnimated(((GameContext)this.app.prefs).getAvailableCoins());
         this.gemCurrency.setValueAnimated(((GameContext)this.app.prefs).getAvailableGems());
      } else {
         this.coinCurrency.setValue(((GameContext)this.app.prefs).getAvailableCoins());
         this.gemCurrency.setValue(((GameContext)this.app.prefs).getAvailableGems());
      }

   }

   /**
    * Per-frame update. After the burst check it returns the base class result, so the particles
    * never change what the frame reports.
    */
   @Override
   public final boolean b_(int deltaTime) {
      long now = SystemClock.elapsedRealtime();
      // The threshold is redrawn every frame from 2000 to 4999 ms. A roll of 1000 gives 3000 ms,
      // and since any frame can roll low, a burst may come as soon as 2000 ms after the last one.
      if(now - this.lastParticleSpawn >= GameConstants.random.nextInt(3000) + 2000) {
         this.lastParticleSpawn = now;
         // x falls in [0, scaledWidth) and y in the upper half. Both bounds must be at least 1
         // after the int cast, or nextInt throws.
         this.particles.spawnBeamBurst(GameConstants.random.nextInt((int)GameConstants.scaledWidth), GameConstants.halfScaledHeight + GameConstants.random.nextInt((int)GameConstants.halfScaledHeight), 50, false);
      }

      return super.b_(deltaTime);
   }

   /**
    * Runs when the daily reward layer closes. Sparkles appear at the screen centre at once, with
    * the store button passed along, while the gems are granted 1200 ms later through
    * RewardPopupTask and postRewards.
    */
   @Override
   public final void onClose() {
      // The gem count is read once and given to both the sparkles and the delayed grant, so they
      // show and grant the same number.
      int gems = this.app.tracker.getDailyRewardGems();
      this.particles.spawnSparklesAt(GameConstants.halfScaledWidth, GameConstants.halfScaledHeight, ItemType.GEM, gems, this.storeButton);
      this.scene.host.handler.postDelayed(new RewardPopupTask(this, gems), 1200L);
      ((GameContext)this.app.prefs).setRewardedTime(SystemClock.elapsedRealtime());
      ((GameContext)this.app.prefs).setGemsCollected(0);
      if(GameConstants.gameServiceAvailable) {
         this.app.getGamesService().incrementAchievement(GameConstants.resources.getString(R.string.gg_event_collect_daily_gems), 1);
      }

      this.app.getGameScene().dispatch(12);
      this.app.getGameScene().dispatch(13);
   }

   /**
    * Has an empty body; QuestAddTask calls it.
    */
   protected static void emptyHook() {
   }
}
