/*
 * Robolectric tests of runs, from the main menu through to their result screens. They cover
 * Endless runs, world-1 levels picked on the map, pause and Back, saving Kong with gems or a
 * video, game over and level clear, the hidden gems round, quests, the review offer, and ads
 * between runs. The helpers share the game and play fields, so startEndless or startLevel must run
 * before any other helper. Kong is moved by calling kong.b directly, and hazards are met through
 * crashIntoHazard, which puts him on one hazard row's parts until play leaves STARTED. Time
 * advances through game.idle, so its lengths set how far animations and timers get.
 */
package com.cyviro.jetpack_kong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;

import com.cyviro.jetpack_kong.activities.Game;
import com.cyviro.jetpack_kong.dialog.GameOverDialog;
import com.cyviro.jetpack_kong.dialog.LevelClearDialog;
import com.cyviro.jetpack_kong.dialog.QuestCompletedDialog;
import com.cyviro.jetpack_kong.dialog.ResumeDialog;
import com.cyviro.jetpack_kong.dialog.ReviewDialog;
import com.cyviro.jetpack_kong.dialog.SaveKongDialog;
import com.cyviro.jetpack_kong.dialog.SavedByVideoDialog;
import com.cyviro.jetpack_kong.dialog.StoreDialog;
import com.cyviro.jetpack_kong.effects.HiddenGemsScreen;
import com.cyviro.jetpack_kong.effects.ItemState;
import com.cyviro.jetpack_kong.game.layer.items.GridLayer;
import com.cyviro.jetpack_kong.game.layer.items.ItemRow;
import com.cyviro.jetpack_kong.game.layer.items.ItemSpawn;
import com.cyviro.jetpack_kong.game.layer.items.ItemType;
import com.cyviro.jetpack_kong.gameplay.GameScreen;
import com.cyviro.jetpack_kong.gameplay.LeaderboardScreen;
import com.cyviro.jetpack_kong.gameplay.MainMenuPage;
import com.cyviro.jetpack_kong.gameplay.reward.StarSprite;
import com.cyviro.jetpack_kong.hazard.FistHazard;
import com.cyviro.jetpack_kong.hazard.HazardController;
import com.cyviro.jetpack_kong.hazard.HazardInstance;
import com.cyviro.jetpack_kong.hazard.HazardLayer;
import com.cyviro.jetpack_kong.hazard.HazardType;
import com.cyviro.jetpack_kong.worldmap.LevelItem;
import com.cyviro.pure2d.game.ads.InterstitialGate;
import com.funzio.pure2D.DisplayObject;
import com.google.android.gms.games.c;
import com.google.android.gms.games.quest.Milestone;
import com.google.android.gms.games.quest.Quest;
import com.vungle.publisher.VunglePub;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/** Issue 14: a run and its results, from MainActivity's start. */
@RunWith(RobolectricTestRunner.class)
public class RunJobsTest {
    /**
     * The same store the game reads. Writes go through editor and take effect for the game once
     * commitChanges runs.
     */
    final GameContext prefs = (GameContext) JetpackKongApplication.getInstance().prefs;
    /**
     * game and play are set by startEndless or startLevel and are null until one of them runs.
     */
    Game game;
    GameScreen play;

    /** Endless bought earlier; the main menu's Endless button starts the run. */
    void startEndless() {
        // Mode 1 is marked bought, so the Endless button starts the run rather than an unlock
        // dialog.
        prefs.editor.putBoolean("MODE_PURCHASED_1", true);
        prefs.commitChanges();
        game = new Game();
        game.tap("btnEndless");
        game.idle(500);
        // Read after the tap and idle, once the scene's play page is set up for the run.
        play = game.scene().playPage;
    }

    /** Opens world 1's level 2 (level 1 cleared before) from the map and waits for its intro to go. */
    void startLevelTwo() {
        startLevel(2);
    }

