/*
 * Runs one play session. The touch handler a(MotionEvent) records the pointer count and x under
 * pointerLock, and the frame update a_ turns them into kong's thrust. The frame update also tracks
 * distance, checks for a level clear or the no-level milestone, times invincibility and scrolls
 * every layer by kong's height. Every state change goes through setState, which picks kong's
 * animation and the pause button's visibility. Pausing and resuming shift the countdown's start
 * and add paused time to pausedDuration, so neither timer counts the pause; delayed steps such as
 * the result pages run as small posted runnables. a(layout) must run first, then setLevel, which
 * resets the run.
 */
package com.cyviro.jetpack_kong.gameplay;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.funzio.pure2D.a.z;
import com.funzio.pure2D.f.a_2;
import com.funzio.pure2D.j.d;
import com.funzio.pure2D.k.b;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.GameContext;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.scene.SpriteScene;
import com.cyviro.jetpack_kong.dialog.PowerMeterWidget;
import com.cyviro.jetpack_kong.dialog.GameOverDialog;
import com.cyviro.jetpack_kong.dialog.LevelClearDialog;
import com.cyviro.jetpack_kong.dialog.LevelIntroDialog;
import com.cyviro.jetpack_kong.dialog.ProgressItemView;
import com.cyviro.jetpack_kong.dialog.ResultScreen;
import com.cyviro.jetpack_kong.dialog.ResumeDialog;
import com.cyviro.jetpack_kong.dialog.SaveKongDialog;
import com.cyviro.jetpack_kong.dialog.TutorialDialog;
import com.cyviro.jetpack_kong.effects.BackgroundLayer;
import com.cyviro.jetpack_kong.effects.ExplosionEffects;
import com.cyviro.jetpack_kong.effects.GameScene;
import com.cyviro.jetpack_kong.effects.GameView;
import com.cyviro.jetpack_kong.effects.ItemState;
import com.cyviro.jetpack_kong.effects.Kong;
import com.cyviro.jetpack_kong.effects.KongAnimation;
import com.cyviro.jetpack_kong.effects.KongListener;
import com.cyviro.jetpack_kong.effects.MeterLayer;
import com.cyviro.jetpack_kong.effects.WeatherLayer;
import com.cyviro.jetpack_kong.effects.WeatherParticles;
import com.cyviro.jetpack_kong.layer.building.BuildingLayer;
import com.cyviro.jetpack_kong.game.layer.items.GridLayer;
import com.cyviro.jetpack_kong.hazard.HazardInstance;
import com.cyviro.jetpack_kong.hazard.HazardLayer;
import com.cyviro.jetpack_kong.gameplay.reward.CountdownText;
import com.cyviro.jetpack_kong.gameplay.reward.OnCountdownEndListener;
import com.cyviro.jetpack_kong.model.Level;
import com.cyviro.jetpack_kong.model.Theme;
import com.cyviro.jetpack_kong.mode.PlayerProfile;

import java.util.Random;

