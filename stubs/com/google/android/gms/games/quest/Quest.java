// Stand-in for Google Play Games' Quest: b() is getQuestId, c() getName, i() getCurrentMilestone. A test
// makes one and adds it with Games.q.add(quest); state uses the Quests selector values (2 open, 3 accepted,
// 4 completed).
package com.google.android.gms.games.quest;

public final class Quest {
    private final String id;
    private final String name;
    private final Milestone milestone;
    int state;

    public Quest(String id, String name, int state, Milestone milestone) {
        this.id = id;
        this.name = name;
        this.state = state;
        this.milestone = milestone;
    }

    public final String b() {
        return id;
    }

    public final String c() {
        return name;
    }

    public final Milestone i() {
        return milestone;
    }

    public final int getState() {
        return state;
    }

    @Override
    public final String toString() {
        return "Quest{" + id + ", state=" + state + "}";
    }
}
