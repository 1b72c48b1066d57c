// Stand-in for Google Play Games' Events API (Games.i): event counts in memory for the process; each
// increment also advances the quests that track the event.
package com.google.android.gms.games;

import com.google.android.gms.games.quest.Quests;

import java.util.HashMap;
import java.util.Map;

public final class Events {
    public final Map<String, Long> counts = new HashMap<>();
    private final Quests quests;

    Events(Quests quests) {
        this.quests = quests;
    }

    public final void a(com.google.android.gms.common.api.g client, String eventId, int amount) {
        Long count = counts.get(eventId);
        counts.put(eventId, (count == null ? 0 : count) + amount);
        quests.onEvent(eventId, amount);
    }
}
