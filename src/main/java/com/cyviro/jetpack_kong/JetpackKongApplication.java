/*
 * Application subclass that wires up the game at process start and offers app-wide services. The
 * constructor publishes the single instance that the receivers and the backup agent reach through
 * getInstance. onCreate registers the game modes by id, pairs layout names with view classes, and
 * scales the static UI config. On first launch only, it also asks the launcher for a home-screen
 * shortcut. setAlarm drives AlarmReceiver through an hourly repeating alarm, while createPrefs and
 * createScene override base-class factories to supply the preference store and the scene.
 */
package com.cyviro.jetpack_kong;

import a.a.a.a.f;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;

import com.appjolt.sdk.Appjolt;
import com.funzio.pure2D.k.o;
import com.cyviro.jetpack_kong.activities.MainActivity;
import com.cyviro.jetpack_kong.mode.ArcadeMode;
import com.cyviro.jetpack_kong.mode.BattleMode;
import com.cyviro.jetpack_kong.mode.EndlessMode;
import com.cyviro.jetpack_kong.mode.PlayerProfile;
import com.cyviro.jetpack_kong.mode.InfernoMode;
import com.cyviro.jetpack_kong.mode.TimeAttackMode;
import com.cyviro.jetpack_kong.scene.SpriteScene;
import com.cyviro.jetpack_kong.gameplay.GameScreen;
import com.cyviro.jetpack_kong.gameplay.LeaderboardScreen;
import com.cyviro.jetpack_kong.gameplay.MainMenuPage;
import com.cyviro.jetpack_kong.worldmap.LevelItem;
import com.cyviro.jetpack_kong.worldmap.WorldMapScreen;
import com.cyviro.jetpack_kong.dialog.AlertDialog;
import com.cyviro.jetpack_kong.dialog.AnimatedCounterView;
import com.cyviro.jetpack_kong.dialog.BlinkingIconView;
import com.cyviro.jetpack_kong.dialog.ConfirmDialog;
import com.cyviro.jetpack_kong.dialog.CounterView;
import com.cyviro.jetpack_kong.dialog.ForceUpdateDialog;
import com.cyviro.jetpack_kong.dialog.FriendsLeaderboardDialog;
import com.cyviro.jetpack_kong.dialog.FriendsListView;
import com.cyviro.jetpack_kong.dialog.GameOverDialog;
import com.cyviro.jetpack_kong.dialog.LevelClearDialog;
import com.cyviro.jetpack_kong.dialog.LevelIntroDialog;
import com.cyviro.jetpack_kong.dialog.ModeItemView;
import com.cyviro.jetpack_kong.dialog.ModeUnlockedDialog;
import com.cyviro.jetpack_kong.dialog.ProgressItemView;
import com.cyviro.jetpack_kong.dialog.QuestCompletedDialog;
import com.cyviro.jetpack_kong.dialog.RemoveAdsDialog;
import com.cyviro.jetpack_kong.dialog.ResumeDialog;
import com.cyviro.jetpack_kong.dialog.ReviewDialog;
import com.cyviro.jetpack_kong.dialog.SaveKongDialog;
import com.cyviro.jetpack_kong.dialog.SavedByVideoDialog;
import com.cyviro.jetpack_kong.dialog.StoreDialog;
import com.cyviro.jetpack_kong.dialog.StoreItemList;
import com.cyviro.jetpack_kong.dialog.TutorialDialog;
import com.cyviro.jetpack_kong.dialog.UnlockDialog;
import com.cyviro.jetpack_kong.dialog.WorldUnlockDialog;
import com.cyviro.jetpack_kong.dialog.WorldUnlockedDialog;
import com.cyviro.jetpack_kong.effects.BackgroundLayer;
import com.cyviro.jetpack_kong.effects.ExplosionEffects;
import com.cyviro.jetpack_kong.effects.GameScene;
import com.cyviro.jetpack_kong.effects.MeterLayer;
import com.cyviro.jetpack_kong.effects.WeatherParticles;
import com.cyviro.jetpack_kong.gameplay.reward.CountdownText;
import com.cyviro.jetpack_kong.gameplay.reward.RewardLayer;
import com.cyviro.jetpack_kong.gameplay.reward.SparkleEffect;
import com.cyviro.jetpack_kong.gameplay.reward.StarBurstLayer;
import com.cyviro.jetpack_kong.layer.building.BuildingLayer;
import com.cyviro.jetpack_kong.model.GameConfig;
import com.cyviro.jetpack_kong.game.layer.items.GridLayer;
import com.cyviro.jetpack_kong.hazard.HazardLayer;
import com.cyviro.pure2d.game.app.GameApplication;
import com.cyviro.pure2d.game.app.GamePrefs;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.VunglePub;

import java.util.Locale;

public class JetpackKongApplication extends GameApplication {

