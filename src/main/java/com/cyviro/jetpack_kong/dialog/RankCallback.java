/*
 * Receives the leaderboard score load started by updateRank. When the loaded rank differs from the
 * rank stored at the time of the request, it saves the new rank to the player profile, passes a
 * RankUpdateTask to the screen and dispatches event 13.
 */
package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.mode.PlayerProfile;

final class RankCallback implements com.google.android.gms.common.api.q {
    final ResultScreen screen;
    final int score;
    final PlayerProfile player;

    RankCallback(final ResultScreen screen, final int score, final PlayerProfile player) {
        this.screen = screen;
        this.score = score;
        this.player = player;
    }

    @Override
    public final void a(final com.google.android.gms.common.api.p result) {
        com.google.android.gms.games.a.g scores;
        scores = (com.google.android.gms.games.a.g) result;
        // A null result, or one whose c() is null, leaves the stored rank and the text unchanged.
        if (scores != null && scores.c() != null) {
            final long currentRank = scores.c().b();
            if (score != currentRank) {
                player.setRank((int) currentRank);
                screen.a(new RankUpdateTask(this, currentRank));
                screen.app.getGameScene().dispatch(13);
            }
        }
    }
}
