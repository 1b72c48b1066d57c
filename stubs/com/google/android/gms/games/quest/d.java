// Stand-in for Google Play Games' QuestUpdateListener (obfuscated as quest.d): a(Quest) is onQuestCompleted.
package com.google.android.gms.games.quest;

public interface d {
    void a(Quest quest);
}
