// Stand-in for Google Play Games' Leaderboards API (Games.j): scores live in memory for the process. A
// submit keeps the best score per leaderboard; the player-score load answers with the player's rank, or
// with no score before any submit. The show calls return Intents.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.n;
import com.google.android.gms.games.a.LeaderboardScore;

import java.util.HashMap;
import java.util.Map;

public final class Leaderboards {
    public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";
    public final Map<String, Long> best = new HashMap<>();

    Leaderboards() {
    }

    public final Intent a(com.google.android.gms.common.api.g client) {
        return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
    }

    public final Intent a(com.google.android.gms.common.api.g client, String leaderboardId) {
        return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES").putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
    }

    public final void a(com.google.android.gms.common.api.g client, String leaderboardId, long score) {
        Long old = best.get(leaderboardId);
        if (old == null || score > old) {
            best.put(leaderboardId, score);
        }
    }

    // The board holds only this player's score, so a submitted score ranks first.
    public final n<com.google.android.gms.games.a.g> b(com.google.android.gms.common.api.g client, String leaderboardId) {
        Long score = best.get(leaderboardId);
        return new n<>(new com.google.android.gms.games.a.g(score == null ? null : new LeaderboardScore(1)));
    }
}