    /** Opens world 1's level n (the one before cleared) from the map and waits for its intro to go. */
    void startLevel(int n) {
        // Rating the level before n opens n. For n = 3 this writes LEVEL_RATING_1/2 = 1, and the
        // commit also carries any put a test made earlier.
        prefs.editor.putInt("LEVEL_RATING_1/" + (n - 1), 1);
        prefs.commitChanges();
        game = new Game();
        game.tap("btnArcade");
        game.idle(500);
        // The top page's list is read, and its first child, world 1, has its LevelItem children
        // scanned.
        for (DisplayObject item : Game.children(Game.children((DisplayObject) game.top().a("list")).get(0))) {
            // Texts are matched as whole strings, so n = 1 picks the item reading 1 and not 10, 11
            // or 12.
            if (item instanceof LevelItem && Game.texts(item).contains(String.valueOf(n))) {
                game.tap(item);
            }
        }
        play = game.scene().playPage;
        // play is read first; the 4000 ms idle then lets the intro pass before the caller acts.
        game.idle(4000);
    }

    String text(DisplayObject object, String id) {
        return Game.texts((DisplayObject) object.a(id)).get(0);
    }

    /** Flies and puts Kong (his own position) that many meters up. */
    void flyTo(float meters) {
        // The touch is left down; nothing here sends ACTION_UP.
        game.touch(MotionEvent.ACTION_DOWN, 300, 300);
        game.idle(100);
        // For flyTo(100), kong.b gets GameConstants.toPixels(100) plus GameConstants.unit175.
        play.kong.b(GameConstants.toPixels(meters) + GameConstants.unit175);
    }

    /** Flies up to the first hazard in sight and puts Kong on each of its parts in turn until it hits him. */
    void crashIntoHazard() {
        game.touch(MotionEvent.ACTION_DOWN, 300, 300);
        game.idle(50);
        DisplayObject target = null;
        // At most 900 frames of 16 ms, about 14.4 s. The loop stops as soon as play.state leaves
        // STARTED.
        for (int i = 0; i < 900 && play.state == ItemState.STARTED; i++) {
            final List<DisplayObject> parts = new ArrayList<>();
            for (DisplayObject row : Game.children((DisplayObject) play.a("hazardList"))) {
                for (DisplayObject hazard : Game.children(row)) {
                    // Only rows and hazards whose s_2 is true count. Once a row becomes the
                    // target, only that row's hazards are gathered, so Kong keeps to one hazard.
                    if ((target == null || target == row) && row.s_2 && hazard.s_2) {
                        target = row;
                        addParts(hazard, parts);
                    }
                }
            }
            // With no parts in sight the target is dropped, so a later frame can pick another row.
            if (parts.isEmpty()) {
                target = null;
            }
            // The gap is the part's v() center y minus Kong's. With no parts it is
            // Float.MAX_VALUE, which sends him up. i modulo the part count cycles one part per
            // frame: with 3 parts, frames 0, 1, 2 and 3 try parts 0, 1, 2 and 0.
            final float above = parts.isEmpty() ? Float.MAX_VALUE
                    : parts.get(i % parts.size()).v().centerY() - play.kong.v().centerY();
            // Within a quarter of GameConstants.scaledHeight Kong is put onto the part; otherwise
            // he tries a hop of a quarter height.
            if (above < GameConstants.scaledHeight / 4) {
                moveKongOnto(parts.get(i % parts.size()));
            } else {
                // up over any blocks that hold him back, in hops that keep the items where he lands in place
                moveKongBy(0, GameConstants.scaledHeight / 4);
            }
            game.idle(16);
        }
        // The 600 ms idle lets the hit play out before the caller checks what follows.
        game.idle(600);
    }

    /**
     * Depth-first: the object first, then each descendant, so every nested part of a hazard can be
     * tried.
     */
    static void addParts(DisplayObject object, List<DisplayObject> parts) {
        parts.add(object);
        for (DisplayObject child : Game.children(object)) {
            addParts(child, parts);
        }
    }

    /**
     * Moves Kong by the gap between the two v() centers, through moveKongBy so its check applies.
     */
    void moveKongOnto(DisplayObject target) {
        final RectF to = target.v();
        final RectF from = play.kong.v();
        moveKongBy(to.centerX() - from.centerX(), to.centerY() - from.centerY());
    }

