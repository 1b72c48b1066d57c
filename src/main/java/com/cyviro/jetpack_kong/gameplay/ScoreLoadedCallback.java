package com.cyviro.jetpack_kong.gameplay;

import com.cyviro.jetpack_kong.mode.PlayerProfile;

/**
 * Stores the rank that the leaderboard reports for a profile.
 */
final class ScoreLoadedCallback implements com.google.android.gms.common.api.q {
    final MainScene scene;
    final PlayerProfile profile;

    ScoreLoadedCallback(MainScene scene, PlayerProfile profile) {
        this.scene = scene;
        this.profile = profile;
    }

    @Override
    public final void a(com.google.android.gms.common.api.p result) {
        com.google.android.gms.games.a.g scores = (com.google.android.gms.games.a.g) result;
        // A result without a score leaves the stored rank. The long rank is narrowed to int.
        if (scores != null && scores.c() != null) {
            profile.setRank((int) scores.c().b());
        }
    }
}
