package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.R;

/**
 * Share button: the capture is posted, while the share event (only when games are enabled) and the
 * sound fire at once.
 */
final class ShareClickListener extends com.funzio.pure2D.k.a_2 {
    final ResultScreen screen;

    ShareClickListener(ResultScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final void a(boolean pressed) {
        if(pressed) {
            screen.post(new ShareTask(this));
            if (GameConstants.GAMES_ENABLED) {
                screen.app.getGames().sendEvent(GameConstants.context.getString(R.string.gg_event_share_screen), 1);
            }
            screen.app.getSounds().play(11);
        }
    }
}