    /** Moves Kong, unless that could hold him wholly inside a barrel or a block: its push would have no direction. */
    void moveKongBy(float dx, float dy) {
        // A copy, so the offset and inset below leave Kong's own rect unchanged.
        final RectF from = new RectF(play.kong.v());
        // where he is when the items test him: inside the walls, and moved on a little
        from.offset(Math.max(GameConstants.leftMargin - from.left, Math.min(GameConstants.rightEdge - from.right, dx)), dy);
        // Shrinking the rect 20 on each side means only a slot that wholly holds the smaller rect
        // stops the move.
        from.inset(20, 20);
        for (DisplayObject row : Game.children((DisplayObject) play.a("grid"))) {
            for (DisplayObject slot : Game.children(row)) {
                final Object texture = ((com.funzio.pure2D.l.b) slot).u;
                // Textures are compared by reference with the BARREL and BLOCK textures; u is read
                // through the pure2D.l.b cast.
                if ((texture == ItemType.BARREL.texture || texture == ItemType.BLOCK.texture) && slot.v().contains(from)) {
                    // The whole move is skipped, and the caller's next frame tries another part or
                    // hop.
                    return;
                }
            }
        }
        // The move uses the unclamped dx and dy; the clamped rect serves only the check.
        play.kong.b(dx, dy);
    }

    /** A grid slot in sight showing the item that is not yet in the taken set, or null. */
    DisplayObject slotShowing(ItemType type, Set<String> taken) {
        for (DisplayObject row : Game.children((DisplayObject) play.a("grid"))) {
            for (DisplayObject slot : Game.children(row)) {
                // Set.add returns false for a key already taken, so each slot is returned at most
                // once per set. The key joins the slot's e() with the sum of the row's and the
                // slot's f().
                if (row.s_2 && slot.s_2 && ((com.funzio.pure2D.l.b) slot).u == type.texture
                        && taken.add(slot.e() + "," + (row.f() + slot.f()))) {
                    return slot;
                }
            }
        }
        return null;
    }

    /** Runs frames until that page or dialog is on top (at most 8 s) and has moved in. */
    void waitFor(Class<?> type) {
        for (int i = 0; i < 500 && !type.isInstance(game.top()); i++) {
            game.idle(16);
        }
        // game.describe() is the failure message.
        assertTrue(game.describe(), type.isInstance(game.top()));
        // A further 400 ms for the page to move in.
        game.idle(400);
    }

    @Test
    public void flyARun() {
        startEndless();
        // Holding the touch for 1000 ms starts the run and lifts kong.f() above twice unit175.
        game.touch(MotionEvent.ACTION_DOWN, 300, 300);
        game.idle(1000);
        assertEquals(ItemState.STARTED, play.state);
        assertTrue(play.kong.f() > GameConstants.unit175 * 2);
        // The buildings list's I().y is above 0, and so is the meter text once " m" is cut off.
        assertTrue(play.buildingList.I().y > 0);
        assertTrue(Integer.parseInt(text(play, "txtMeter").replace(" m", "")) > 0);
        // After the release and 1500 ms, kong.f() must drop over the next 200 ms.
        game.touch(MotionEvent.ACTION_UP, 300, 300);
        game.idle(1500);
        final float y = play.kong.f();
        game.idle(200);
        assertTrue(play.kong.f() < y);
        // coins in sight raise the score; 50 points give 2 s of invincibility
        final Set<String> taken = new HashSet<>();
        // At most 2000 frames of 32 ms. The loop stops at invincibility or when the run leaves
        // STARTED.
        for (int i = 0; i < 2000 && play.state == ItemState.STARTED && !play.kong.isInvincible(); i++) {
            final DisplayObject coin = slotShowing(ItemType.COIN, taken);
            // Each coin slot is visited once. With none in sight, Kong moves up half a screen to
            // bring more into view.
            if (coin != null) {
                moveKongOnto(coin);
            } else {
                play.kong.b(0, GameConstants.scaledHeight / 2);
            }
            game.idle(32);
        }
        assertTrue(play.kong.isInvincible());
        // By then the coin text reads at least 50.
        assertTrue(Integer.parseInt(text(play, "currencyCoin")) >= 50);
        // The 2500 ms idle outlasts the 2 s of invincibility.
        game.idle(2500);
        assertFalse(play.kong.isInvincible());
        crashIntoHazard();
        // The crash leaves a saved state, and play is no longer started.
        assertTrue(play.savedState != null);
        assertFalse(play.state.isStarted());
    }

