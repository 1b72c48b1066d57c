/*
 * Callbacks that GamesClient fires on sign-in success, on sign-in failure and for each completed
 * quest.
 */
package com.cyviro.pure2d.game.games;

import com.google.android.gms.games.quest.Quest;

public interface QuestListener {
    public void onSignedIn();

    public void onSignInFailed();

    public void onQuestCompleted(Quest quest);
}
