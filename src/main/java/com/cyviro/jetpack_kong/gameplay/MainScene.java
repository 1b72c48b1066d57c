/*
 * Top-level game stage that owns each page and dialog, builds most dialogs lazily on first use,
 * and routes navigation, currency, quests, ads and social login between them. Currency changes are
 * written to the GameContext prefs, and then a task is queued to refresh the counters on the main
 * page, the play page dialogs and the store. Games service sign-in and quest completions arrive
 * through QuestListener callbacks and are handed to small tasks, which are posted to the host
 * handler or queued with queueEvent rather than run inline. QuestAddTask fills the pending quest
 * list, and showNextQuest drains it one quest per call.
 */
package com.cyviro.jetpack_kong.gameplay;

import android.util.Log;
import android.util.SparseArray;

import com.crash.report.CrashReporter;
import com.funzio.pure2D.k_2;
import com.funzio.pure2D.loaders.a.f;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.quest.Quest;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.GameContext;
import com.cyviro.jetpack_kong.JetpackKongApplication;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.activities.MainActivity;
import com.cyviro.jetpack_kong.mode.PlayerProfile;
import com.cyviro.jetpack_kong.dialog.AlertDialog;
import com.cyviro.jetpack_kong.dialog.FriendsLeaderboardDialog;
import com.cyviro.jetpack_kong.dialog.ModeUnlockedDialog;
import com.cyviro.jetpack_kong.dialog.QuestCompletedDialog;
import com.cyviro.jetpack_kong.dialog.RemoveAdsDialog;
import com.cyviro.jetpack_kong.dialog.ReviewDialog;
import com.cyviro.jetpack_kong.dialog.SavedByVideoDialog;
import com.cyviro.jetpack_kong.dialog.StoreDialog;
import com.cyviro.jetpack_kong.dialog.WorldUnlockDialog;
import com.cyviro.jetpack_kong.dialog.WorldUnlockedDialog;
import com.cyviro.jetpack_kong.effects.HiddenGemsScreen;
import com.cyviro.jetpack_kong.model.Level;
import com.cyviro.jetpack_kong.model.Theme;
import com.cyviro.pure2d.game.services.scores.ScoreBoard;
import com.cyviro.pure2d.game.games.QuestListener;
import com.cyviro.pure2d.game.stage.GameStage;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MainScene extends GameStage implements QuestListener {
   protected static final String TAG = MainScene.class.getSimpleName();
   public final JetpackKongApplication app = JetpackKongApplication.getInstance();
   public MainMenuPage mainPage;
   public GameScreen playPage;
   private LeaderboardScreen chapterPage;
   public WorldUnlockedDialog worldUnlockedPage;
   public WorldUnlockDialog rankPage;
   public QuestCompletedDialog questRewardPanel;
   public SavedByVideoDialog savedByVideoPage;
   public ReviewDialog reviewPage;
   private ModeUnlockedDialog modePanel;
   private HiddenGemsScreen rewardPanel;
   private RemoveAdsDialog infoPanel;
   private StoreDialog questPanel;
   FriendsLeaderboardDialog friendsDialog;
   public AlertDialog alertPage;
   private AdView adView;
   /**
    * True until the main page is first shown; onPageShown clears it so the sign-in and friends
    * prompt happen once per scene.
    */
   private boolean firstFrame = true;
   /**
    * Set once the quests screen has been opened automatically, so onQuestsLoaded opens it at most
    * once.
    */
   boolean questCompleted = false;
   /**
    * One instance is reused for every ad check that onGameOver posts.
    */
   public Runnable adCheckTask = new AdCheckTask(this);
   /**
    * QuestAddTask appends and showNextQuest removes from the front, so quests are shown in
    * completion order.
    */
   List<Quest> pendingQuests = new ArrayList<>();
   private Runnable questLoadTask = new QuestLoadTask(this);

   public MainScene(MainActivity activity) {
      super(activity);
      this.pageStack.setBackgroundColor(new com.funzio.pure2D.f.a_2(-6710887));
   }

   /**
    * Adds amount to the saved earned gems and compares available gems before and after. Only a
    * rise submits the new total with 6 and, when the publish permission is held, posts
    * GemsPublishTask; for example, before 7 and after 12 submits 12. The gem event is incremented
    * by amount whenever the games service exists.
    */
   void grantGems(int amount) {
      int earned = ((GameContext)this.app.prefs).getGems() + amount;
      int before = ((GameContext)this.app.prefs).getAvailableGems();
      ((GameContext)this.app.prefs).setGems(earned);
      int after = ((GameContext)this.app.prefs).getAvailableGems();
      this.queueEvent(new RefreshFlagTask(this));
      if(after > before) {
         if(GameConstants.gameServiceAvailable && this.app.getGamesService().isSignedIn()) {
            this.app.getGamesService().submitScore2(6, after);
         }

         this.app.getScoreBoard();
         if(ScoreBoard.hasPermissions(new String[]{"publish_actions"})) {
            this.host.handler.post(new GemsPublishTask(this, after));
         }
      }

      if(GameConstants.gameServiceAvailable) {
         this.app.getGamesService().incrementAchievement(GameConstants.resources.getString(R.string.gg_event_collect_gem), amount);
      }

   }

   /**
    * The quest screen opens automatically only once, only when b() of the loaded quests is above
    * zero, and only while the main page is on top. The update task is queued in every case.
    */
   void onQuestsLoaded(com.google.android.gms.games.quest.b quests) {
      if(quests.b() > 0 && !this.questCompleted && this.pageStack.getTopPage() == this.mainPage) {
         this.app.getGamesService().showQuests();
         this.questCompleted = true;
      }

      this.queueEvent(new QuestsUpdateTask(this, quests));
   }

   /**
    * Follows the grantGems flow, but writes the COINS field and pref directly, submits with 5, and
    * has no social publish step.
    */
   void grantCoins(int amount) {
      int earned = ((GameContext)this.app.prefs).getCoins() + amount;
      int before = ((GameContext)this.app.prefs).getAvailableCoins();
      GameContext game = (GameContext)this.app.prefs;
      game.coins = earned;
      game.editor.putInt("COINS", earned);
      game.commitChanges();
      int after = ((GameContext)this.app.prefs).getAvailableCoins();
      this.queueEvent(new RefreshFlagTask(this));
      if(after > before && GameConstants.gameServiceAvailable && this.app.getGamesService().isSignedIn()) {
         this.app.getGamesService().submitScore2(5, after);
      }

      if(GameConstants.gameServiceAvailable) {
         this.app.getGamesService().incrementAchievement(GameConstants.resources.getString(R.string.gg_event_collect_coin), amount);
      }

   }

   /**
    * Builds the dialog on first use and skips showPage while it is already on top, so repeated
    * requests never stack a second copy.
    */
   void showFriendsDialog() {
      if(this.friendsDialog == null) {
         this.friendsDialog = FriendsLeaderboardDialog.create();
      }

      if(this.pageStack.getTopPage() != this.friendsDialog) {
         this.showPage(this.friendsDialog);
      }

   }

   @Override
   protected final com.funzio.pure2D.f.a.a.s createTextureManager() {
      return new com.funzio.pure2D.k.v(this, this.context.getResources());
   }

   /**
    * Loads the main, play and chapter pages from layout XML, showing only the main page. It then
    * reapplies any stored ad view and starts the remote config download through the activity's
    * loader.
    */
   @Override
   protected final void loadPages() {
      this.mainPage = (MainMenuPage)this.pageManager.load(R.xml.pui_page_main);
      this.showPage(this.mainPage);
      this.playPage = (GameScreen)this.pageManager.load(R.xml.pui_page_play);
      this.chapterPage = (LeaderboardScreen)this.pageManager.load(R.xml.pui_chapters);
      // An ad view handed over before this point is applied again through setAdView.
      if(this.adView != null) {
         this.setAdView(this.adView);
      }

      MainActivity activity = (MainActivity)this.host;
      activity.configLoader = new com.funzio.pure2D.loaders.a.j(GameConstants.configUrl, (byte)0);
      f[] tasks = new f[]{activity.configLoader};
      com.funzio.pure2D.loaders.a_2 loader = new com.funzio.pure2D.loaders.a_2<>();
      loader.a = activity;

      for(int i = 0; i <= 0; ++i) {
         f task = tasks[0];
         if(task instanceof com.funzio.pure2D.loaders.a.h) {
            ((com.funzio.pure2D.loaders.a.h)task).a(activity);
            ((com.funzio.pure2D.loaders.a.h)task).d().size();
         }
      }

      loader.a(tasks);
   }

   /**
    * Besides the base refresh, sets the main page counters without animation and rechecks featured
    * modes. The chapter page's points, rank and list are refreshed only while a current mode is
    * set.
    */
   @Override
   public final void refreshPages() {
      super.refreshPages();
      MainMenuPage page = this.mainPage;
      page.updateCurrencies(false);
      page.selectFeaturedMode();
      LeaderboardScreen chapters = this.chapterPage;
      if(chapters.app.currentMode != null) {
         chapters.showPoints();
         chapters.showRank();
         chapters.list.refresh();
      }

   }

   /**
    * Does nothing while the play page is on top. Otherwise it pops back to the main page unless
    * the chapter page is on top, so the play page always sits above either the chapter list or the
    * main page.
    */
   public final void showPlay(Level level) {
      if(this.pageStack.getTopPage() != this.playPage) {
         if(this.pageStack.getTopPage() != this.chapterPage) {
            this.pageStack.popTo(this.mainPage);
         }

         GameScreen screen = this.playPage;
         // The current mode becomes the screen's profile, and skipShow and level are set before
         // showPage. The branch below then adjusts them.
         PlayerProfile profile = screen.profile = this.app.currentMode;
         screen.skipShow = true;
         screen.level = null;
         this.showPage(this.playPage);
         // A given level is started directly, and skipShow ends up false. With no level, the
         // profile's theme begins a new run, so currentMode must not be null.
         if(level != null) {
            screen.setLevel(level);
            screen.skipShow = false;
         } else {
            screen.level = null;
            screen.applyLevel(profile.getTheme());
            screen.resetLevel();
         }

         this.app.getGameScene().dispatch(14);
      }
   }

   /**
    * Grants the gems through postRewards and queues AdShowTask for an animated refresh. With the
    * games service, it also increments the gg_event_buy_gems event by amount.
    */
   public final void addGems(int amount) {
      this.postRewards(amount, 0);
      this.queueEvent(new AdShowTask(this));
      if(GameConstants.gameServiceAvailable) {
         this.app.getGamesService().incrementAchievement(GameConstants.resources.getString(R.string.gg_event_buy_gems), amount);
      }

   }

   /**
    * Returns false and opens the store when available gems are below amount. Otherwise it adds
    * amount to the saved gems spent, refreshes the counters with animation and returns true. For
    * example, with 5 available a cost of 8 fails, while a cost of exactly 5 succeeds.
    */
   public final boolean spendGems(int amount) {
      if(((GameContext)this.app.prefs).getAvailableGems() < amount) {
         this.showQuestPanel();
         return false;
      } else {
         GameContext game = (GameContext)this.app.prefs;
         int spent = game.gemsSpent = game.getGemsSpent() + amount;
         game.editor.putInt("GEMS_SPENT", spent);
         game.commitChanges();
         this.refreshCurrency(true);
         return true;
      }
   }

   /**
    * The grant is deferred to the host handler through RewardTask, which skips a zero gems or
    * coins value.
    */
   public final void postRewards(int gems, int coins) {
      this.host.handler.post(new RewardTask(this, gems, coins));
   }

   /**
    * playPage must already be loaded, since its dialogs are used without a null check, while the
    * store dialog is skipped if it was never created. The animate flag also goes to both dialogs'
    * setCurrencyVisible.
    */
   void refreshCurrency(boolean animate) {
      this.mainPage.updateCurrencies(animate);
      GameScreen screen = this.playPage;
      screen.gameOverDialog.setCurrencyVisible(animate);
      screen.levelClearDialog.setCurrencyVisible(animate);
      if(this.questPanel != null) {
         this.questPanel.refreshGems(animate);
      }

   }

   /**
    * Builds the store dialog on first use and calls showPage on every call, with no check for it
    * already being on top.
    */
   public final void showQuestPanel() {
      if(this.questPanel == null) {
         this.questPanel = StoreDialog.create();
      }

      this.showPage(this.questPanel);
   }

   /**
    * setCurrentMode(0) runs on every call, but the pop and show happen only when the chapter page
    * is not already on top.
    */
   public final void showChapters(int rank) {
      this.app.setCurrentMode(0);
      if(this.pageStack.getTopPage() != this.chapterPage) {
         this.pageStack.popTo(this.mainPage);
         this.chapterPage.rank = rank;
         this.showPage(this.chapterPage);
      }

   }

   /**
    * Reuses one dialog. The message is rewritten from the mode's title only once txtMessage
    * exists.
    */
   public final void showMode(PlayerProfile mode) {
      if(this.modePanel == null) {
         this.modePanel = ModeUnlockedDialog.create();
      }

      ModeUnlockedDialog dialog = this.modePanel;
      dialog.unlockedMode = mode;
      if(dialog.txtMessage != null) {
         dialog.txtMessage.b(GameConstants.resources.getString(R.string.mode_unlocked, dialog.unlockedMode.getTitle()));
      }

      this.showPage(this.modePanel);
   }

   /**
    * Sets the theme, restarts the screen with time, then pushes it straight onto the page stack
    * rather than going through showPage.
    */
   public final void showReward(Theme theme, long time) {
      if(this.rewardPanel == null) {
         this.rewardPanel = HiddenGemsScreen.create();
         this.rewardPanel.scene = this;
      }

      this.rewardPanel.setLevel(theme);
      this.rewardPanel.restart(time);
      ((MainScene)this.mainPage.scene).pageStack.push(this.rewardPanel);
   }

   /**
    * The end of a run (game over, level clear) is the between-run ad break: adCheckTask picks a
    * video or an interstitial. There is none once ads are removed.
    */
   public final void onGameOver() {
      if(!(GameConstants.debugRemoveAds || ((GameContext)this.app.prefs).isAdsPurchased())) {
         this.host.handler.post(this.adCheckTask);
      }
   }

   /**
    * Shows the remove-ads dialog only when ads are not removed and the ad service exists and
    * reports isLoaded.
    */
   public final void showAdPanel() {
      if(!(GameConstants.debugRemoveAds || ((GameContext)this.app.prefs).isAdsPurchased()) && this.app.getAdService() != null && this.app.getAdService().isLoaded()) {
         if(this.infoPanel == null) {
            this.infoPanel = RemoveAdsDialog.obtain();
         }

         this.showPage(this.infoPanel);
      }

   }

   /**
    * Posts the quest load task only when the games service exists. The main page's first show and
    * onSignedIn both call it, so it can run more than once.
    */
   public final void scheduleFirstRun() {
      if(GameConstants.gameServiceAvailable) {
         this.host.handler.post(this.questLoadTask);
      }

   }

   @Override
   public void onSurfaceCreated(GL10 gl, EGLConfig config) {
      super.onSurfaceCreated(gl, config);
      // Values are recorded for crash reports only while debugIgnoreCrashes is false.
      if(!GameConstants.debugIgnoreCrashes) {
         CrashReporter.setValue("GL_EXTENSIONS", k_2.b);
         CrashReporter.setValue("GL_MAX_TEXTURE_SIZE", k_2.h);
         CrashReporter.setValue("GL_NPOT_TEXTURE_SUPPORTED", k_2.c);
      }

   }

   /**
    * Acts only on the first show of the main page. With the games service, it registers for quest
    * events and connects if not signed in. Without it, it prompts the friends login when the
    * launch count is divisible by 5, for example 5 or 10.
    */
   @Override
   public final void onPageShown(com.funzio.pure2D.k.k page) {
      super.onPageShown(page);
      if(page == this.mainPage && this.firstFrame) {
         this.firstFrame = false;
         if(GameConstants.gameServiceAvailable) {
            if(!this.app.getGamesService().isSignedIn()) {
               this.app.getGamesService().setQuestListener(this);
               this.app.getGamesService().connect();
            }
         } else if(((GameContext)this.app.prefs).getLaunchCount() % 5L == 0L) {
            this.requestFriendsLogin(true);
         }
      }

   }

   @Override
   public final void setAdView(AdView view) {
      super.setAdView(view);
      this.adView = view;
   }

   /**
    * Loads quests, then requests leaderboard scores for each mode, giving each result to a
    * ScoreLoadedCallback bound to that profile and skipping a null result. It then repeats the
    * every-fifth-launch friends prompt.
    */
   @Override
   public final void onSignedIn() {
      this.scheduleFirstRun();
      SparseArray<PlayerProfile> profiles = this.app.modes;
      int count = profiles.size();

      for(int i = 0; i < count; ++i) {
         PlayerProfile profile = profiles.get(profiles.keyAt(i));
         com.google.android.gms.common.api.n<com.google.android.gms.games.a.g> result = this.app.getGamesService().loadLeaderboardScores(profile.getLeaderboardId());
         if(result != null) {
            result.a(new ScoreLoadedCallback(this, profile));
         }
      }

      if(((GameContext)this.app.prefs).getLaunchCount() % 5L == 0L) {
         this.requestFriendsLogin(true);
      }

   }

   @Override
   public final void onSignInFailed() {
      Log.e(TAG, "onGSDisconnected()");
   }

   /**
    * Queues the quest for display, then increments the saved counter under MISC_HIGH_SCORE_QUEST
    * and submits it with 7. For example, a stored 2 becomes 3, and 3 is submitted.
    */
   @Override
   public final void onQuestCompleted(Quest quest) {
      this.queueEvent(new QuestAddTask(this, quest));
      GameContext game = (GameContext)this.app.prefs;
      int count = game.preferences.getInt(String.format("MISC_HIGH_SCORE_%s", "QUEST"), 0) + 1;
      new StringBuilder("incMiscHighScore(): ").append("QUEST").append(" = ").append(count);
      game.editor.putInt(String.format("MISC_HIGH_SCORE_%s", "QUEST"), count);
      game.commitChanges();
      this.app.getGamesService().submitScore2(7, count);
      this.app.getGamesService().loadLeaderboardScores(7);
   }

   /**
    * Shows the oldest pending quest and returns true only when one was shown.
    */
   public final boolean showNextQuest() {
      if(this.pendingQuests.size() != 0) {
         Quest quest = this.pendingQuests.remove(0);
         if(this.questRewardPanel == null) {
            this.questRewardPanel = QuestCompletedDialog.create();
         }

         this.questRewardPanel.setQuest(quest);
         this.showPage(this.questRewardPanel);
         return true;
      } else {
         return false;
      }
   }

   /**
    * Returns true in all cases; the gems are granted later on the handler.
    */
   public final boolean rewardForVideo(int gems) {
      this.postRewards(gems, 0);
      this.app.getGameScene().dispatch(13);
      return true;
   }

   /**
    * With checkLogin true, it proceeds only for a player already logged in to the score board;
    * false skips that check. If user_friends is held, the friends dialog opens through a queued
    * task; otherwise a login starts, and FacebookLoginListener opens the dialog on success.
    */
   public final void requestFriendsLogin(boolean checkLogin) {
      if(!checkLogin || ScoreBoard.isLoggedIn(this.app)) {
         this.app.getScoreBoard();
         if(ScoreBoard.hasPermissions(new String[]{"user_friends"})) {
            this.queueEvent(new OverlayOpenTask(this));
         } else {
            this.app.getScoreBoard().login(new FacebookLoginListener(this));
         }
      }

   }
}