    @Test
    public void pauseResumeAndQuit() {
        startEndless();
        game.touch(MotionEvent.ACTION_DOWN, 300, 300);
        game.idle(500);
        game.tap("btnPause");
        // The pause dialog is up at once, with no idle.
        assertTrue(game.top() instanceof ResumeDialog);
        final float y = play.kong.f();
        game.idle(500);
        // kong.f() does not change at all while paused, even after 500 ms.
        assertEquals(y, play.kong.f(), 0);
        game.tap("btnResume");
        // Right after Resume the state is still PAUSED; 300 ms later it is STARTED.
        assertEquals(ItemState.PAUSED, play.state);
        game.idle(300);
        assertEquals(ItemState.STARTED, play.state);
        assertSame(play, game.top());
        assertTrue(play.kong.f() != y);
        // leaving the app pauses too
        game.controller.pause();
        game.controller.resume();
        game.idle(400);
        assertTrue(game.top() instanceof ResumeDialog);
        assertEquals(ItemState.PAUSED, play.state);
        // and so does Back
        game.tap("btnResume");
        game.idle(300);
        // Back during a run pauses the run instead of finishing the activity.
        game.activity.onBackPressed();
        game.idle(400);
        assertTrue(game.top() instanceof ResumeDialog);
        assertFalse(game.activity.isFinishing());
        game.tap("btnMenu");
        game.idle(500);
        assertTrue(game.top() instanceof MainMenuPage);
        // Menu sets the run back to PENDING.
        assertEquals(ItemState.PENDING, play.state);
    }

    @Test
    public void quitALevelFromThePauseMenu() {
        startLevel(3);
        game.touch(MotionEvent.ACTION_DOWN, 300, 300);
        game.idle(500);
        game.tap("btnPause");
        game.idle(300);
        game.tap("btnMenu");
        game.idle(500);
        // the world map the level was picked on, at its world
        assertTrue(game.describe(), game.top() instanceof LeaderboardScreen);
        // World 1's child has v().left within 1 of 0.
        assertEquals(0, Game.children((DisplayObject) game.top().a("list")).get(0).v().left, 1);
        assertEquals(ItemState.PENDING, play.state);
        // Back from that map goes to the main menu.
        game.activity.onBackPressed();
        game.idle(200);
        assertTrue(game.top() instanceof MainMenuPage);
    }

    @Test
    public void saveKongWithGems() {
        // 3 gems are enough for the first save at 2, which leaves 1 — too few for the second save
        // at 4.
        prefs.setGems(3);
        startEndless();
        flyTo(100);
        crashIntoHazard();
        assertTrue(game.top() instanceof SaveKongDialog);
        // The first text holds the run's rounded distance and the second holds the price, 2.
        assertEquals(Arrays.asList("Save Kong and continue? " + Math.round(play.distance) + " m", "2"),
                Game.texts(game.top()).subList(0, 2));
        game.tap("btnSave");
        game.idle(500);
        assertSame(play, game.top());
        assertEquals(ItemState.STARTED, play.state);
        assertEquals(2, prefs.getGemsSpent());
        // A saved Kong is invincible, and the invincibility has worn off 3000 ms later.
        assertTrue(play.kong.isInvincible());
        game.idle(3000);
        assertFalse(play.kong.isInvincible());
        // the next save costs 4: with 1 gem left the store opens and nothing is spent
        crashIntoHazard();
        // The price is now 4. The store opens, the spent count stays at 2, and the run stays
        // PAUSED underneath.
        assertEquals("4", Game.texts(game.top()).get(1));
        game.tap("btnSave");
        game.idle(500);
        assertTrue(game.top() instanceof StoreDialog);
        assertEquals(2, prefs.getGemsSpent());
        assertEquals(ItemState.PAUSED, play.state);
    }

    @Test
    public void saveKongWithAVideo() {
        final VunglePub vungle = VunglePub.getInstance();
        // Plays are counted from the video SDK's count before this test.
        final int played = vungle.playCount;
        startEndless();
        flyTo(100);
        crashIntoHazard();
        game.tap("btnVideo");
        game.idle(500);
        assertEquals(played + 1, vungle.playCount);
        // The save video is played as incentivized, and saving this way spends no gems.
        assertTrue(vungle.lastConfig.incentivized);
        assertTrue(game.top() instanceof SavedByVideoDialog);
        game.tap("btnContinue");
        game.idle(500);
        assertSame(play, game.top());
        assertEquals(ItemState.STARTED, play.state);
        assertTrue(play.kong.isInvincible());
        assertEquals(0, prefs.getGemsSpent());
    }

