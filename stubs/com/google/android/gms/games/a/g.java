// Stand-in for Google Play Games' Leaderboards.LoadPlayerScoreResult (obfuscated as games.a.g): c() is
// getScore, null when the player has no score.
package com.google.android.gms.games.a;

import com.google.android.gms.common.api.p;

public final class g implements p {
    private final LeaderboardScore score;

    public g(LeaderboardScore score) {
        this.score = score;
    }

    public final LeaderboardScore c() {
        return score;
    }
}
