package com.cyviro.jetpack_kong;

import com.cyviro.jetpack_kong.activities.Game;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game as Android does (with the config server stand-in) and prints what is on screen:
 * mvn -B -ntp -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ConfigServer.start(ConfigServer.PORT);
        try {
            System.out.println(new Game().describe());
        } finally {
            ConfigServer.stop();
        }
    }
}