    @Test
    public void declineTheSave() {
        startEndless();
        flyTo(100);
        crashIntoHazard();
        game.tap("btnIgnore");
        // Declining lets the game over dialog come up, with play ENDED.
        waitFor(GameOverDialog.class);
        assertEquals(ItemState.ENDED, play.state);
    }

    @Test
    public void gameOverKeepsTheBest() throws ReflectiveOperationException {
        startEndless();
        flyTo(100);
        crashIntoHazard();
        // Both are read right after the crash: the rounded distance is the best to beat, and the
        // coin text is the run's score.
        final int best = Math.round(play.distance);
        final int score = Integer.parseInt(text(play, "currencyCoin"));
        game.tap("btnIgnore");
        waitFor(GameOverDialog.class);
        game.idle(3000);
        // After 3000 ms the dialog shows the distance, New best! and rank #1.
        assertTrue(Game.texts(game.top()).containsAll(Arrays.asList(best + " m", "New best!", "You rank #1")));
        assertEquals(best, prefs.getModeHighScore(1));
        // Coins are the 500 held before the run plus the run's score, for example 500 + 37 = 537.
        assertEquals(500 + score, prefs.getCoins());
        // the new best earned the round, over the main menu; a worse run keeps the best
        game.tap("btnMenu");
        game.idle(500);
        // The hidden gems round sits over the main menu, two pages in the stack.
        assertEquals(Arrays.asList(MainMenuPage.class, HiddenGemsScreen.class), pageClasses());
        final int found = playTheHiddenGems();
        assertTrue(game.top() instanceof MainMenuPage);
        game.tap("btnEndless");
        game.idle(500);
        // The second run starts without flyTo, and the asserts below expect it not to beat the
        // best.
        crashIntoHazard();
        final int score2 = Integer.parseInt(text(play, "currencyCoin"));
        waitFor(GameOverDialog.class);
        game.idle(3000);
        assertTrue(Game.texts(game.top()).contains("Best: " + best + " m"));
        assertFalse(Game.texts(game.top()).contains("New best!"));
        assertEquals(best, prefs.getModeHighScore(1));
        // Coins add both runs' scores; gems are the starting 10 plus the ones found in the round.
        assertEquals(500 + score + score2, prefs.getCoins());
        assertEquals(10 + found, prefs.getGems());
    }

    @Test
    public void clearALevel() {
        startLevelTwo();
        assertSame(play, game.top());
        // Flying to 5 m short of the level's meters still clears it after 500 ms.
        flyTo(play.level.meters - 5);
        game.idle(500);
        assertEquals(ItemState.CLEARED, play.state);
        // above the level: its coins and a gem
        pickTheGemAboveTheLevel();
        waitFor(LevelClearDialog.class);
        final DisplayObject dialog = game.top();
        assertTrue(Game.texts(dialog).contains("Level cleared!"));
        assertFalse(Game.texts(dialog).contains("Retry"));
        final int score = Integer.parseInt(text(play, "currencyCoin"));
        // The stars follow getStarCount of the coin score alone.
        final int stars = play.level.getStarCount(score);
        // Points add the rounded distance and the score under key 1/2 (world 1, level 2): 153 m
        // and 40 coins store 193.
        assertEquals(Math.round(play.distance) + score, prefs.preferences.getInt("LEVEL_POINTS_1/2", 0));
        assertEquals(stars, prefs.preferences.getInt("LEVEL_RATING_1/2", 0));
        assertTrue(prefs.preferences.getBoolean("LEVEL_ACHIEVED_1/2", false));
        game.idle(3000);
        int shown = 0;
        // Counts the StarSprite children of the stars object whose s_2 is true, after 3000 ms of
        // the dialog's animation.
        for (DisplayObject star : Game.children((DisplayObject) dialog.a("stars"))) {
            shown += star instanceof StarSprite && star.s_2 ? 1 : 0;
        }
        assertEquals(stars, shown);
        // Retry was absent from the texts at first and must be present now.
        assertTrue(Game.texts(dialog).containsAll(Arrays.asList("New best!", "Menu", "Retry", "Next")));
        // the gem and the coins are added once
        assertEquals(11, prefs.getGems());
        assertEquals("11", text(dialog, "currencyGem"));
        assertEquals(500 + score, prefs.getCoins());
    }

