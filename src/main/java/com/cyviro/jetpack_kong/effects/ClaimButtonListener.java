package com.cyviro.jetpack_kong.effects;

final class ClaimButtonListener extends com.funzio.pure2D.k.a_2 {
    final HiddenGemsScreen screen;

    ClaimButtonListener(final HiddenGemsScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final void a(final boolean pressed) {
        // A press reloads the current theme. The gem sound plays only when at least one gem was
        // won.
        if (pressed) {
            screen.setLevel(screen.level);
            if (screen.gemCurrency.value > 0) {
                screen.app.getGameScene().dispatch(4);
            }
            screen.app.getGameScene().dispatch(11);
        }
    }
}