public class GameScreen extends BaseScreen implements KongListener, OnCountdownEndListener {
   /**
    * Passed to a by pauseGame when no save is on offer; resume passes null in its place.
    */
   private static final a_2 overlayColor = new a_2(-10066330);
   private BackgroundLayer backgroundLayer;
   public BuildingLayer buildingList;
   CountdownText timerText;
   /**
    * Guards pointerCount and touchX, which the touch handler writes and the frame update reads.
    */
   private Object pointerLock;
   /**
    * Pointers still down after the last unhandled touch event; zeroed on resume and whenever a
    * touch is handled by super.
    */
   private int pointerCount;
   /**
    * x of a pointer still down; compared with halfScaledWidth to choose thrust 2 (right half) or
    * 1.
    */
   private float touchX;
   b pauseButton;
   private HazardLayer hazardLayer;
   private GridLayer gridLayer;
   private MeterLayer miscLayer;
   private GameScene kongLayer;
   private WeatherParticles weatherLayer;
   /**
    * Taken from kongLayer.hud in a(layout); this screen is set as its listener there.
    */
   public WeatherLayer kong;
   private d meterText;
   private ProgressItemView coinView;
   public ExplosionEffects particleLayer;
   private Random random;
   public boolean updatable;
   /**
    * Only used on runs without a level: it makes the milestone celebration fire once per run, and
    * resetLevel clears it.
    */
   private boolean milestoneReached;
   public ItemState state;
   /**
    * Non-null means pauseGame offers a save (the SaveKongDialog) instead of the plain overlay;
    * resume into STARTED and resetLevel clear it.
    */
   public HazardInstance savedState;
   public PlayerProfile profile;
   public Level level;
   public int gemCount;
   /**
    * Meters in design units, taken from kong.maxY; always set through setDistance so the label
    * stays in step.
    */
   public float distance;
   int score;
   /**
    * Used as the price of a save in the save dialog; resetLevel takes it from config.gemsPerSave,
    * or 2 without a config.
    */
   public int startLives;
   /**
    * Set by MainScene for a new mode run; the next restart then skips the ad panel once.
    */
   public boolean skipShow;
   private long pausedAt;
   /**
    * Holds the time spent paused since invincibility last started. It is added to invincibleStart
    * so that time spent paused does not use up invincibility. activateInvincibility sets it back to
    * 0 because it restarts the clock.
    */
   private long pausedDuration;
   /**
    * Points toward the next 50-point invincibility bonus; addScore keeps the remainder.
    */
   private int bonusProgress;
   // 0 = off, 1 = about to run out, 2 = active
   private int invincibleState;
   /**
    * elapsedRealtime when invincibility last began; it is read together with pausedDuration and
    * invincibleDuration.
    */
   private long invincibleStart;
   private long invincibleDuration;
   ResumeDialog pauseScreen;
   /**
    * Both tasks are built once in the constructor and reused each time they are posted.
    */
   private Runnable autoPauseTask;
   private Runnable startTask;
   GameOverDialog gameOverDialog;
   LevelClearDialog levelClearDialog;
   private TutorialDialog boostMenu;
   private SaveKongDialog continueScreen;
   public Theme levelData;
   private GameView frameClock;
   LevelIntroDialog levelSummary;

   /**
    * Only sets defaults. Layers, kong and dialogs stay null until a(layout) binds them, so nothing
    * that touches them may run before it.
    */
   public GameScreen() {
      this.pointerLock = new Object();
      this.random = new Random();
      this.state = ItemState.PENDING;
      this.invincibleState = 0;
      this.bonusProgress = 0;
      this.startLives = 0;
      this.autoPauseTask = new AutoPauseRunnable(this);
      this.startTask = new StartRunnable(this);
      this.frameClock = new GameView();
   }

   /**
    * Reached through ShowContinueRunnable 1500 ms after endGame; the scene must be a MainScene.
    * The run's gems and score are posted after the result is shown.
    */
   void showGameOver(int meters, boolean timeUp) {
      this.gameOverDialog.showResult(this.level, meters, timeUp);
      this.showResult(this.gameOverDialog);
      ((MainScene)this.scene).postRewards(this.gemCount, this.score);
      ((MainScene)this.scene).onGameOver();
   }

   /**
    * recordLevelResult returns the star count, and the bursts are (stars - 1) * 2: 1 star gives
    * none, 3 stars give 4, and fewer than 1 star also gives none.
    */
   void showLevelClear() {
      this.setState(ItemState.CELEBRATED);
      int stars = this.levelClearDialog.recordLevelResult(this.level, Math.round(this.distance), this.score);
      this.showResult(this.levelClearDialog);
      this.spawnParticles((stars - 1) * 2);
      ((MainScene)this.scene).postRewards(this.gemCount, this.score);
   }

   /**
    * Binds the result to the play page: the run's own dialogs go, and a completed quest shown since
    * the run ended comes back over the result, to be claimed.
    */
   private void showResult(ResultScreen result) {
      MainScene mainScene = (MainScene)this.scene;
      // The quest panel counts as shown when its lookup in the page stack is not negative; this is
      // checked before the stack is popped back to this page.
      boolean questShown = mainScene.pageStack.c(mainScene.questRewardPanel) >= 0;
      mainScene.pageStack.popTo(this);
      mainScene.showPage(result);
      if(questShown) {
         mainScene.showPage(mainScene.questRewardPanel);
      }
   }

