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

            // The button goes back ("go back" or "claim"): leaving the screen pays the gems found.
            final com.cyviro.pure2d.game.stage.PageStack pages = screen.scene.pageStack;
            screen.u();
            pages.popTo(pages.getTopPage());
        }
    }
}
