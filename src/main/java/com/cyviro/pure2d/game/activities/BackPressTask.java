package com.cyviro.pure2d.game.activities;

import com.funzio.pure2D.c.c;
import com.cyviro.pure2d.game.stage.PageStack;
import com.cyviro.pure2d.game.ui.dialog.GameDialog;

/**
 * Hands a Back press to the dialog on top, on the stage's thread; a page on top is taken off.
 */
final class BackPressTask implements Runnable {
    final PageStack pages;

    BackPressTask(PageStack pages) {
        this.pages = pages;
    }

    @Override
    public final void run() {
        final c top = pages.getTopPage();
        if (top instanceof GameDialog) {
            ((GameDialog) top).onBackPressed();
        } else {
            pages.hide(top);
        }
    }
}
