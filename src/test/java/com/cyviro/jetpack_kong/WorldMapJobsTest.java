/*
 * Robolectric tests that drive the game from MainActivity through the Game helper: they open the
 * arcade world map, then tap, swipe and touch the stage and check which page or dialog is on top,
 * the texts it shows and the values stored in preferences. Each test that plays writes its
 * preferences before openMap, so the activity starts with them already in place. The map field is
 * filled only by openMap, and page and item read through it. levelOrderAndUnlocking starts no
 * activity and works on the chapters in GameConstants after rebinding statics.
 */
package com.cyviro.jetpack_kong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.cyviro.jetpack_kong.activities.Game;
import com.cyviro.jetpack_kong.dialog.LevelIntroDialog;
import com.cyviro.jetpack_kong.dialog.StoreDialog;
import com.cyviro.jetpack_kong.dialog.TutorialDialog;
import com.cyviro.jetpack_kong.dialog.WorldUnlockedDialog;
import com.cyviro.jetpack_kong.gameplay.GameScreen;
import com.cyviro.jetpack_kong.model.Chapter;
import com.cyviro.jetpack_kong.model.Level;
import com.cyviro.jetpack_kong.worldmap.LevelItem;
import com.funzio.pure2D.BaseStage;
import com.funzio.pure2D.DisplayObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Issue 13: the world map and the levels, from MainActivity's start. */
@RunWith(RobolectricTestRunner.class)
public class WorldMapJobsTest {
    /**
     * The application's prefs, cast. Tests write ratings, seeds and gems through its editor plus
     * commitChanges, and read stored values back through its preferences.
     */
    final GameContext prefs = (GameContext) JetpackKongApplication.getInstance().prefs;
    /**
     * Set by openMap to whatever is on top after the arcade button. page and item read through it,
     * so they work only once openMap has run.
     */
    DisplayObject map;

    /** That world's page of the map. */
    DisplayObject page(int world) {
        // World numbers start at 1, so world 2 is index 1 in a copied list. A world past the last
        // page throws IndexOutOfBoundsException.
        return Game.children((DisplayObject) map.a("list")).get(world - 1);
    }

    /** The item showing that level number on that world's page. */
    DisplayObject item(int world, int number) {
        for (DisplayObject item : Game.children(page(world))) {
            // List.contains compares whole strings, so looking for level 1 does not match an item
            // that shows only "11".
            if (item instanceof LevelItem && Game.texts(item).contains(String.valueOf(number))) {
                return item;
            }
        }
        // Null when no LevelItem on the page shows that number; Game.tap on null then throws a
        // NullPointerException.
        return null;
    }

    /** Drags the map along its bottom edge, below the levels, and lets go. */
    static void swipe(Game game, float fromX, float toX) {
        // Game.touch counts y upward from the bottom of the scene. Each 16 ms idle gives the map
        // one frame to handle an event before the next one arrives.
        game.touch(MotionEvent.ACTION_DOWN, fromX, 15);
        game.idle(16);
        game.touch(MotionEvent.ACTION_MOVE, toX, 15);
        game.idle(16);
        game.touch(MotionEvent.ACTION_UP, toX, 15);
    }

    /**
     * new Game rebinds statics and runs 3 s of frames. The 500 ms after the tap let the map page
     * reach the top before it is kept in map.
     */
    Game openMap() {
        final Game game = new Game();
        game.tap("btnArcade");
        game.idle(500);
        map = game.top();
        return game;
    }

