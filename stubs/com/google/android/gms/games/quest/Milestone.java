// Stand-in for Google Play Games' Milestone: b() is getMilestoneId, g() getCompletionRewardData. It is
// reached when its event has counted target more since the quest was added.
package com.google.android.gms.games.quest;

public final class Milestone {
    private final String id;
    final String eventId;
    final long target;
    private final byte[] rewardData;
    long progress;
    boolean claimed;

    public Milestone(String id, String eventId, long target, byte[] rewardData) {
        this.id = id;
        this.eventId = eventId;
        this.target = target;
        this.rewardData = rewardData;
    }

    public final String b() {
        return id;
    }

    public final byte[] g() {
        return rewardData;
    }

    public final boolean isClaimed() {
        return claimed;
    }
}
