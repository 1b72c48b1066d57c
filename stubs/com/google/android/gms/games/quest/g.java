// Stand-in for Google Play Games' Quests.LoadQuestsResult (obfuscated as quest.g): c() is getQuests.
package com.google.android.gms.games.quest;

import com.google.android.gms.common.api.p;

public final class g implements p {
    private final b quests;

    g(b quests) {
        this.quests = quests;
    }

    public final b c() {
        return quests;
    }
}