    /**
     * Rates world 1's boss so that the map opens at world 2. One run then covers a locked level, a
     * tap during the scroll and a bonus level.
     */
    @Test
    public void pickALevel() {
        // the boss of world 1 rated as the level-clear dialog writes it: every level of world 1 opens;
        // and the seed an earlier arcade run left
        prefs.editor.putInt("LEVEL_RATING_1/10", 1);
        // The arcade seed is stored under a key ending in 0. The bonus level 1/11 is expected to
        // copy it to LEVEL_SEED_1/11.
        prefs.editor.putLong("MODE_SEED_0", 4242);
        // Committed before openMap builds the activity, so the map starts with world 1 already
        // cleared.
        prefs.commitChanges();
        final Game game = openMap();

        // the map opens at world 2, the last unlocked one; its level 2 is locked: tapping it does nothing
        game.tap(item(2, 2));
        game.idle(500);
        assertSame(map, game.top());

        // a tap while the map still scrolls back is dropped
        swipe(game, 10, 200);
        // Read straight after the swipe, with no idle between the down and the up, so both land
        // while the map is still moving.
        final RectF bounds = item(1, 11).v();
        game.touch(MotionEvent.ACTION_DOWN, bounds.centerX(), bounds.centerY());
        game.touch(MotionEvent.ACTION_UP, bounds.centerX(), bounds.centerY());
        game.idle(500);
        assertSame(map, game.top());

        // After 500 ms the scroll has settled, and the same item, found again, opens the intro.
        game.tap(item(1, 11));
        game.idle(500);
        assertTrue(game.top() instanceof LevelIntroDialog);
        // Level 11 is a bonus level (see levelOrderAndUnlocking), and its title carries an
        // asterisk here.
        assertEquals(Arrays.asList("World 1", "Level 11*", "650 m"), Game.texts(game.top()));
        // a bonus level is randomized: it takes the last run's seed
        assertEquals(4242, prefs.preferences.getLong("LEVEL_SEED_1/11", 0));
    }

    @Test
    public void unlockAWorldWithGems() {
        // 200 gems cover world 2's price of 150 but leave 50, short of world 3's 300.
        prefs.setGems(200);
        final Game game = openMap();
        // Dragging left from x 310 to 100 moves the map one page on, from world 1 to world 2.
        swipe(game, 310, 100);
        game.idle(500);
        // A locked world's page shows its price, an Unlock button and an offer to complete world 1
        // in place of level numbers.
        assertEquals(Arrays.asList("World 2", "Unlock world 2", "150", "Unlock", "Complete world 1"),
                Game.texts(page(2)));
        game.tap((DisplayObject) page(2).a("btnUnlock"));
        game.idle(500);
        assertTrue(game.top() instanceof WorldUnlockedDialog);
        assertTrue(Game.texts(game.top()).contains("World 2 unlocked"));
        // GEMS_SPENT counts spending, not the balance, so 150 means exactly world 2's price was
        // taken.
        assertEquals(150, prefs.preferences.getInt("GEMS_SPENT", 0));
        assertTrue(prefs.preferences.getBoolean("CHAPTER_PURCHASED_2", false));
        // Once bought, the page shows level numbers such as 1, 10 and 12.
        assertTrue(Game.texts(page(2)).containsAll(Arrays.asList("World 2", "1", "10", "12")));
        game.tap("btnPlay");
        game.idle(500);

        // world 3 costs 300: with 50 gems left the store opens and the world stays locked
        swipe(game, 310, 100);
        game.idle(500);
        game.tap((DisplayObject) page(3).a("btnUnlock"));
        game.idle(500);
        assertTrue(game.top() instanceof StoreDialog);
        // Still 150: nothing was charged for world 3.
        assertEquals(150, prefs.preferences.getInt("GEMS_SPENT", 0));
        assertFalse(prefs.preferences.getBoolean("CHAPTER_PURCHASED_3", false));
    }

    @Test
    public void completeThePreviousWorld() {
        final Game game = openMap();
        swipe(game, 310, 100);
        game.idle(500);
        // World 2's page has its left edge at scene x 0, within 1 unit.
        assertEquals(0, page(2).v().left, 1);
        game.tap((DisplayObject) page(2).a("btnComplete"));
        game.idle(500);
        // btnComplete scrolls back until world 1's page sits at x 0.
        assertEquals(0, page(1).v().left, 1);
    }

