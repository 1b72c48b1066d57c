package com.cyviro.pure2d.game.games;

/**
 * Holds the leaderboard and achievement ids, and the screens waiting for sign-in.
 */
public abstract class GamesBase {
    protected final String[] leaderboardIds;
    protected final String[] achievementIds;

    /**
     * 0 or more while the screen waits for sign-in, -1 when none waits. For the leaderboard it is
     * the index to show.
     */
    protected int pendingLeaderboard = -1;
    protected int pendingAchievements = -1;
    protected int pendingQuests = -1;

    protected GamesBase(String[] leaderboardIds, String[] achievementIds) {
        this.leaderboardIds = leaderboardIds;
        this.achievementIds = achievementIds;
    }
}
