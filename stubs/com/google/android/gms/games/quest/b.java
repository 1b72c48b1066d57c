// Stand-in for Google Play Games' QuestBuffer (obfuscated as quest.b): b() is getCount.
package com.google.android.gms.games.quest;

import java.util.List;

public final class b {
    private final List<Quest> quests;

    b(List<Quest> quests) {
        this.quests = quests;
    }

    public final int b() {
        return quests.size();
    }
}
