/*
 * Buy-button callback that carries the gem price set by RemoveAdsDialog. When called with inside
 * true it hands RemoveAdsPurchaseTask to the dialog's a, counts the remove-ads game event if the
 * game service is available, and dispatches event 11. The event is counted on the press, whether
 * or not the later gem spend succeeds.
 */
package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.R;

final class RemoveAdsPurchaseListener extends com.funzio.pure2D.k.a_2 {
    final RemoveAdsDialog dialog;
    final int gemPrice;

    RemoveAdsPurchaseListener(RemoveAdsDialog removeAdsDialog, int gemPrice) {
        dialog = removeAdsDialog;
        this.gemPrice = gemPrice;
    }

    @Override
    public void a(boolean inside) {
        if (inside) {// buy
            dialog.a(new RemoveAdsPurchaseTask(this));

            // Google - game event
            if (GameConstants.gameServiceAvailable) {
                dialog.app.getGamesService().incrementAchievement(GameConstants.resources.getString(R.string.gg_event_remove_ads), 1);
            }

            dialog.app.getGameScene().dispatch(11);
        }
    }
}