   /**
    * Runs through StartTimerRunnable on the first touch-down while PENDING; when timerText.s_2
    * holds, the countdown restarts with now as its start.
    */
   void startFromTouch() {
      this.setState(ItemState.STARTED);
      if(this.timerText.s_2) {
         CountdownText timer = this.timerText;
         timer.resetCountdown();
         timer.startTime = SystemClock.elapsedRealtime();
         timer.running = true;
      }
   }

   @Override
   public final void h(boolean active) {
      super.h(active);
      if(!active) {
         if(this.level != null) {
            this.levelSummary.close();
            this.scene.a(new ShowMenuRunnable(this), 500);
         }
      }

      if((GameConstants.debugRemoveAds || ((GameContext)this.app.prefs).isAdsPurchased()) && !this.app.getGamesService().isSignedIn()) {
         this.pauseButton.b(100.0F * GameConstants.scale);
      } else {
         this.pauseButton.b(10.0F * GameConstants.scale);
      }

      this.app.getAnalyticsTracker().trackScreen(this.profile.getDisplayName(this.level));
      this.timerText.b(this.profile.isTimeAttack());
   }

   @Override
   public final void a(com.funzio.pure2D.k.s layout) {
      super.a(layout);
      this.backgroundLayer = (BackgroundLayer)this.a("backgrounds");
      this.backgroundLayer.levelInfo = this;
      this.buildingList = (BuildingLayer)this.a("buildingList");
      this.buildingList.setScene(this);
      this.hazardLayer = (HazardLayer)this.a("hazardList");
      this.hazardLayer.setScene(this);
      this.gridLayer = (GridLayer)this.a("grid");
      this.gridLayer.slotsPerRow = GameConstants.rowCount;
      this.gridLayer.setScene(this);
      this.miscLayer = (MeterLayer)this.a("miscContainer");
      this.miscLayer.setSprite(this);
      this.kongLayer = (GameScene)this.a("kongContainer");
      this.kongLayer.setSprite(this);
      this.kong = this.kongLayer.hud;
      this.kong.listener = this;
      this.particleLayer = (ExplosionEffects)this.a("particleContainer");
      this.particleLayer.stage = this;
      this.weatherLayer = (WeatherParticles)this.a("weatherContainer");
      this.weatherLayer.stage = this;
      this.meterText = (d)this.a("txtMeter");
      this.coinView = (ProgressItemView)this.a("currencyCoin");
      this.pauseButton = (b)this.a("btnPause");
      this.pauseButton.a(new PauseButtonListener(this));
      this.timerText = (CountdownText)this.a("txtTimer");
      // When the countdown ends, onCountdownEnd is called, which ends the run as time-up.
      this.timerText.endListener = this;
      this.gameOverDialog = GameOverDialog.createGameOver();
      this.gameOverDialog.setBonus(this);
      this.levelClearDialog = LevelClearDialog.obtain();
      this.levelClearDialog.setBonus(this);
      this.levelSummary = LevelIntroDialog.obtain();
      this.continueScreen = SaveKongDialog.create();
      this.continueScreen.gameScreen = this;
      this.boostMenu = TutorialDialog.create();
      this.boostMenu.setBonus(this);
      this.pauseScreen = ResumeDialog.obtain();
      this.pauseScreen.setBonus(this);
   }

   /**
    * setLevel calls this only when the chapter theme changes, so layers and music are not reloaded
    * between levels of one theme.
    */
   final void applyLevel(Theme theme) {
      this.levelData = theme;
      this.backgroundLayer.setTheme(theme);
      this.buildingList.setLevelInfo(theme);
      this.miscLayer.setLevel(theme);
      this.app.getGameScene().loadScene(theme.musicPath);
      this.hazardLayer.setLevelInfo(theme);
      this.gridLayer.setLevelInfo(theme);
      this.kongLayer.setLevel(theme);
      this.weatherLayer.setWeather(theme.variant);
   }

