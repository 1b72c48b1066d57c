// Stand-in for Google Play Games' Quests API (Games.q): quests live in memory for the process, and none is
// there unless a test adds one. An accepted quest whose milestone event reaches its target completes and
// is reported to the registered listener on the main looper.
package com.google.android.gms.games.quest;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.n;

import java.util.ArrayList;
import java.util.List;

public final class Quests {
    public static final String EXTRA_QUEST_SELECTORS = "com.google.android.gms.games.QUEST_SELECTORS";
    private final List<Quest> quests = new ArrayList<>();
    private d listener;

    public Quests() {
    }

    public final void add(Quest quest) {
        quests.add(quest);
    }

    public final Intent a(com.google.android.gms.common.api.g client, int[] selectors) {
        return new Intent("com.google.android.gms.games.SHOW_QUESTS").putExtra(EXTRA_QUEST_SELECTORS, selectors);
    }

    public final void a(com.google.android.gms.common.api.g client, String questId, String milestoneId) {
        for (Quest quest : quests) {
            if (quest.b().equals(questId) && quest.state == 4 && quest.i().b().equals(milestoneId)) {
                quest.i().claimed = true;
            }
        }
    }

    public final void a(com.google.android.gms.common.api.g client, d listener) {
        this.listener = listener;
    }

    public final n<g> b(com.google.android.gms.common.api.g client, int[] selectors) {
        List<Quest> found = new ArrayList<>();
        for (Quest quest : quests) {
            for (int selector : selectors) {
                if (quest.state == selector) {
                    found.add(quest);
                }
            }
        }
        return new n<>(new g(new b(found)));
    }

    public final void onEvent(String eventId, long amount) {
        for (final Quest quest : quests) {
            Milestone milestone = quest.i();
            if (quest.state == 3 && milestone.eventId.equals(eventId)) {
                milestone.progress += amount;
                if (milestone.progress >= milestone.target) {
                    quest.state = 4;
                    if (listener != null) {
                        final d target = listener;
                        new Handler(Looper.getMainLooper()).post(() -> target.a(quest));
                    }
                }
            }
        }
    }
}
