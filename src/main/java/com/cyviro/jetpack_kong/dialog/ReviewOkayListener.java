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
            // Hides first, stores review state 1, then opens reviewUrl and plays sound 11.
            dialog.hide();
            ((GameContext) dialog.app.preferences).setReviewState(1);
            dialog.app.openUrl(GameConstants.reviewUrl);
            dialog.app.sounds().play(11);
        }
    }
}