   @Override
   protected final void a_(int deltaTime) {
      super.a_(deltaTime);
      if(this.kong != null) {
         if(this.state.isStarted()) {
            // One lock so pointerCount and touchX are read as the pair the touch handler wrote.
            Object lock = this.pointerLock;
            synchronized(lock) {
               // thrust from the pointers: 3 for two or more, 2 or 1 by the touch position, 0 for none
               int thrust;
               if(this.pointerCount >= 2) {
                  thrust = 3;
                  if(this.boostMenu.isActive()) {
                     this.boostMenu.onGesture(thrust, 3);
                  }
               } else if(this.pointerCount == 1) {
                  if(this.touchX >= GameConstants.halfScaledWidth) {
                     thrust = 2;
                     if(this.boostMenu.isActive()) {
                        this.boostMenu.onGesture(1, 3);
                     }
                  } else {
                     thrust = 1;
                     if(this.boostMenu.isActive()) {
                        this.boostMenu.onGesture(0, 3);
                     }
                  }
               } else {
                  thrust = 0;
                  if(this.boostMenu.isActive()) {
                     this.boostMenu.onGesture(2, 1);
                  }
               }

               this.kong.setThrust(thrust);
            }
         }

         // Distance keeps updating while CLEARED, so the meter still counts during the slow fall;
         // the clear checks run only while STARTED.
         if(this.state.isStarted() || this.state.isCleared()) {
            // maxY less the unit175 offset, converted to design units.
            float meters = GameConstants.toDesignUnits(this.kong.maxY - GameConstants.unit175);
            if(meters != this.distance) {
               this.setDistance(meters);
               if(this.state.isStarted()) {
                  if(this.level != null) {
                     // This fires once, because CLEARED stops the isStarted branch. It starts 3
                     // bursts and posts CelebrateRunnable for 3000 ms later.
                     if(this.distance >= this.level.meters) {
                        this.setState(ItemState.CLEARED);
                        this.app.getGameScene().dispatch(9);
                        this.spawnParticles(3);
                        this.app.getGameScene().dispatch(13);
                        this.x.a(new CelebrateRunnable(this), 3000);
                     }
                  } else if(!this.milestoneReached && this.distance > this.miscLayer.targetDistance) {
                     this.milestoneReached = true;
                     this.spawnParticles(3);
                     this.app.getGameScene().dispatch(13);
                  }
               }
            }
         }

         if(this.invincibleState != 0) {
            if(this.invincibleState != 1) {
               // pausedDuration moves the start later, so time spent paused is not counted.
               long start = this.invincibleStart + this.pausedDuration;
               long elapsed = SystemClock.elapsedRealtime() - start;
               boolean endingSoon;
               // Under 1000 ms left moves state 2 to 1 and the shield to level 1. For example, a
               // duration of 2000 with 1200 elapsed leaves 800, so it warns.
               if(this.invincibleDuration - elapsed < 1000L) {
                  endingSoon = true;
               } else {
                  endingSoon = false;
               }

               if(endingSoon) {
                  this.invincibleState = 1;
                  this.kong.setShieldLevel(1);
               }
            }

            // This runs in both states 1 and 2; on expiry the shield is cleared and the saved
            // music is restored.
            if(!this.isInvincibleNow()) {
               this.stopInvincibility();
            }
         }

         float kongY = this.kong.f();
         float scroll;
         // Scroll is kong's y plus negativeUnit175, never below 0, and it is 0 while kong is on
         // the ground.
         if(this.kong.onGround) {
            scroll = 0.0F;
         } else {
            scroll = Math.max(0.0F, kongY + GameConstants.negativeUnit175);
         }

         BackgroundLayer background = this.backgroundLayer;
         // Parallax factors are 1/30 for the background, 0.1 for the midground, 1 for the play
         // layers and 1.2 for the weather. For example, a scroll of 300 moves the background by 10
         // and the weather by 360.
         background.backgroundImage.b(-scroll / 30.0F);
         background.midgroundLayer.g(0.0F, scroll * 0.1F);
         this.buildingList.g(0.0F, scroll);
         this.hazardLayer.g(0.0F, scroll);
         this.gridLayer.g(0.0F, scroll);
         this.miscLayer.scrollLeft(scroll);
         this.kongLayer.scrollLeft(scroll);
         this.particleLayer.b(-scroll);
         WeatherParticles weather = this.weatherLayer;
         weather.b(-scroll * 1.2F);
      }
   }

