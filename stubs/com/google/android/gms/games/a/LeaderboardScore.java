// Stand-in for Google Play Games' LeaderboardScore: b() is getRank.
package com.google.android.gms.games.a;

public final class LeaderboardScore {
    private final long rank;

    public LeaderboardScore(long rank) {
        this.rank = rank;
    }

    public final long b() {
        return rank;
    }
}