    /** A level's star scale counts each coin and barrel of its rows once, also where a pattern was laid over them. */
    @Test
    public void aLevelsStarScaleCountsItsCoinsAndBarrels() throws ReflectiveOperationException {
        startLevel(12);
        final GridLayer grid = (GridLayer) play.a("grid");
        final Field spawns = ItemRow.class.getDeclaredField("spawns");
        spawns.setAccessible(true);
        // 20 seeds. Each is set on the current mode and followed by regenerate, so each layout's
        // scale is checked.
        for (long seed = 1; seed <= 20; seed++) {
            JetpackKongApplication.getInstance().currentMode.setSeed(seed);
            grid.regenerate(play.level);
            int coins = 0;
            int barrels = 0;
            // the 40 bonus rows on top are not counted
            for (ItemRow row : grid.aJ.subList(0, grid.aJ.size() - 40)) {
                // null rows are skipped. Each row has 5 spawns, read from its private spawns array
                // by reflection.
                for (int i = 0; row != null && i < 5; i++) {
                    final ItemType type = ((ItemSpawn[]) spawns.get(row))[i].type;
                    coins += type == ItemType.COIN ? 1 : 0;
                    barrels += type == ItemType.BARREL ? 1 : 0;
                }
            }
            // For example, 7 barrels at payloadRate 1.5 plus 30 coins: round(10.5) = 11, so
            // scoreScale must be 41.
            assertEquals(Math.round(barrels * play.level.payloadRate) + coins, play.level.scoreScale);
        }
    }

    /** A right fist punches out of the right wall and back, as a left one does from the left. */
    @Test
    public void aRightFistKeepsToItsWall() {
        startLevel(12);
        final HazardLayer hazards = (HazardLayer) play.a("hazardList");
        // The hazard layer's first controller gets a fresh instance set as FIST_R and passed to
        // row.a with 0; its first child must then be a FistHazard.
        final HazardController row = (HazardController) Game.children(hazards).get(0);
        final HazardInstance fist = HazardInstance.obtain(hazards, 2, new Random(), play.level);
        fist.a(hazards, HazardType.FIST_R, 0f, 0);
        row.a(0, fist);
        final DisplayObject view = Game.children(row).get(0);
        assertTrue(view instanceof FistHazard);
        // The width is the l() of the fist view's first child.
        final float width = Game.children(view).get(0).l();
        float left = Float.MAX_VALUE;
        // Runs 150 frames of 16 ms, 2.4 s, keeping the smallest e() the view reaches.
        for (int i = 0; i < 150; i++) {
            game.idle(16);
            left = Math.min(left, view.e());
        }
        // That smallest e() must lie within 1 of rightEdge minus the width.
        assertEquals(GameConstants.rightEdge - width, left, 1f);
    }

    /** Past the level's distance: Kong flies on to the gem above it and takes it. */
    void pickTheGemAboveTheLevel() {
        DisplayObject gem = null;
        final Set<String> taken = new HashSet<>();
        // Up to 100 frames, each moving Kong half a screen up, until a gem slot shows.
        for (int i = 0; i < 100 && gem == null; i++) {
            gem = slotShowing(ItemType.GEM, taken);
            play.kong.b(0, GameConstants.scaledHeight / 2);
            game.idle(16);
        }
        // Kong is put on the gem so that it is taken.
        moveKongOnto(gem);
    }

    @Test
    public void theTenthLevelsClearOffersTheReview() {
        startLevel(10);
        flyTo(play.level.meters - 5);
        game.idle(500);
        pickTheGemAboveTheLevel();
        // the new stars' reward comes over it first
        waitFor(QuestCompletedDialog.class);
        // Claiming the quest reward lets the review offer come up.
        game.tap("btnClaim");
        waitFor(ReviewDialog.class);
        game.tap("btnOkay");
        // Okay stores REVIEW as 1 and opens GameConstants.appUrl from the application.
        assertEquals(1, prefs.preferences.getInt("REVIEW", 0));
        final Intent store = shadowOf(JetpackKongApplication.getInstance()).getNextStartedActivity();
        assertEquals(GameConstants.appUrl, store.getDataString());
    }