   public final void setLevel(Level level) {
      // The theme is compared with the previous level's chapter theme; on the first call level is
      // null, so the theme is always applied.
      if(this.level == null || this.level.chapter.getTheme() != level.chapter.getTheme()) {
         Theme theme = level.chapter.getTheme();
         this.applyLevel(theme);
      }

      this.level = level;
      // Hazards load only on first use; dynamic levels take the profile seed, which the previous
      // resetLevel chose.
      if(level.hazards == null) {
         level.load();
      }

      if(level.dynamic) {
         level.setSeed(this.profile.getSeed());
      }

      // This must come after level is assigned, because the layers regenerate from this.level.
      this.resetLevel();
      this.levelSummary.level = level;
      if(level != null) {
         this.levelSummary.chapterLabel.b(level.chapter.title);
         Object[] args = new Object[]{Integer.valueOf(level.number)};
         StringBuilder title = new StringBuilder(GameConstants.resources.getString(R.string.level, args));
         String mark;
         // Bonus levels get '*' appended to the title.
         if(level.isBonus()) {
            mark = "*";
         } else {
            mark = "";
         }

         this.levelSummary.labelText.b(title.append(mark).toString());
         this.levelSummary.numberLabel.b(GameConstants.resources.getString(R.string.m, new Object[]{Float.valueOf(level.meters)}));
      }

      // Tutorial levels open the tutorial dialog instead of the intro dialog.
      if(level.isTutorial()) {
         this.scene.showPage(this.boostMenu);
      } else {
         this.scene.showPage(this.levelSummary);
      }
   }

   /**
    * Plays kong's animation for the new state, sets the pause button, then stores the state. Both
    * exits store newState.
    */
   private void setState(ItemState newState) {
      boolean hidden = false;
      if(newState == ItemState.STARTED) {
         this.kong.setState(KongAnimation.PLAYING);
      } else if(newState == ItemState.ENDED) {
         // Ending or celebrating during invincibility stops it first, so the shield and music are
         // reset.
         if(this.isInvincibleNow()) {
            this.stopInvincibility();
         }

         // A time-up end only cuts thrust; any other end plays the hard hit with savedState.
         if(!this.timerText.finished) {
            this.kong.changeState(KongAnimation.HIT_HARD, this.savedState);
         } else {
            this.kong.setThrust(0);
         }
      } else if(newState == ItemState.PENDING) {
         this.kong.setState(KongAnimation.IDLE);
      } else if(newState == ItemState.PAUSED) {
         if(this.savedState != null) {
            this.kong.changeState(KongAnimation.HIT, this.savedState);
         }
      } else if(newState == ItemState.CLEARED) {
         this.kong.setState(KongAnimation.SLOW_FALL);
      } else if(newState == ItemState.CELEBRATED && this.isInvincibleNow()) {
         this.stopInvincibility();
      }

      // the pause button shows only while running, and never on tutorial levels
      b button = this.pauseButton;
      boolean visible = hidden;
      if(newState.isStarted()) {
         if(this.level != null) {
            visible = hidden;
            // Tutorial runs return early with the button hidden, even while started.
            if(this.level.isTutorial()) {
               button.b(visible);
               this.state = newState;
               return;
            }
         }

         visible = true;
      }

      button.b(visible);
      this.state = newState;
   }

   /**
    * Pause-button click: passes autoPauseTask to a. That task pauses and shows the pause dialog
    * unless the game is already paused.
    */
   public final void onPauseRequest() {
      this.a(this.autoPauseTask);
   }

   /**
    * Acts only while STARTED. pausedAt is kept so resume can add the paused span to
    * pausedDuration.
    */
   public final void pauseGame() {
      if(this.state.isStarted()) {
         this.pausedAt = SystemClock.elapsedRealtime();
         this.setState(ItemState.PAUSED);
         if(this.timerText.s_2) {
            CountdownText timer = this.timerText;
            // The elapsed time is saved so resume can set startTime to now minus it. For example,
            // a start at 10000 and a pause at 25000 store 15000; resuming at 40000 gives a
            // startTime of 25000.
            long elapsed = SystemClock.elapsedRealtime() - timer.startTime;
            timer.pausedElapsed = elapsed;
            timer.running = false;
         }

         if(this.savedState != null) {
            String progress;
            // Levels show 'distance / target'; runs without a level show the distance alone.
            if(this.level != null) {
               progress = Math.round(this.distance) + " / " + GameConstants.resources.getString(R.string.m, new Object[]{Float.valueOf(this.level.meters)});
            } else {
               progress = GameConstants.resources.getString(R.string.m, new Object[]{Float.valueOf(this.distance)});
            }

            SaveKongDialog dialog = this.continueScreen;
            int lives = this.startLives;
            dialog.price = lives;
            dialog.gemCounter.setValue(lives);
            SaveKongDialog saveDialog = this.continueScreen;
            String message = GameConstants.resources.getString(R.string.save_and_continue, new Object[]{progress});
            saveDialog.messageText.b(message);
            this.scene.showPage(this.continueScreen);
         } else {
            this.a(overlayColor);
         }

         this.a_(false);
         this.app.getGameScene().dispatch(11);
      }
   }

