/*
 * Contract that GamesClient implements for the game-services layer: a connection step, a sign-in
 * check, then leaderboard, achievement and quest actions, mostly addressed by index, with boolean
 * results for the actions.
 */
package com.cyviro.pure2d.game.games;

import com.google.android.gms.common.api.n;
import com.google.android.gms.games.quest.Quest;

/**
 * 
 * Google Game Services which includes sign-in, leader board, achievement
 * 
 */
public interface GamesService {
    // lifecyle
    public void connect();

    public boolean isSignedIn();

    public GamesClient setQuestListener(QuestListener questListener);

    // leaderboard
    public boolean showLeaderboard(int index);

    public boolean submitScore2(int index, int score);

    public n<com.google.android.gms.games.a.g> loadLeaderboardScores(int index);

    // achievement
    public boolean showAchievements();

    public boolean revealAchievement(int index);

    public boolean unlockAchievement(int index);

    /**
     * Unlike the index-based achievement calls, this takes the achievement id itself and the
     * number of steps to add.
     */
    public boolean incrementAchievement(String id, int value);

    // quests
    public boolean showQuests();

    public n<com.google.android.gms.games.quest.g> loadQuests(int[] questStates);

    public boolean claimMilestone(Quest quest);
}
