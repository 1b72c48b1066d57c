/*
 * Robolectric tests of the main menu, driven the way a player would use it. Each test builds a
 * Game, taps named objects, idles a set number of milliseconds, then checks the page on top, the
 * texts shown and the values stored through GameContext. Any preferences a test needs are written
 * and committed before the Game is built. The quest list in c.q lasts beyond one test, so a test
 * that adds a quest puts its state back in a finally block. The tests cover sign-in at start, the
 * daily gem, opening and unlocking modes with gems, the world map, the options switches, music,
 * Back and the more-games link.
 */
package com.cyviro.jetpack_kong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;

import com.cyviro.jetpack_kong.activities.Game;
import com.cyviro.jetpack_kong.activities.OptionsDialogFragment;
import com.cyviro.jetpack_kong.dialog.ModeUnlockedDialog;
import com.cyviro.jetpack_kong.dialog.StoreDialog;
import com.cyviro.jetpack_kong.dialog.WorldUnlockDialog;
import com.cyviro.jetpack_kong.gameplay.GameScreen;
import com.cyviro.jetpack_kong.gameplay.LeaderboardScreen;
import com.cyviro.jetpack_kong.gameplay.MainMenuPage;
import com.cyviro.jetpack_kong.model.Level;
import com.cyviro.jetpack_kong.worldmap.LevelItem;
import com.funzio.pure2D.DisplayObject;
import com.google.android.gms.games.c;
import com.google.android.gms.games.quest.Milestone;
import com.google.android.gms.games.quest.Quest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainMenuJobsTest {
    /**
     * Both fields are read per test instance from the application singleton. The assertions read
     * the game's saved values through prefs.
     */
    private final JetpackKongApplication app = JetpackKongApplication.getInstance();
    private final GameContext prefs = (GameContext) app.prefs;

    /** The music files play: Robolectric's MediaPlayer takes them as a minute long. */
    @Before
    public void musicPlays() {
        // The lambda ignores the source and gives every file the same info, so each music file has
        // a duration when it is prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @Test
    public void signsInAtStartLoadsEveryRankAndOpensThePendingQuestsOnce() throws Exception {
        // Before the Game exists, c.j.a is called once per mode. It gets null, the id that
        // GameConstants.leaderboardIds holds at the mode's getLeaderboardId() index, and 50. The
        // asserts below then expect a stored rank of 1 for every mode.
        for (int i = 0; i < app.modes.size(); i++) {
            c.j.a(null, GameConstants.leaderboardIds[app.modes.valueAt(i).getLeaderboardId()], 50);
        }
        // One quest, q12, with a single milestone. It is added to the list before start so the
        // Game finds it at sign-in.
        final Quest quest = new Quest("q12", "Quest", 2, new Milestone("m12", "e12", 1, new byte[0]));
        c.q.add(quest);
        try {
            final Game game = new Game();
            // Sign-in happens while the Game is being built; no tap comes first.
            assertTrue(app.getGamesService().isSignedIn());
            for (int i = 0; i < app.modes.size(); i++) {
                // The key is MODE_RANK_ plus the modes collection's key at i, not the index i
                // itself.
                assertEquals(1, prefs.preferences.getInt("MODE_RANK_" + app.modes.keyAt(i), 0));
            }
            // The first activity started for a result must be the quests screen. The second call
            // returning null shows it was started only once.
            assertEquals("com.google.android.gms.games.SHOW_QUESTS", shadowOf(game.activity).getNextStartedActivityForResult().intent.getAction());
            assertNull(shadowOf(game.activity).getNextStartedActivityForResult());
        } finally {
            // the quest list is kept for the process: close this quest for the tests that follow
            final java.lang.reflect.Field state = Quest.class.getDeclaredField("state");
            state.setAccessible(true);
            state.setInt(quest, 4);
        }
    }

    @Test
    public void theDailyGemIsOfferedAfter24HoursAndATapGrantsIt() {
        // 86 400 000 ms back on the elapsed-realtime clock is exactly 24 hours, the point at which
        // the gem must be offered.
        prefs.setRewardedTime(SystemClock.elapsedRealtime() - 86400000L);
        final Game game = new Game();
        final DisplayObject gem = game.find("rewardGem");
        // The gem's s_2 is true while it is offered and must be false after the claim.
        assertTrue(gem.s_2);
        // Child 1 of the gem object takes the tap. The 3000 ms idle lets the claim finish before
        // the balance is read.
        game.tap(Game.children(gem).get(1));
        game.idle(3000);
        // The expected balance is the 10 gems each test starts with plus the tracker's daily
        // amount. For example, 10 + 5 = 15, shown as "15" on currencyGem.
        final int balance = 10 + JetpackKongApplication.getInstance().tracker.getDailyRewardGems();
        assertEquals(balance, prefs.getAvailableGems());
        assertEquals(String.valueOf(balance), Game.texts(game.find("currencyGem")).get(0));
        assertFalse(prefs.canClaimDailyReward());
        assertFalse(gem.s_2);
    }

    @Test
    public void theDailyGemIsNotOfferedBefore24Hours() {
        // 86 000 000 ms is 400 s short of 24 hours, so the gem stays hidden and the tap must not
        // pay.
        prefs.setRewardedTime(SystemClock.elapsedRealtime() - 86000000L);
        final Game game = new Game();
        final DisplayObject gem = game.find("rewardGem");
        assertFalse(gem.s_2);
        game.tap(Game.children(gem).get(1));
        game.idle(2000);
        // The count is still the starting 10.
        assertEquals(10, prefs.getAvailableGems());
    }

    @Test
    public void anUnlockedModeButtonStartsThatModesRun() {
        // Mode key 2 is marked bought before start, so the Time Attack button opens the run with
        // no unlock dialog.
        prefs.editor.putBoolean("MODE_PURCHASED_2", true);
        prefs.commitChanges();
        final Game game = new Game();
        game.tap("btnTimeAttack");
        game.idle(500);
        // The play page must be on top, run app.modes.get(2), still be PENDING and show 30 among
        // its texts.
        final GameScreen play = game.scene().playPage;
        assertEquals(play, game.top());
        assertEquals(app.modes.get(2), play.profile);
        assertEquals("PENDING", play.state.name());
        assertTrue(Game.texts(game.top()).contains("30"));
    }

    @Test
    public void aLockedModeIsUnlockedWithGemsAndThenPlayed() {
        // 400 gems cover the 300 the Inferno unlock asks for, leaving 100.
        prefs.setGems(400);
        final Game game = new Game();
        game.tap("btnInferno");
        game.idle(500);
        assertTrue(game.top() instanceof WorldUnlockDialog);
        final List<String> texts = Game.texts(game.top());
        // The texts list is the assert message, so a failure shows what the dialog did say.
        assertTrue(texts.toString(), texts.contains("Unlock Inferno") && texts.contains("300") && texts.contains("Complete world 3"));
        game.tap("btnUnlock");
        game.idle(500);
        // GEMS_SPENT records the 300, and MODE_PURCHASED_3 marks mode 3 as bought.
        assertEquals(300, prefs.preferences.getInt("GEMS_SPENT", 0));
        assertTrue(prefs.preferences.getBoolean("MODE_PURCHASED_3", false));
        assertTrue(game.top() instanceof ModeUnlockedDialog);
        assertTrue(Game.texts(game.top()).contains("Inferno unlocked"));
        game.tap("btnPlay");
        game.idle(500);
        assertEquals(game.scene().playPage, game.top());
        assertEquals(app.modes.get(3), game.scene().playPage.profile);
    }

    @Test
    public void withTooFewGemsTheStoreOpensAndNothingIsSpent() {
        // No gems are set, so the starting 10 fall short of the Time Attack price and btnUnlock
        // opens the store.
        final Game game = new Game();
        game.tap("btnTimeAttack");
        game.idle(500);
        game.tap("btnUnlock");
        game.idle(500);
        assertTrue(game.top() instanceof StoreDialog);
        // Nothing is spent and mode 2 stays locked.
        assertEquals(0, prefs.getGemsSpent());
        assertTrue(app.modes.get(2).isLocked());
    }

    @Test
    public void completeWorldOpensTheWorldMap() {
        final Game game = new Game();
        game.tap("btnInferno");
        game.idle(500);
        // From the Inferno dialog, btnComplete leads to the world map; the 1500 ms idle covers the
        // move.
        game.tap("btnComplete");
        game.idle(1500);
        assertTrue(game.top() instanceof LeaderboardScreen);
        // at world 3, which unlocks Inferno
        assertEquals(2 * game.find("list").g_3.x, ((com.funzio.pure2D.c.f) game.find("list")).aH.x, 1);
        assertEquals(0, prefs.getGemsSpent());
    }

    @Test
    public void arcadeShowsTheWorldMapWithItsLevelsStarsLocksAndPoints() {
        // Level 1 of chapter 0 gets rating 3, chapter 2 is marked bought, and mode 0's high score
        // is set to 1234. All are committed before start.
        final Level first = GameConstants.chapters.get(0).levels.get(0);
        prefs.editor.putInt("LEVEL_RATING_" + first.key, 3);
        prefs.editor.putBoolean("CHAPTER_PURCHASED_2", true);
        prefs.editor.putInt("MODE_HIGH_SCORE_0", 1234);
        prefs.commitChanges();
        final Game game = new Game();
        game.tap("btnArcade");
        game.idle(500);
        assertTrue(game.top() instanceof LeaderboardScreen);
        // Arcade makes mode 0 the current mode, and its high score shows on the map.
        assertEquals(app.modes.get(0), app.currentMode);
        assertTrue(Game.texts(game.top()).contains("1234"));
        final List<DisplayObject> worlds = Game.children(game.find("list"));
        // The list has one child per chapter.
        assertEquals(GameConstants.chapters.size(), worlds.size());
        // world 2 is bought: the map shows it, the last unlocked world
        assertEquals(game.find("list").g_3.x, ((com.funzio.pure2D.c.f) game.find("list")).aH.x, 1);
        final List<LevelItem> items = new ArrayList<>();
        // Only LevelItem children of world 1 are collected; other children of the world object are
        // skipped.
        for (DisplayObject child : Game.children(worlds.get(0))) {
            if (child instanceof LevelItem) {
                items.add((LevelItem) child);
            }
        }
        // Twelve items: index 0 reads Start and 1, index 9 reads Goal and 10, and index 11 reads
        // Bonus and 12.
        assertEquals(12, items.size());
        assertEquals(Arrays.asList("Start", "1"), Game.texts(items.get(0)));
        assertEquals(Arrays.asList("Goal", "10"), Game.texts(items.get(9)));
        assertEquals(Arrays.asList("Bonus", "12"), Game.texts(items.get(11)));
        // Stars show only on the rated level 1. Level 2's lock is off because level 1 is rated;
        // level 3's lock is on because level 2 is not.
        assertTrue(((DisplayObject) items.get(0).a("stars")).s_2);
        assertFalse(((DisplayObject) items.get(1).a("stars")).s_2);
        assertFalse(((DisplayObject) items.get(1).a("lock")).s_2);
        assertTrue(((DisplayObject) items.get(2).a("lock")).s_2);
    }

    @Test
    public void optionsSwitchesAreStoredWhereGamePrefsReadsThem() {
        final Game game = new Game();
        game.tap("btnOptions");
        game.idle(200);
        // The options screen is a fragment looked up by its TAG through the activity's fragment
        // manager, not a page on the scene.
        final OptionsDialogFragment dialog = (OptionsDialogFragment) game.activity.getFragmentManager().findFragmentByTag(OptionsDialogFragment.TAG);
        assertTrue(dialog.getDialog().isShowing());
        final int[] boxes = {R.id.cb_sound, R.id.cb_music, R.id.cb_vibrator, R.id.cb_notification};
        // One click per box turns all four settings off, and the second round below turns them all
        // back on. The prefs getters must follow both times.
        for (int box : boxes) {
            dialog.getDialog().findViewById(box).performClick();
        }
        assertFalse(prefs.isSoundEnabled() || prefs.isMusicEnabled() || prefs.isVibratorEnabled() || prefs.isNotificationEnabled());
        for (int box : boxes) {
            dialog.getDialog().findViewById(box).performClick();
        }
        assertTrue(prefs.isSoundEnabled() && prefs.isMusicEnabled() && prefs.isVibratorEnabled() && prefs.isNotificationEnabled());
    }

    /** The player the sound manager's current music plays through. */
    private MediaPlayer currentMusic() throws ReflectiveOperationException {
        // Both fields are private, so they are opened by reflection. music is read off the game
        // scene as declared in com.funzio.pure2D.i.f, and player off that value as declared in
        // com.funzio.pure2D.i.c. Renaming either field makes getDeclaredField throw
        // NoSuchFieldException.
        final Field music = com.funzio.pure2D.i.f.class.getDeclaredField("music");
        final Field player = com.funzio.pure2D.i.c.class.getDeclaredField("player");
        music.setAccessible(true);
        player.setAccessible(true);
        return (MediaPlayer) player.get(music.get(app.getGameScene()));
    }

    @Test
    public void theMusicSwitchStopsAndRestartsTheCurrentTrack() throws Exception {
        final Game game = new Game();
        // The menu music is already playing once the Game is built, with the duration set in
        // musicPlays.
        assertTrue(currentMusic().isPlaying());
        game.tap("btnOptions");
        game.idle(200);
        final OptionsDialogFragment dialog = (OptionsDialogFragment) game.activity.getFragmentManager().findFragmentByTag(OptionsDialogFragment.TAG);
        // The first click stops the current player and the second starts it again.
        dialog.getDialog().findViewById(R.id.cb_music).performClick();
        assertFalse(currentMusic().isPlaying());
        dialog.getDialog().findViewById(R.id.cb_music).performClick();
        assertTrue(currentMusic().isPlaying());
        // The scene keeps the menu track's name through the off and on.
        assertEquals("sounds/music_menu.ogg", app.getGameScene().sceneName);
    }

    @Test
    public void backOnTheWorldMapShowsTheMainMenuAndBackThereLeaves() {
        final Game game = new Game();
        game.tap("btnArcade");
        game.idle(500);
        assertTrue(game.top() instanceof LeaderboardScreen);
        // The first Back pops the map and leaves the activity running; the second Back, on the
        // menu, finishes it.
        game.activity.onBackPressed();
        game.idle(200);
        assertTrue(game.top() instanceof MainMenuPage);
        assertFalse(game.activity.isFinishing());
        game.activity.onBackPressed();
        assertTrue(game.activity.isFinishing());
    }

    @Test
    public void moreGamesOpensTheLongoGamesUrl() {
        final Game game = new Game();
        game.tap("btnLongo");
        // The view intent is read from the application's shadow, not the activity's.
        final Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The data is the URL string resource itself.
        assertEquals(app.getString(R.string.LONGO_GAMES_URL), intent.getDataString());
    }
}