    /** Touches (action) with one pointer at each scene x, low on the screen. */
    static void touch(Game game, int action, float... xs) {
        final BaseStage stage = game.activity.stage;
        final MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xs.length];
        final MotionEvent.PointerCoords[] points = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            points[i] = new MotionEvent.PointerCoords();
            points[i].x = xs[i] / stage.d.x;
            points[i].y = (stage.c.y - 100) / stage.d.y;
        }
        final long now = SystemClock.uptimeMillis();
        // Down time and event time are both now. The event is recycled once onTouchEvent returns.
        final MotionEvent event = MotionEvent.obtain(now, now, action, xs.length, ids, points, 0, 0, 1, 1, 0, 0, 0, 0);
        stage.onTouchEvent(event);
        event.recycle();
    }

    /** Runs frames until the tutorial shows that message with the run going, noting each message shown. */
    static void until(Game game, String message, List<String> shown) {
        // Gives up silently after 1000 frames of 16 ms, about 16 s, and the caller's assertions
        // then fail.
        final GameScreen play = game.scene().playPage;
        for (int frame = 0; frame < 1000; frame++) {
            // The first text under the top page or dialog is taken as the tutorial's message.
            final String now = Game.texts(game.top()).get(0);
            // A message is added only when it differs from the last one, so each "Nice!" in the
            // list is a separate showing.
            if (shown.isEmpty() || !shown.get(shown.size() - 1).equals(now)) {
                shown.add(now);
            }
            // Waiting until the run has started again ensures the next touch reaches gameplay
            // rather than a paused step.
            if (now.equals(message) && play.state.isStarted()) {
                return;
            }
            game.idle(16);
        }
    }

    @Test
    public void tutorial() {
        final Game game = openMap();
        game.tap(item(1, 1));
        final List<String> shown = new ArrayList<>();
        until(game, "Touch the left side", shown);
        // x 80 lies on the left side and 240 on the right side that the tutorial asks for.
        touch(game, MotionEvent.ACTION_DOWN, 80);
        // the run pauses between steps and lets go of the touch: releasing is the next step
        until(game, "Touch the right side", shown);
        touch(game, MotionEvent.ACTION_DOWN, 240);
        until(game, "Touch both sides", shown);
        touch(game, MotionEvent.ACTION_DOWN, 80);
        // Index 1 shifted into the action's pointer-index bits marks the second pointer (240) as
        // the new one, while pointer 0 stays at 80.
        touch(game, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 80, 240);
        until(game, "50 coins give invincibility", shown);
        assertEquals(Arrays.asList("Touch the left side", "Nice!", "Release your thumbs", "Nice!",
                "Touch the right side", "Nice!", "Release your thumbs", "Nice!", "Touch both sides", "Nice!",
                "50 coins give invincibility"), shown);
        assertTrue(game.top() instanceof TutorialDialog);
        assertTrue(game.scene().playPage.state.isStarted());
    }

    /**
     * Stores the stars under the level's key, as LEVEL_RATING_1/10 for world 1's level 10, and
     * commits at once so isLocked sees them.
     */
    void rate(Level level, int stars) {
        prefs.editor.putInt(String.format("LEVEL_RATING_%s", level.key), stars);
        prefs.commitChanges();
    }

    @Test
    public void levelOrderAndUnlocking() {
        // No activity is started. Only the chapters and levels are pointed at this test's app.
        Game.rebindStatics();
        assertEquals(3, GameConstants.chapters.size());
        for (int c = 0; c < 3; c++) {
            final Chapter chapter = GameConstants.chapters.get(c);
            assertEquals(c + 1, chapter.number);
            assertEquals(12, chapter.levels.size());
            for (int i = 0; i < 12; i++) {
                assertEquals(i + 1, chapter.levels.get(i).number);
            }
        }
        final List<Level> city = GameConstants.chapters.get(0).levels;
        // Index 9 is level 10, the boss; indexes 10 and 11 are the two bonus levels.
        assertTrue(city.get(9).isBoss() && !city.get(9).isBonus());
        assertTrue(city.get(10).isBonus() && city.get(11).isBonus() && !city.get(8).isBonus());

        // Rating level 1 opens only level 2, and world 2 stays locked.
        assertFalse(city.get(0).isLocked());
        assertTrue(city.get(1).isLocked());
        rate(city.get(0), 1);
        assertFalse(city.get(1).isLocked());
        assertTrue(city.get(2).isLocked());
        assertTrue(GameConstants.chapters.get(1).isLocked());

        // Rating the boss opens the rest of world 1, including level 3 without level 2 being rated
        // and bonus level 12. It also opens world 2 and its first level, but not world 3.
        rate(city.get(9), 2);
        assertFalse(city.get(2).isLocked());
        assertFalse(city.get(11).isLocked());
        assertFalse(GameConstants.chapters.get(1).isLocked());
        assertFalse(GameConstants.chapters.get(1).levels.get(0).isLocked());
        assertTrue(GameConstants.chapters.get(1).levels.get(1).isLocked());
        assertTrue(GameConstants.chapters.get(2).isLocked());
    }
}
