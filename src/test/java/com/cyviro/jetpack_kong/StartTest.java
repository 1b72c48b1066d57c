/*
 * Checks where the game lands on start-up and which daily reward value it ends up using. With the
 * config server running, the main menu shows, the gem counter stays at the starting 10, and the
 * remote daily reward of 15 reaches both the stored preference and the tracker. With no server,
 * the tracker keeps its default of 10.
 */
package com.cyviro.jetpack_kong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyviro.jetpack_kong.activities.Game;
import com.cyviro.jetpack_kong.gameplay.MainMenuPage;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsOnTheMainMenuWithTheRemoteConfigApplied() throws Exception {
        // The server is stopped in finally, so a failed assertion still frees the port before the
        // next test starts a server on it.
        ConfigServer.start(ConfigServer.PORT);
        try {
            final Game game = new Game();
            assertTrue(game.top() instanceof MainMenuPage);
            assertEquals("10", Game.texts(game.find("currencyGem")).get(0));
            final GameContext prefs = (GameContext) JetpackKongApplication.getInstance().prefs;
            assertEquals(15, prefs.preferences.getInt("DAILY_REWARD_GEMS", 0));
            assertEquals(15, JetpackKongApplication.getInstance().tracker.getDailyRewardGems());
        } finally {
            ConfigServer.stop();
        }
    }

    @Test
    public void withoutAServerTheGameRunsOnItsDefaults() {
        final Game game = new Game();
        assertTrue(game.top() instanceof MainMenuPage);
        assertEquals(10, JetpackKongApplication.getInstance().tracker.getDailyRewardGems());
    }
}