    public static final String TAG3 = JetpackKongApplication.class.getSimpleName();
    /**
     * Set in the constructor, so it is null until the platform creates the application object;
     * after that, every getInstance call returns that same object.
     */
    private static JetpackKongApplication instance;
    /**
     * Keyed by each mode's getModeId; setCurrentMode looks modes up here.
     */
    public final SparseArray<PlayerProfile> modes = new SparseArray<PlayerProfile>();
    /**
     * Null until setCurrentMode is called, and null again if that call passes an id that is not in
     * modes.
     */
    public PlayerProfile currentMode;
    public com.cyviro.jetpack_kong.Theme tracker;
    /**
     * Created lazily by setAlarm and kept, so each later call cancels the same alarm it set
     * before.
     */
    private PendingIntent alarmIntent;

    public JetpackKongApplication() {
        super();
        instance = this;
    }

    public static JetpackKongApplication getInstance() {

        return instance;
    }

    @Override
    public final GamePrefs getPrefs() {
        // The cast holds because createPrefs returns a GameContext.
        return (GameContext) prefs;
    }

    @Override
    public void onCreate() {
        // Skipped when debugIgnoreCrashes is set. Otherwise it runs before super.onCreate, and the
        // device locale's country and language are passed along as named values.
        if (!GameConstants.debugIgnoreCrashes) {
            f.a(this, new com.a.a.a_2());

            final Locale locale = getResources().getConfiguration().locale;
            com.a.a.a_2.a("Country", locale.getCountry());
            com.a.a.a_2.a("Language", locale.getLanguage());
        }

        super.onCreate();

        tracker = new com.cyviro.jetpack_kong.Theme();

        // Appjolt
        Appjolt.init(this);

        // Game Modes
        ArcadeMode arcade = new ArcadeMode();
        // All five modes stay reachable only if their ids differ, since SparseArray.put overwrites
        // an existing key.
        modes.put(arcade.getModeId(), arcade);

        EndlessMode endless = new EndlessMode();
        modes.put(endless.getModeId(), endless);


        TimeAttackMode timeAttack = new TimeAttackMode();
        modes.put(timeAttack.getModeId(), timeAttack);

        InfernoMode streamAttack = new InfernoMode();
        modes.put(streamAttack.getModeId(), streamAttack);

        BattleMode pvpAttack = new BattleMode();
        modes.put(pvpAttack.getModeId(), pvpAttack);

        // register custom views
        o.a("MainPage", MainMenuPage.class);
        o.a("PlayPage", GameScreen.class);
        o.a("ModeButton", ModeItemView.class);
        o.a("Backgrounds", BackgroundLayer.class);
        o.a("BuildingList", BuildingLayer.class);
        o.a("Grid", GridLayer.class);
        o.a("HazardList", HazardLayer.class);
        o.a("MiscContainer", MeterLayer.class);
        o.a("KongContainer", GameScene.class);
        o.a("ParticleContainer", ExplosionEffects.class);
        o.a("WeatherContainer", WeatherParticles.class);
        o.a("GameOverDialog", GameOverDialog.class);
        o.a("ChapterPage", LeaderboardScreen.class);
        o.a("ChapterList", WorldMapScreen.class);
        o.a("LevelItem", LevelItem.class);
        // dialogs
        o.a("AlertDialog", AlertDialog.class);
        o.a("LevelClearDialog", LevelClearDialog.class);
        o.a("LevelIntroDialog", LevelIntroDialog.class);
        o.a("ExitDialog", ConfirmDialog.class);
        o.a("ForceUpdateDialog", ForceUpdateDialog.class);
        o.a("ReviewDialog", ReviewDialog.class);
        o.a("UnlockModeDialog", WorldUnlockDialog.class);
        o.a("UnlockedModeDialog", ModeUnlockedDialog.class);
        o.a("UnlockChapterDialog", UnlockDialog.class);
        o.a("UnlockedChapterDialog", WorldUnlockedDialog.class);
        o.a("RemoveAdsDialog", RemoveAdsDialog.class);
        o.a("SaveKongDialog", SaveKongDialog.class);
        o.a("SavedByVideoDialog", SavedByVideoDialog.class);
        o.a("TutorialDialog", TutorialDialog.class);
        o.a("ResumeDialog", ResumeDialog.class);
        o.a("StoreDialog", StoreDialog.class);
        o.a("StoreList", StoreItemList.class);
        o.a("RewardGem", RewardLayer.class);
        o.a("FbLeaderboardDialog", FriendsLeaderboardDialog.class);
        o.a("FbLeaderboardList", FriendsListView.class);
        o.a("CompletedQuestDialog", QuestCompletedDialog.class);
        // others
        o.a("TextTimer", CountdownText.class);
        o.a("CurrencyText", CounterView.class);
        o.a("CurrencyMeter", ProgressItemView.class);
        o.a("Sparkle", SparkleEffect.class);
        o.a("QuestButton", BlinkingIconView.class);
        o.a("Stars", StarBurstLayer.class);
		o.a("WreckBall", AnimatedCounterView.class);

        // apply scale
        final com.funzio.pure2D.k.a.d config = GameConfig.uiConfig;
        // The UI config is a static object that is multiplied in place, so a second run in one
        // process would scale it twice; Application.onCreate runs once per process. With scale
        // 1.5, a value of 20 becomes 30. Null arrays and null entries are skipped.
        final float scale = GameConstants.scale;
        config.a *= scale;
        if (config.c != null) {
            // Each entry here gets the scale assigned outright, not multiplied like the value
            // above.
            for (com.funzio.pure2D.k.a.a_2 view : config.c) {
                if (view != null) {
                    view.r = scale;
                }
            }
        }
        if (config.d != null) {
            for (com.funzio.pure2D.g.a.a.b item : config.d) {
                if (item != null) {
                    item.a(scale);
                }
            }
        }

        // Add a shortcut in the launcher
        if (prefs.preferences.getBoolean("FIRST_LAUNCH", true)) {
            // A missing FIRST_LAUNCH key counts as true, so a fresh install or cleared data sends
            // the shortcut request once. The flag is written false at the end of this block.
            String title = getResources().getString(R.string.app_name);

            // Step 2: Create the Intent used to start your Activity from
            // the shortcut
            final Intent shortcutIntent = new Intent(getApplicationContext(), MainActivity.class);
            shortcutIntent.setAction(Intent.ACTION_MAIN);

            // Step 3: Create the Intent used by the Launcher to create the
            // shortcut
            final Intent addIntent = new Intent();
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);

            // Step 4: Create the shortcut's icon
            final Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.drawable.ic_launcher);
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);

            // Step 5: Add the duplicate flag
            addIntent.putExtra("duplicate", false);

            // Step 6: Set the action that will trigger the shortcut creation,
            // this is an Android standard
            addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");

            // Step 7: Finally, broadcast the Intent to the launcher to create
            // the shortcut
            getApplicationContext().sendBroadcast(addIntent);

            // clear the first launch flag
            prefs.editor.putBoolean("FIRST_LAUNCH", false);
            // Committing makes the cleared flag persist, so later launches skip the shortcut
            // request.
            prefs.commitChanges();
        }
    }

    public final void setAlarm(long delay) {
        // delay is used as the absolute first trigger time on the elapsed-since-boot clock, not as
        // an offset from now. A value of 0, as BootReceiver passes, is already past, so the alarm
        // fires right away.
        Log.w(TAG3, "setAlarm(): " + delay);

        AlarmManager mgr = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
        if (alarmIntent == null) {
            Intent intent = new Intent(this, AlarmReceiver.class);
            alarmIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
        }
        // Cancelling first means repeated calls replace the existing alarm instead of adding
        // another, because the same PendingIntent matches it. ELAPSED_REALTIME does not wake a
        // sleeping device, and the inexact hourly interval lets the system batch it; AlarmReceiver
        // then limits posts to one a day.
        mgr.cancel(alarmIntent);

        // check every hour
        mgr.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, delay, DateUtils.HOUR_IN_MILLIS, alarmIntent);
    }

    @Override
    public final GamePrefs createPrefs() {
        try {
            // The id is the Base64 text of udid joined with the package name. It uses the platform
            // default charset, and NO_WRAP keeps line breaks out of it.
            String id = Base64.encodeToString((udid + GameConstants.packageName).getBytes(), Base64.NO_WRAP);
            // The store name jetpack_kong is the same file that PreferenceBackupAgent backs up.
            return new GameContext(this, "jetpack_kong", id);
        } catch (Exception e) {
            // Any failure is rethrown unchecked, so the application cannot continue without its
            // preferences.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected final com.funzio.pure2D.i.f createScene() {
        // getGameScene casts the base scene back to SpriteScene, which holds because that is the
        // type created here.
        return new SpriteScene(this);
    }

    public final SpriteScene getGameScene() {
        return (SpriteScene) super.getScene();
    }

    public final void setCurrentMode(int mode) {
        // SparseArray.get returns null for an unknown id, so currentMode becomes null rather than
        // keeping the previous mode.
        currentMode = modes.get(mode);
    }

    public final void showVideoAd(boolean rewarded) {
        // The global ad config is adjusted before each play: rewarded sets the incentivized flag,
        // and sound follows the player's sound preference.
        AdConfig overrideConfig = VunglePub.getInstance().getGlobalAdConfig();
        overrideConfig.setIncentivized(rewarded);
        overrideConfig.setSoundEnabled(prefs.isSoundEnabled());
        VunglePub.getInstance().playAd(overrideConfig);
    }
}