   public final void resume(ItemState nextState) {
      // A null state means STARTED; StartRunnable relies on this.
      ItemState target = nextState;
      if(nextState == null) {
         target = ItemState.STARTED;
      }

      if(this.state.isPaused()) {
         // Paused at 5000 and resumed at 8000 adds 3000, so invincibility ends 3000 ms later in
         // real time.
         this.pausedDuration += SystemClock.elapsedRealtime() - this.pausedAt;
         if(this.timerText.s_2) {
            CountdownText timer = this.timerText;
            long start = SystemClock.elapsedRealtime() - timer.pausedElapsed;
            timer.startTime = start;
            timer.running = true;
         }

         this.a((a_2)null);
         // endGame acts here because state is PAUSED, not ENDED; the ended path leaves savedState
         // set for setState's hard-hit animation.
         if(target.isEnded()) {
            this.endGame(false);
         } else {
            this.savedState = null;
            this.setState(target);
         }

         this.a_(true);
         // Pointers are zeroed so a touch held through the pause gives no thrust until the next
         // touch event.
         Object lock = this.pointerLock;
         synchronized(lock) {
            this.pointerCount = 0;
         }

         this.app.getGameScene().dispatch(11);
      }

   }

   /**
    * Hands startTask, which resumes into STARTED, to the scene together with delay.
    */
   public final void startLater(int delay) {
      this.scene.a(this.startTask, delay);
   }

   public final void endGame(boolean timeUp) {
      // Runs once per run. It is skipped when already ENDED or when the page is off the scene.
      if(this.state != ItemState.ENDED && this.x != null) {
         this.setState(ItemState.ENDED);
         if(this.timerText.s_2) {
            this.timerText.running = false;
         }

         // Only ends that are not time-up count a fail event (level or mode) and dispatch 15.
         // Either way the result shows 1500 ms later.
         if(!timeUp) {
            if(GameConstants.gameServiceAvailable) {
               if(this.level == null) {
                  String event = GameConstants.resources.getString(R.string.gg_event_mode_fail);
                  this.app.getGamesService().incrementAchievement(event, 1);
               } else {
                  String event = GameConstants.resources.getString(R.string.gg_event_level_fail);
                  this.app.getGamesService().incrementAchievement(event, 1);
               }
            }

            this.app.getGameScene().dispatch(15);
         }

         this.x.a(new ShowContinueRunnable(this, timeUp), 1500);
      }
   }

   /**
    * Returns the screen to PENDING for a fresh run of this.level. With a null level,
    * profile.getGenerator() stands in where the grid and background need a level. Score, distance,
    * pause timing and invincibility all restart from zero.
    */
   public final void resetLevel() {
      this.a_(true);
      this.setDistance(0.0F);
      this.gemCount = 0;
      this.setScore(0);
      this.milestoneReached = false;
      this.savedState = null;
      com.cyviro.jetpack_kong.Theme settings = this.app.tracker;
      int lives;
      // Without a config the save price falls back to 2.
      if(settings.config == null) {
         lives = 2;
      } else {
         lives = settings.config.gemsPerSave;
      }

      this.startLives = lives;
      this.pausedAt = 0L;
      this.pausedDuration = 0L;
      this.invincibleState = 0;
      this.invincibleStart = 0L;
      this.bonusProgress = 0;
      HazardLayer hazards = this.hazardLayer;
      Level current = this.level;
      hazards.regenerate(current);
      GridLayer grid = this.gridLayer;
      Level gridLevel;
      if(this.level != null) {
         gridLevel = this.level;
      } else {
         gridLevel = this.profile.getGenerator();
      }

      grid.regenerate(gridLevel);
      this.buildingList.regenerate(this.level);
      this.miscLayer.reset();
      this.kongLayer.reset();
      this.backgroundLayer.setLevel(this.level != null ? this.level : this.profile.getGenerator());
      this.setState(ItemState.PENDING);
      if(this.timerText.s_2) {
         CountdownText timer = this.timerText;
         // 30 second countdown
         timer.durationMs = 30000;
         timer.resetCountdown();
      }

      // The seed chosen here is used by the next setLevel on a dynamic level, not by this run.
      this.profile.setSeed((long)this.random.nextInt());
      if(this.level == null) {
         // Without a level the target is the high score, with a minimum of 100; a high score of 40
         // gives 100.
         this.miscLayer.setTargetDistance(Math.max(this.profile.getHighScore(), 100));
      } else {
         this.miscLayer.setTargetDistance(this.level.meters);
      }
   }