    @Test
    public void aQuestCompletedAtTheRunsEndIsClaimedOverTheResult() {
        // The milestone uses the mode-fail event id and 1, with a JSON payload of 25 gems.
        final Milestone milestone = new Milestone("fail-m", JetpackKongApplication.getInstance().getString(R.string.gg_event_mode_fail), 1,
                "{\"gems\":25}".getBytes());
        // The quest is added to the quest list before start so the run's end can complete it.
        c.q.add(new Quest("fail-quest", "Fall once", 3, milestone));
        startEndless();
        crashIntoHazard();
        // There is no btnIgnore tap here. 2500 ms after the crash, the quest dialog must be on top
        // with GameOverDialog in the stack below it.
        game.idle(2500);
        assertTrue(game.describe(), pageClasses().contains(GameOverDialog.class) && game.top() instanceof QuestCompletedDialog);
        game.tap("btnClaim");
        game.idle(500);
        assertTrue(milestone.isClaimed());
        // 10 + 25: the milestone's gems are added to the available count.
        assertEquals(10 + 25, prefs.getAvailableGems());
        // MISC_HIGH_SCORE_QUEST counts the claim as 1.
        assertEquals(1, prefs.preferences.getInt("MISC_HIGH_SCORE_QUEST", 0));
        assertTrue(game.top() instanceof GameOverDialog);
    }

    /** An Endless run ends with a new best of 100 m or more: the result has shown it. */
    void endWithANewBest() {
        startEndless();
        flyTo(100);
        crashIntoHazard();
        game.tap("btnIgnore");
        waitFor(GameOverDialog.class);
        game.idle(3000);
    }

    @Test
    public void hiddenGems() throws ReflectiveOperationException {
        endWithANewBest();
        // Restart from the game over dialog shows the round first, then returns to the play page.
        game.tap("btnRestart");
        game.idle(500);
        final int found = playTheHiddenGems();
        assertSame(play, game.top());
        assertEquals(10 + found, prefs.getGems());
    }

    /** After Back, the round earned by a new best shows over the main menu and pays. */
    @Test
    public void hiddenGemsAfterBack() throws ReflectiveOperationException {
        endWithANewBest();
        game.activity.onBackPressed();
        game.idle(500);
        assertEquals(Arrays.asList(MainMenuPage.class, HiddenGemsScreen.class), pageClasses());
        final int found = playTheHiddenGems();
        assertTrue(game.top() instanceof MainMenuPage);
        assertEquals(10 + found, prefs.getGems());
    }

    List<Class<?>> pageClasses() {
        final List<Class<?>> pages = new ArrayList<>();
        // The classes of the page stack's children, in child order.
        for (DisplayObject entry : Game.children(game.scene().pageStack)) {
            pages.add(entry.getClass());
        }
        return pages;
    }

    /** Picks three tiles on the round on top, claims, and returns the gems found. */
    int playTheHiddenGems() throws ReflectiveOperationException {
        final DisplayObject screen = game.top();
        assertTrue(screen instanceof HiddenGemsScreen);
        List<DisplayObject> tiles = null;
        for (DisplayObject child : Game.children((DisplayObject) screen.a("layout"))) {
            // The tile grid is the layout child with exactly 9 children; if more than one matches,
            // the last wins.
            tiles = Game.children(child).size() == 9 ? Game.children(child) : tiles;
        }
        // tileType is private on the tile class and is read by reflection to sort the GEM tiles
        // from the rest.
        final Field type = tiles.get(0).getClass().getDeclaredField("tileType");
        type.setAccessible(true);
        final List<DisplayObject> empty = new ArrayList<>();
        final List<DisplayObject> gems = new ArrayList<>();
        for (DisplayObject tile : tiles) {
            (type.get(tile) == ItemType.GEM ? gems : empty).add(tile);
        }
        // all before any reveal runs: an empty tile twice (one pick), two gems, and the last gem past the third pick
        for (DisplayObject tile : Arrays.asList(empty.get(0), empty.get(0), gems.get(0), gems.get(1), gems.get(gems.size() - 1))) {
            // Each tile gets a down and an up touch at the center of its v().
            final RectF bounds = tile.v();
            game.touch(MotionEvent.ACTION_DOWN, bounds.centerX(), bounds.centerY());
            game.touch(MotionEvent.ACTION_UP, bounds.centerX(), bounds.centerY());
        }
        game.idle(200);
        // With two gems picked, Claim shows and currencyGem reads 2. The method returns that 2.
        assertTrue(Game.texts(screen).contains("Claim"));
        assertEquals("2", text(screen, "currencyGem"));
        game.tap("btnClaim");
        game.idle(500);
        return 2;
    }

