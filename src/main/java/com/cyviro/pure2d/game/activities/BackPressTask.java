package com.cyviro.pure2d.game.activities;

import com.cyviro.pure2d.game.ui.dialog.GameDialog;

/**
 * Hands a Back press to the dialog on top, on the stage's thread.
 */
final class BackPressTask implements Runnable {
    final GameDialog dialog;

    BackPressTask(GameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.onBackPressed();
    }
}
