/*
 * On a press, passes a new ShareTask to the screen's a(Runnable), adds 1 to the share-screen
 * achievement when the game service is available, then dispatches event 11.
 */
package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.R;

final class ShareClickListener extends com.funzio.pure2D.k.a_2 {
    final ResultScreen screen;

    ShareClickListener(ResultScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final void a(boolean pressed) {
        if(pressed) {
            screen.a(new ShareTask(this));
            if (GameConstants.gameServiceAvailable) {
                screen.app.getGamesService().incrementAchievement(GameConstants.resources.getString(R.string.gg_event_share_screen), 1);
            }
            screen.app.getGameScene().dispatch(11);
        }
    }
}
