/*
 * On a press, passes a new StoreOpenTask to the screen's a(Runnable) and dispatches event 10 to
 * the game scene.
 */
package com.cyviro.jetpack_kong.dialog;

final class StoreClickListener extends com.funzio.pure2D.k.a_2 {
    final ResultScreen screen;

    StoreClickListener(final ResultScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final void a(boolean pressed) {
        if(pressed) {
            screen.a(new StoreOpenTask(this));
            screen.app.getGameScene().dispatch(10);
        }
    }
}
