/*
 * Okay-button callback for ReviewDialog that, when called with inside true, records review state 1
 * and sends the player to GameConstants.appUrl through openStoreOrUrl.
 */
package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.GameContext;

final class ReviewOkayListener extends com.funzio.pure2D.k.a_2 {
    final ReviewDialog dialog;

    ReviewOkayListener(ReviewDialog reviewDialog) {
        dialog = reviewDialog;
    }

    @Override
    public void a(boolean inside) {
        if (inside) {
            // Hides first, stores review state 1, then opens appUrl and plays sound 11.
            dialog.close();
            ((GameContext) dialog.app.prefs).setReview(1);
            dialog.app.openStoreOrUrl(GameConstants.appUrl);
            dialog.app.getGameScene().dispatch(11);
        }
    }
}