   /**
    * Returns the new total. Each time bonusProgress reaches 50, 50 is taken off and 2000 ms of
    * invincibility start: 45 plus 10 gives one bonus with 5 left. There is only one bonus per
    * call, so 0 plus 120 leaves 70, and the next call grants the second.
    */
   public final int addScore(int points) {
      this.setScore(this.score + points);
      this.bonusProgress += points;
      // every 50 points grant a short invincibility
      if(this.bonusProgress >= 50) {
         this.bonusProgress -= 50;
         this.activateInvincibility(2000);
         if(this.boostMenu.isActive()) {
            this.boostMenu.onGesture(4, 100);
         }

         PowerMeterWidget icon = this.coinView.progressBar;
         icon.pointer.a(icon.clip.a(icon.powerMax - 1));
         icon.pointer.i();
         icon.powerTween.b();
         icon.powerTween.d(0);
         this.app.getGameScene().dispatch(4);
      }

      if(this.boostMenu.isActive() && points == 5) {
         this.boostMenu.onGesture(5, 100);
      }

      return this.score;
   }

   /**
    * Keeps the score and the coin counter in step.
    */
   private void setScore(int newScore) {
      ProgressItemView view = this.coinView;
      this.score = newScore;
      view.setValue(newScore);
   }

   /**
    * The meter label is animated only when the whole hundreds change above 0. For example, 199.5
    * to 200.2 goes from 1 to 2 and animates; 0 to 99 stays at 0 and does not.
    */
   private void setDistance(float meters) {
      int previousHundreds = (int)this.distance / 100;
      int hundreds = (int)meters / 100;
      this.distance = meters;
      d text = this.meterText;
      String label = GameConstants.resources.getString(R.string.m, new Object[]{Float.valueOf(meters)});
      text.b(label);
      if(hundreds > 0 && previousHundreds != hundreds) {
         ((z)this.meterText.r()).d(0);
      }

   }

   /**
    * Only extends invincibility: the new duration is the larger of what is left and duration,
    * counted from now. With 1500 ms left, a 2000 bonus gives 2000; with 3000 left, 2000 keeps
    * 3000. Coming from state 0 or 1, the shield goes back to 2.
    */
   public final void activateInvincibility(int duration) {
      long elapsed = SystemClock.elapsedRealtime() - (this.invincibleStart + this.pausedDuration);
      long remaining = Math.max(this.invincibleDuration - elapsed, 0L);
      this.pausedDuration = 0L;
      this.invincibleDuration = Math.max(remaining, (long)duration);
      this.invincibleStart = SystemClock.elapsedRealtime();
      if(this.invincibleState != 2) {
         this.invincibleState = 2;
         this.kong.setShieldLevel(2);
         SpriteScene sound = this.app.getGameScene();
         // The music is swapped only if the invincible track isn't already playing, so label keeps
         // the track to restore.
         if(!"sounds/music_invincible.ogg".equalsIgnoreCase(sound.sceneName)) {
            sound.label = sound.sceneName;
            sound.loadScene("sounds/music_invincible.ogg");
         }
      }

   }

   /**
    * Invincible while now minus (invincibleStart + pausedDuration) is at most invincibleDuration.
    * After resetLevel all three are 0, so this is false once the clock has passed 0.
    */
   private boolean isInvincibleNow() {
      boolean invincible;
      // With debugCheats, this always reports invincible.
      if(!GameConstants.debugCheats) {
         long now = SystemClock.elapsedRealtime();
         long start = this.invincibleStart + this.pausedDuration;
         if(now - start > this.invincibleDuration) {
            invincible = false;
            return invincible;
         }
      }

      invincible = true;
      return invincible;
   }

