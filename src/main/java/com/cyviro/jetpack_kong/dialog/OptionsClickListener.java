package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.activities.MainActivity;
import com.cyviro.jetpack_kong.gameplay.MainScene;

/**
 * Opens options through the activity; the main scene's host must be a MainActivity or the cast
 * throws.
 */
final class OptionsClickListener extends com.funzio.pure2D.k.a_2 {
    final ResultScreen screen;

    OptionsClickListener(final ResultScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final void a(boolean pressed) {
        if (pressed) {
            ((MainActivity) ((MainScene) screen.bonus.scene).host).showDialog();
            screen.app.getGameScene().dispatch(11);
        }
    }
}