    @Test
    public void restartNextAndMenu() {
        // ads removed earlier: no remove-ads offer after Next
        prefs.editor.putBoolean("ADS_PURCHASED", true);
        // The ADS_PURCHASED put above is committed by startLevel's commitChanges.
        startLevelTwo();
        flyTo(play.level.meters - 5);
        waitFor(LevelClearDialog.class);
        // No gem is picked this time. The dialog is given 3500 ms before Next is tapped.
        game.idle(3500);
        game.tap("btnNext");
        game.idle(500);
        // Next shows the intro of world 1, level 3, with its meters.
        assertEquals(Arrays.asList("World 1", "Level 3", play.level.meters + " m"), Game.texts(game.top()));
        game.idle(4000);
        crashIntoHazard();
        waitFor(GameOverDialog.class);
        game.tap("btnRestart");
        game.idle(500);
        // Restart keeps level 3, sets play to PENDING and resets the meter text to 0 m.
        assertEquals(3, play.level.number);
        assertEquals(ItemState.PENDING, play.state);
        assertEquals("0 m", text(play, "txtMeter"));
        game.idle(4000);
        crashIntoHazard();
        waitFor(GameOverDialog.class);
        // Back takes the play page off: the world map the level was picked on shows again
        game.activity.onBackPressed();
        game.idle(500);
        assertTrue(game.top() instanceof LeaderboardScreen);
    }

    /** The config server answers with a 20 s interstitial gap and that video chance. */
    void startEndlessWithAds(int videoChance) throws IOException {
        // The config server answers with a 20 000 ms interstitial gap and the given
        // AD_VIDEO_CHANCE.
        ConfigServer.start(ConfigServer.PORT,
                ("{\"AD_INTERSTITIAL_TIME_GAP\": 20000, \"AD_VIDEO_CHANCE\": " + videoChance + "}").getBytes());
        try {
            startEndless();
        } finally {
            // The server is stopped in finally, after startEndless has read the config, including
            // when it throws.
            ConfigServer.stop();
        }
    }

    @Test
    public void interstitialBetweenRunsOnceTheGapPassed() throws IOException {
        final int videos = VunglePub.getInstance().playCount;
        startEndlessWithAds(0);
        final InterstitialGate ads = (InterstitialGate) JetpackKongApplication.getInstance().getAdService();
        // The time of the ad shown at launch, read after startEndless.
        final long launched = ads.lastShownAt;
        crashIntoHazard();
        waitFor(GameOverDialog.class);
        // The first game over comes within the gap, so no new interstitial shows.
        assertEquals(launched, ads.lastShownAt);
        // back after 20 s away
        game.controller.pause();
        // 20 s of main-looper time pass while paused, matching the configured gap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        game.controller.resume();
        game.tap("btnRestart");
        game.idle(500);
        crashIntoHazard();
        waitFor(GameOverDialog.class);
        // Past the gap the interstitial shows, and with a chance of 0 no video plays.
        assertTrue(ads.lastShownAt > launched);
        assertEquals(videos, VunglePub.getInstance().playCount);
    }

    @Test
    public void videoBetweenRunsNoneWithAdsRemoved() throws IOException {
        final VunglePub vungle = VunglePub.getInstance();
        final int videos = vungle.playCount;
        startEndlessWithAds(1);
        crashIntoHazard();
        waitFor(GameOverDialog.class);
        // A chance of 1 plays a video at the first game over, and it is not incentivized.
        assertEquals(videos + 1, vungle.playCount);
        assertFalse(vungle.lastConfig.incentivized);
        final InterstitialGate ads = (InterstitialGate) JetpackKongApplication.getInstance().getAdService();
        final long shown = ads.lastShownAt;
        // Once ads are bought, the next game over shows neither a video nor an interstitial.
        prefs.editor.putBoolean("ADS_PURCHASED", true);
        prefs.commitChanges();
        game.tap("btnRestart");
        game.idle(500);
        crashIntoHazard();
        waitFor(GameOverDialog.class);
        assertEquals(videos + 1, vungle.playCount);
        assertEquals(shown, ads.lastShownAt);
    }
}