   /**
    * Posts count bursts 500 ms apart, the first with no delay; a count of 0 or less posts none.
    */
   private void spawnParticles(int count) {
      for(int i = 0; i < count; ++i) {
         this.scene.a(new SpawnParticleRunnable(this), i * 500);
      }

   }

   /**
    * Works only while paused: it resumes into STARTED, which clears savedState, then grants 3000
    * ms of invincibility. It returns false in any other state.
    */
   public final boolean tryRevive() {
      boolean revived;
      if(this.state.isPaused()) {
         this.resume(ItemState.STARTED);
         this.activateInvincibility(3000);
         if(GameConstants.gameServiceAvailable) {
            String event = GameConstants.resources.getString(R.string.gg_event_buy_life);
            this.app.getGamesService().incrementAchievement(event, 1);
         }

         this.app.getGameScene().dispatch(13);
         revived = true;
      } else {
         revived = false;
      }

      return revived;
   }

   /**
    * Declines the save: resuming into ENDED runs endGame(false) and shows the game-over result.
    */
   public final boolean tryEndGame() {
      boolean ended;
      if(this.state.isPaused()) {
         this.resume(ItemState.ENDED);
         ended = true;
      } else {
         ended = false;
      }

      return ended;
   }

   /**
    * Restores the music that activateInvincibility saved in label; label itself stays set.
    */
   private void stopInvincibility() {
      this.invincibleState = 0;
      this.invincibleDuration = 0L;
      this.kong.setShieldLevel(0);
      SpriteScene sound = this.app.getGameScene();
      if(sound.label != null) {
         sound.loadScene(sound.label);
      }

   }

   @Override
   public final void onCountdownEnd() {
      this.endGame(true);
   }

   @Override
   public final void onFlyingChanged(Kong actor, boolean flying) {
      // Velocity is reset only when kong itself stops flying.
      if(actor == this.kong && !flying) {
         this.kong.motion.resetVelocity();
      }

   }

   @Override
   public final void onWallBounce(Kong actor) {
      // Dispatches 23 only for an upward bounce; the scroller flag is true when kong is on the
      // left half.
      if(actor == this.kong && actor.motion.isMovingUp()) {
         this.app.getGameScene().dispatch(23);
      }

      this.buildingList.updateScroller(this.kong.e() < GameConstants.halfScaledWidth);
   }

   @Override
   public final void onImpact(Kong actor) {
      if(actor == this.kong) {
         this.app.getGameScene().dispatch(24);
      }

      this.buildingList.updateScroller(true);
   }

   @Override
   public final boolean a(MotionEvent event) {
      boolean handled = super.a(event);
      MainScene mainScene = (MainScene)this.scene;
      if(mainScene != null) {
         if(!handled) {
            int action = event.getActionMasked();
            int actionIndex = event.getActionIndex();
            int pointers = event.getPointerCount();
            Object lock = this.pointerLock;
            synchronized(lock) {
               this.pointerCount = pointers;
               // on ACTION_UP and ACTION_POINTER_UP the lifted pointer no longer counts
               if(action != 1 && action != 6) {
                  this.touchX = mainScene.n().x;
               } else {
                  --this.pointerCount;
                  if(this.pointerCount > 0) {
                     // Takes the x of a pointer other than the lifted one; when several remain,
                     // the highest index wins.
                     for(int i = 0; i < pointers; ++i) {
                        if(i != actionIndex) {
                           this.touchX = mainScene.getPointer(i).x;
                        }
                     }
                  }
               }
            }

            // ACTION_DOWN starts the run only from PENDING, through StartTimerRunnable; 20 is
            // dispatched on every unhandled down.
            if(action == 0) {
               ItemState current = this.state;
               ItemState pendingState = ItemState.PENDING;
               boolean pending;
               if(current == pendingState) {
                  pending = true;
               } else {
                  pending = false;
               }

               if(pending) {
                  this.a(new StartTimerRunnable(this));
               }

               this.app.getGameScene().dispatch(20);
            }
         } else {
            Object lock = this.pointerLock;
            synchronized(lock) {
               this.pointerCount = 0;
            }
         }
      }

      return handled;
   }
}
