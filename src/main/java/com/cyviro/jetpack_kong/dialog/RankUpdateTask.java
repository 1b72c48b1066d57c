/*
 * Runnable from RankCallback that writes the newly loaded rank into the screen's rank text,
 * formatted with R.string.you_rank, then calls a() on rankAnimator.
 */
package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.R;

final class RankUpdateTask implements Runnable {
    final RankCallback callback;
    final long rank;

    RankUpdateTask(final RankCallback callback, final long rank) {
        this.callback = callback;
        this.rank = rank;
    }

    @Override
    public final void run() {
        callback.screen.rankText.b(true);

        final String rankStr = GameConstants.resources.getString(R.string.you_rank, rank);
        callback.screen.rankText.b(rankStr);
        callback.screen.rankAnimator.a();
    }
}
