/*
 * Completes one pick on the hidden gems screen: it reveals the tile with reward, adds its gem to
 * the counter, switches the button label to claim once the count is positive, and calls
 * setActive(true) on the third completed pick.
 */
package com.cyviro.jetpack_kong.effects;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.dialog.CounterView;

final class GemClaimRunnable implements Runnable {
    final HiddenGemsScreen screen;
    final GemTile tile;

    GemClaimRunnable(final HiddenGemsScreen screen, final GemTile tile) {
        this.screen = screen;
        this.tile = tile;
    }

    @Override
    public final void run() {
        // count the gem
        final CounterView gemCurrency = screen.gemCurrency;
        // reveal(true) returns true only on the first reveal of a gem tile, so any other tile adds
        // 0.
        gemCurrency.setValue(gemCurrency.value + (tile.reveal(true) ? 1 : 0));
        // enable claim
        if (gemCurrency.value > 0 && !gemCurrency.s_2) {
            gemCurrency.b(true);
            screen.claimLabel.b(GameConstants.resources.getString(R.string.claim));
        }

        // the round ends once the third pick is revealed
        if (++screen.picksRevealed >= 3) {
            screen.setActive(true);
        }
    }
}
